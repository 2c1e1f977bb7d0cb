// Stand-in for AppCompat's toolbar action bar, outside code that no registry here serves: the window callback and the menu it fills.
package compat;

import android.view.Menu;
import android.view.Window;

public abstract class WindowMenuHolder {
    public final Window.Callback callback;

    protected WindowMenuHolder(Window.Callback callback) {
        this.callback = callback;
    }

    public abstract Menu getMenu();
}
