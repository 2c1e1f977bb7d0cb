/*
 * Thin wrappers over Android's Log for info and error lines, using the fixed tag ShtCore unless
 * the caller passes its own.
 */
package com.samsung.sht.log;

import android.util.Log;

public final class ShtLog {
    private static final String TAG = "ShtCore";

    private ShtLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
