// Stand-in for j6.g_2, the Firebase app under its shrunk name: b gives the default app of this process, made on first use over the application; it holds no project settings.
package j6;

import android.app.ActivityThread;
import android.content.Context;

public final class g_2 {
    private static g_2 instance;

    public final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2(ActivityThread.currentApplication());
        }
        return instance;
    }
}
