// Stand-in for appcompat's action bar shown in a Toolbar (g.w_2), outside code that no registry here serves: the toolbar (b) and the window callback told of its menu (c).
package g;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class w_2 {
    public final Toolbar b;
    public final Window.Callback c;

    public w_2(Toolbar toolbar, Window.Callback callback) {
        this.b = toolbar;
        this.c = callback;
    }
}
