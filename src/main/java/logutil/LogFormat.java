/*
 * Logs a text followed by a value under the caller's tag: an int at info level, an object at debug
 * level.
 */
package logutil;

import android.util.Log;

public class LogFormat {

    public static void logWithValue(String text, String tag, int value) {
        Log.i(tag, text + value);
    }

    public static void logText(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }
}
