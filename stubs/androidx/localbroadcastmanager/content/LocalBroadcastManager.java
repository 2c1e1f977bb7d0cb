// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager, outside code that no registry here serves: broadcasts that stay inside the process and reach only the receivers registered with this manager, never those registered with a Context or in the manifest.
package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private LocalBroadcastManager() {
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        return instance;
    }

    // True when a registered receiver matched; the app registers none with this manager.
    public boolean sendBroadcast(Intent intent) {
        return false;
    }
}
