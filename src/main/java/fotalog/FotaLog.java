package fotalog;

import android.util.Log;

/**
 * Log lines of the app's fota provider.
 */
public class FotaLog {

    public static void log(String text) {
        Log.i("FotaProvider", text);
    }
}
