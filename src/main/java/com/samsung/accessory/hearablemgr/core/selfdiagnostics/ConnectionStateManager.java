/*
 * Passes the core service's device connected and disconnected broadcasts on to a list of
 * listeners. The constructor registers connectedReceiver on the Application context for those two
 * actions, so each instance starts receiving as soon as it is built. Nothing here unregisters it;
 * the self-diagnostics services clear the listeners and unregister the receiver when they are
 * unbound.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import compat.ReceiverCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces.ConnectionStateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import java.util.ArrayList;

/**
 * Notifies registered listeners when the device connects or disconnects.
 */
public class ConnectionStateManager {

    /**
     * Listeners are called in insertion order on each broadcast, and a listener added twice is
     * called twice.
     */
    public final ArrayList<ConnectionStateListener> listeners = new ArrayList<>();

    public final BroadcastReceiver connectedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are ignored, and any action other than the two cases below
            // matches nothing and does nothing.
            if (intent.getAction() == null) {
                return;
            }
            SDLog.i("ConnectionStateManager", "mConnectedReceiver.onReceive ", "action: " + intent.getAction());
            String action = intent.getAction();
            switch (action) {
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    for (ConnectionStateListener listener : listeners) {
                        listener.onDisconnected();
                    }
                    break;
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                    for (ConnectionStateListener listener : listeners) {
                        listener.onConnected();
                    }
                    break;
            }
        }
    };

    public ConnectionStateManager() {
        SDLog.trace("ConnectionStateManager", "ConnectionStateManager");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // The receiver is registered on the Application context, so it must be unregistered
        // through that same context.
        ReceiverCompat.registerReceiver(Application.getContext(), connectedReceiver, intentFilter, null, 4);
    }
}
