package routine;

import android.content.Context;

/**
 * Called by the Application when it is created. No code in the tree shows what it does beyond that
 * call, so it does nothing yet.
 */
public final class LaunchHelper {
    public static void onAppCreate(Context context) {
    }
}
