package com.bumptech.glide;

import android.util.Log;

/**
 * Log lines of the dashboard, message and service code, at debug, info and error level.
 */
public final class ZenithDashboardHelper {

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
