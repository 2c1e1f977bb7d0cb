// Stand-in for androidx.core's WindowInsetsControllerCompat implementation (named viewcompat.InsetsControllerHolder in the code), outside code that no registry here serves: holds the view and the platform insets controller it drives.
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerHolder {
    public final int kind;
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerHolder(View view, int kind) {
        this.kind = kind;
        this.view = view;
        if (view != null) {
            this.controller = view.getWindowInsetsController();
        }
    }
}
