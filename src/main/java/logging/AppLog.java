package logging;

import android.util.Log;

/**
 * One-tag log of the software update (FOTA) side of the app.
 */
public final class AppLog {
    private static final String TAG = "FotaProvider";

    private AppLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
