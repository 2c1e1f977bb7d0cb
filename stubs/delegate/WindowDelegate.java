// Stand-in for appcompat's activity delegate (named delegate.WindowDelegate in the code), outside code that no registry here serves: the activity window and the closing of its menus.
package delegate;

import android.view.Menu;
import android.view.Window;

public class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void closeMenu(Menu menu) {
        menu.close();
        window.closePanel(Window.FEATURE_OPTIONS_PANEL);
    }
}
