// Stand-in for the Sesl AlertController, outside code that no registry here serves: the dialog window, its title view and the last orientation seen.
package compat;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class AlertController {
    public final Context context;
    public final Window window;
    public View titleView;
    public int lastOrientation;

    public AlertController(Context context, Window window) {
        this.context = context;
        this.window = window;
    }
}
