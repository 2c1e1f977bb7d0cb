// Stand-in for a library panel that pads itself by the window insets (named panel.InsetPanel in the code), outside code that no registry here serves.
package panel;

import android.view.View;

public class InsetPanel {
    public final View view;
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetPanel(View view) {
        this.view = view;
    }

    public void update() {
        view.setPadding(insetLeft, insetTop, insetRight, view.getPaddingBottom());
    }
}
