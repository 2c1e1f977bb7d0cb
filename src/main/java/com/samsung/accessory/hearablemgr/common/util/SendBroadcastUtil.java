/*
 * Sends broadcasts that only one package can receive, by fixing the intent's target package before
 * sending, and logs each send by its action. Any Throwable from sending is caught and logged, so
 * callers never see an exception.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.content.Context;
import android.content.Intent;

import android.util.Log;

public class SendBroadcastUtil {

    private static final String TAG = "Zenith_SendBroadcastUtil";

    public static void sendBroadcastInternal(Context context, String action) {
        sendBroadcastInternal(context, new Intent(action));
    }

    public static void sendBroadcastInternal(Context context, Intent intent) {
        try {
            // Mutates the caller's intent in place and replaces any package already set on it.
            intent.setPackage("com.samsung.accessory.zenithmgr");
            context.sendBroadcast(intent);
            Log.i(TAG, "sendBroadcastInternal() : " + toString(intent));
        } catch (Throwable th) {
            Log.e(TAG, "sendBroadcastInternal() : Exception : " + th.getMessage());
        }
    }

    /**
     * Falls back to Intent.toString when the intent has no action, and to the text "null" if
     * building either string throws.
     */
    private static String toString(Intent intent) {
        try {
            return intent.getAction() != null ? intent.getAction() : intent.toString();
        } catch (Throwable th) {
            // ignore
        }
        return "null";
    }
}
