// Stands in for outside code: androidx's edge-to-edge window helper; the window's content is laid out behind the system bars.
package window;

import android.view.Window;

public final class WindowHelper {

    public static void applyEdgeToEdge(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
