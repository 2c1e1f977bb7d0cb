/*
 * Logs a message as a warning under the caller's tag.
 */
package log;

import android.util.Log;

public final class LogHelper {

    private LogHelper() {
    }

    public static void write(Object owner, String separator, String message, String tag) {
        Log.w(tag, message);
    }
}
