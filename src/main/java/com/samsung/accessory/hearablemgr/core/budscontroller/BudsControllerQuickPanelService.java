/*
 * Bound service for quick panel clients: each bind returns a new Messenger wrapping the single
 * messageHandler built in the constructor. When BudsLogHolder yields a QuickPanelManager, onCreate
 * registers its receiver on the static QuickPanelManager.context for CoreService status,
 * equalizer, disconnect and locale broadcasts. onDestroy unregisters it under the same null check,
 * and onUnbind removes clientMessenger from the manager's messengers when one is set.
 * serviceContext is set in onCreate and must exist before onDestroy runs, and before onUnbind
 * handles a non-null clientMessenger, or they throw.
 */
package com.samsung.accessory.hearablemgr.core.budscontroller;

import quickpanel.QuickPanelManager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Messenger;

import androidx.datastore.preferences.protobuf.h_2;
import androidx.picker.widget.e_2;


import android.util.Log;
import app.bluetooth.helper.WorkerHandler;

import qe.KotlinIntrinsics;

import widget2.BudsLogHolder;


import compat.ReceiverCompat;
/**
 * Represent a messenger service which will send the information about buds to the quick panel
 * clients.
 */
@SuppressWarnings("unused")
public final class BudsControllerQuickPanelService extends Service {

    /**
     * onUnbind reaches the manager and removes this from its messengers only when it is non-null.
     */
    public Messenger clientMessenger;

    public BudsControllerQuickPanelService serviceContext;

    /**
     * The one handler shared by every Messenger that onBind creates, so all clients' messages
     * arrive at the same handler.
     */
    public final e_2 messageHandler;

    public BudsControllerQuickPanelService() {
        super();
        int defaultWhat = WorkerHandler.defaultWhat;
        h_2.b("buds_controller_quick_panel_service_worker@" + this);
        messageHandler = new e_2(2, this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        KotlinIntrinsics.checkNotNullParameter(intent, "intent");
        Log.d("Zenith_BudsControllerQuickPanelService", "onBind()");
        // A fresh Messenger is made per bind, but all of them target messageHandler, so clients
        // differ only in the wrapper object.
        return new Messenger(messageHandler).getBinder();
    }

    @Override
    public final void onCreate() {
        Log.d("Zenith_BudsControllerQuickPanelService", "onCreate()");
        super.onCreate();
        // Needed before onDestroy and onUnbind, which throw if this is still null.
        serviceContext = this;
        QuickPanelManager quickPanelManager = BudsLogHolder.getInstance(this);
        // With no manager, nothing is registered. onDestroy repeats this null check before
        // unregistering.
        if (quickPanelManager != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
            Context context = QuickPanelManager.context;
            // QuickPanelManager.context is static and is not set in this class. Registration here
            // and unregistration in onDestroy both go through it.
            KotlinIntrinsics.checkNotNull(context);
            ReceiverCompat.registerReceiver(
                    context,
                    quickPanelManager.receiver,
                    intentFilter,
                    null,
                    4
            );
        }
    }

    @Override
    public final void onDestroy() {
        Log.d("Zenith_BudsControllerQuickPanelService", "onDestroy()");
        super.onDestroy();
        BudsControllerQuickPanelService serviceContext = this.serviceContext;
        if (serviceContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        QuickPanelManager widgetManager = BudsLogHolder.getInstance(serviceContext);
        if (widgetManager != null) {
            Context context = QuickPanelManager.context;
            KotlinIntrinsics.checkNotNull(context);
            // Must be the same context and receiver object used in onCreate. Android throws
            // IllegalArgumentException for a receiver that is not registered there.
            context.unregisterReceiver(widgetManager.receiver);
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        KotlinIntrinsics.checkNotNullParameter(intent, "intent");
        Log.d("Zenith_BudsControllerQuickPanelService", "onUnbind()");
        // The serviceContext check below applies only when a client messenger is recorded;
        // otherwise unbinding goes straight to the superclass.
        Messenger clientMessenger = this.clientMessenger;
        if (clientMessenger != null) {
            BudsControllerQuickPanelService serviceContext = this.serviceContext;
            if (serviceContext == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            QuickPanelManager quickPanelManager = BudsLogHolder.getInstance(serviceContext);
            if (quickPanelManager != null) {
                quickPanelManager.messengers.remove(clientMessenger);
            }
        }
        return super.onUnbind(intent);
    }
}
