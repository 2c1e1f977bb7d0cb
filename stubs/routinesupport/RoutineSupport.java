// Stand-in for the routines SDK's support check, outside code that no registry here serves: routines are supported when the routines app's provider is installed.
package routinesupport;

import android.content.Context;

public final class RoutineSupport {

    private RoutineSupport() {
    }

    public static boolean isSupported(Context context) {
        return context.getPackageManager().resolveContentProvider("com.samsung.android.app.routines.routineinfoprovider", 0) != null;
    }
}
