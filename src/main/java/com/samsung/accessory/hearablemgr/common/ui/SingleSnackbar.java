/*
 * Shows at most one snackbar at a time for all callers by keeping the latest in a static field and
 * dismissing it before showing the next. The resource-id overloads resolve their strings, and
 * every variant ends in the three-argument show.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

import android.util.Log;

/**
 * Snackbar.LENGTH_INDEFINITE : Show the Snackbar indefinitely Snackbar.LENGTH_SHORT : Show the Snackbar for a
 * short period of time Snackbar.LENGTH_LONG : Show the Snackbar for a long period of time
 */
public class SingleSnackbar {
    private static String TAG = "Zenith_SingleSnackbar";
    /**
     * Shared by every call and activity; it still refers to the last snackbar after that snackbar
     * is hidden.
     */
    private static Snackbar sSnackbar;

    public static void show(Activity activity, int resId) {
        show(activity, activity.getString(resId));
    }

    public static void show(Activity activity, String msg) {
        show(activity, msg, Snackbar.LENGTH_SHORT);
    }

    public static void showLong(Activity activity, int resId) {
        showLong(activity, activity.getString(resId));
    }

    public static void showLong(Activity activity, String msg) {
        show(activity, msg, Snackbar.LENGTH_LONG);
    }

    public static void show(Activity activity, String msg, int duration) {
        try {
            if (sSnackbar != null && sSnackbar.isShown()) {
                sSnackbar.dismiss();
            }
            // Anchored to the window's decor view, so an activity with a window is required; any
            // failure here or in dismissing is only logged.
            sSnackbar = Snackbar.make(activity.getWindow().getDecorView(), msg, duration);
            sSnackbar.show();
        } catch (Throwable t) {
            Log.e(TAG, "show() : Exception : " + t);
        }
    }
}
