package com.samsung.accessory.hearablemgr.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import compat.ReceiverCompat;

/**
 * Registers receivers that name their own actions. Other apps (the retail app, the system) send
 * some of them, so the receivers are registered as exported.
 */
public class BroadcastReceiverUtil {

    private static final String TAG = "Zenith_BroadcastReceiverUtil";

    public abstract static class Receiver extends BroadcastReceiver {
        public abstract void setIntentFilter(IntentFilter filter);
    }

    public static void register(Context context, Receiver receiver) {
        register(context, receiver, 2);
    }

    /**
     * Flags as for Context.registerReceiver: 2 exported, 4 not exported.
     */
    public static void register(Context context, Receiver receiver, int flags) {
        IntentFilter filter = new IntentFilter();
        receiver.setIntentFilter(filter);
        ReceiverCompat.registerReceiver(context, receiver, filter, null, flags);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "unregister() : not registered : " + receiver);
        }
    }
}
