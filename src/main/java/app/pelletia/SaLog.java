/*
 * Logs under one shared tag, prefixing each message with the bracketed class name; debug output
 * appears only on builds whose type is eng, compared ignoring case.
 */
package app.pelletia;

import android.os.Build;
import android.util.Log;

import strings.StringUtil;

public abstract class SaLog {
    private static final String TAG = "Zenith_ElsaNor(B)";

    public static final boolean IS_ENG_BUILD = "eng".equalsIgnoreCase(Build.TYPE);

    public static String formatTag(final String tag) {
        return StringUtil.concat("[", tag, "] ");
    }

    public static void debug(final String className, final String message) {
        // Any other Build.TYPE suppresses debug lines; error and info always log.
        if (IS_ENG_BUILD) {
            Log.d(TAG, formatTag(className) + message);
        }
    }

    public static void error(final String className, final String message) {
        Log.e(TAG, formatTag(className) + message);
    }

    public static void info(final String className, final String message) {
        Log.i(TAG, formatTag(className) + message);
    }
}
