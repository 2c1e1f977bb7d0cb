// Stand-in for androidx.compose.ui.platform.LocalContext, outside code that no registry here serves: the Android context of the composition; current is that of the compose view created last.
package androidx.compose.ui.platform;

import android.content.Context;

public final class LocalContext {
    public static Context current;

    private LocalContext() {
    }
}
