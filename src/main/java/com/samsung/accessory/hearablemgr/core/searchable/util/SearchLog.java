package com.samsung.accessory.hearablemgr.core.searchable.util;

import android.util.Log;

/**
 * Logging for in-app search.
 */
public final class SearchLog {

    private SearchLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
