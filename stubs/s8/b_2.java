// Stand-in for the analytics SDK's log (named s8.b_2 in the code), outside code that no registry here serves: V logs a debug line, u an error line.
package s8;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "Analytics";

    private b_2() {
    }

    public static void V(String message) {
        Log.d(TAG, message);
    }

    public static void u(String message) {
        Log.e(TAG, message);
    }
}
