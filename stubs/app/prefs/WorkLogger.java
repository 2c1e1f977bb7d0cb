// Stand-in for the WorkManager runtime's logger, outside code that no registry here serves: writes to the Android log at or above its level (3 is DEBUG).
package app.prefs;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public int level = Log.DEBUG;

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
