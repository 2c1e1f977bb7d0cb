// Stand-in for the OneUI button-bar helper (outside code that no registry here serves): where a child view lies inside its parent layout.
package spacing;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class BoundsHelper {
    public static Rect getBounds(ViewGroup parent, View child) {
        Rect bounds = new Rect();
        child.getDrawingRect(bounds);
        parent.offsetDescendantRectToMyCoords(child, bounds);
        return bounds;
    }
}
