// Stand-in for Material's collapsing text helper (named app.ui.TitleTextHelper in the code), outside code that no registry here serves: keeps the title typeface and lays the title view out again when it changes.
package app.ui;

import android.graphics.Typeface;
import android.view.View;

public class TitleTextHelper {
    public final View view;
    public Typeface typeface;

    public TitleTextHelper(View view) {
        this.view = view;
    }

    public boolean applyTypeface(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void recalculate(boolean force) {
        if (force || view.getWidth() > 0) {
            view.requestLayout();
        }
        view.invalidate();
    }
}
