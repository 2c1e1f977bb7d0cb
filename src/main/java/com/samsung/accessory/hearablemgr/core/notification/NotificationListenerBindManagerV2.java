/*
 * Keeps the notification listener bound only while the accessory device is connected. Construction
 * registers a receiver for the core service's device connected and disconnected broadcasts. A
 * connect broadcast requests a rebind if the listener is not connected, and a disconnect broadcast
 * requests an unbind if it is. ensureServiceState applies the same rule on demand from the core
 * service's current state, and destroy must be called to unregister the receiver.
 */
package com.samsung.accessory.hearablemgr.core.notification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;

import android.util.Log;

public class NotificationListenerBindManagerV2 {
    private static final String TAG = "Zenith_NotificationListenerBindManagerV2";
    private final Context mContext;

    public NotificationListenerBindManagerV2(Context context) {
        mContext = context;

        // The receiver is registered during construction, so broadcasts can arrive as soon as the
        // constructor returns.
        initialize();
    }

    void initialize() {

        BroadcastReceiverUtil.register(mContext, mReceiver);
    }

    private void onDeviceConnected() {
        if (!NotificationListener.isConnected()) {
            activateService();
        }
    }

    private void onDeviceDisconnected() {
        if (NotificationListener.isConnected()) {
            deactivateService();
        }
    }

    final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(IntentFilter filter) {
            filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
            filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        }

        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());

            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                    onDeviceConnected();
                    break;

                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    onDeviceDisconnected();
                    break;
            }
        }
    };

    public void destroy() {
        BroadcastReceiverUtil.unregister(mContext, mReceiver);
    }

    public void ensureServiceState() {
        Log.d(TAG, "ensureServiceState()");

        if (Application.getCoreService().isConnected()) {
            if (!NotificationListener.isConnected()) {
                activateService();
            }
        } else {
            // The unbind is requested here without checking the listener first, and
            // tryToRequestUnbind then skips it if the listener is not connected.
            deactivateService();
        }
    }

    private void deactivateService() {
        Log.d(TAG, "deactivateService()");

        NotificationListener.tryToRequestUnbind();
    }

    private void activateService() {
        Log.d(TAG, "activateService()");

        NotificationListener.tryToRequestRebind(mContext);
    }
}
