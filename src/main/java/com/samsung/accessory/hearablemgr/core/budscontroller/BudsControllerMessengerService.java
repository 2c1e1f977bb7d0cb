/*
 * Bound service that hands clients a Messenger whose handler is the worker created in the
 * constructor. onCreate records the service as serviceContext, registers DeviceMessengerManager's
 * listener for CoreService status, noise control, touchpad, spatial audio and connection
 * broadcasts, and gives the worker a MessageCallback. onDestroy unregisters that listener, and
 * onUnbind drops clientMessenger from the manager's messengers. Both onDestroy and onUnbind rely
 * on onCreate having run first, since they throw when serviceContext is still null.
 */
package com.samsung.accessory.hearablemgr.core.budscontroller;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Messenger;

import androidx.datastore.preferences.protobuf.h_2;

import app.messenger.DeviceMessengerManager;



import compat.ReceiverCompat;
import android.util.Log;
import app.bluetooth.helper.WorkerHandler;

import callback.MessageCallback;

import qe.KotlinIntrinsics;

/**
 * Represent a messenger service which will send the information about buds to the connecting
 * clients.
 */
@SuppressWarnings("unused")
public final class BudsControllerMessengerService extends Service {

    public static final int DEFAULT_ID;

    /**
     * Messenger removed from DeviceMessengerManager.messengers when a client unbinds.
     */
    public Messenger clientMessenger;

    /**
     * Set to this service in onCreate. onDestroy and onUnbind look up DeviceMessengerManager
     * through it.
     */
    public BudsControllerMessengerService serviceContext;

    public final WorkerHandler worker;

    /**
     * Built in the constructor around worker, so the same binder exists before onCreate and is
     * returned to every client that binds.
     */
    public final Messenger messenger;

    static {
        DEFAULT_ID = 0;
    }

    public BudsControllerMessengerService() {
        super();
        int defaultWhat = WorkerHandler.defaultWhat;
        // The worker name carries this instance's toString, tying the worker to this service
        // object.
        worker = h_2.b("buds_controller_messenger_service_worker@" + this);
        messenger = new Messenger(worker);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        KotlinIntrinsics.checkNotNullParameter(intent, "intent");
        Log.d("Zenith_BudsControllerMessengerService", "onBind()");
        return messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        Log.d("Zenith_BudsControllerMessengerService", "onCreate()");
        super.onCreate();
        serviceContext = this;
        // register receiver
        DeviceMessengerManager deviceMessengerManager = DeviceMessengerManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        // The listener is registered on DeviceMessengerManager.context rather than on this
        // service. onDestroy must therefore unregister it from that same context with the same
        // listener object.
        ReceiverCompat.registerReceiver(
                DeviceMessengerManager.context,
                deviceMessengerManager.listener,
                intentFilter,
                null,
                4
        );
        // Messages clients send through messenger reach worker, which from here on carries a
        // MessageCallback holding this service.
        worker.callback = new MessageCallback(
                4,
                this
        );
    }

    @Override
    public final void onDestroy() {
        Log.d("Zenith_BudsControllerMessengerService", "onDestroy()");
        super.onDestroy();
        BudsControllerMessengerService serviceContext = this.serviceContext;
        // Throws if onCreate never ran, since the manager lookup needs the service context.
        if (serviceContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        DeviceMessengerManager deviceMessengerManager = DeviceMessengerManager.getInstance(serviceContext);
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered on that context.
        DeviceMessengerManager.context.unregisterReceiver(deviceMessengerManager.listener);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        KotlinIntrinsics.checkNotNullParameter(intent, "intent");
        Log.d("Zenith_BudsControllerMessengerService", "onUnbind()");
        BudsControllerMessengerService serviceContext = this.serviceContext;
        if (serviceContext == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        DeviceMessengerManager deviceMessengerManager = DeviceMessengerManager.getInstance(serviceContext);
        deviceMessengerManager.messengers.remove(clientMessenger);
        return super.onUnbind(intent);
    }
}
