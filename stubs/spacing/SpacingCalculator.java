// Stand-in for the OneUI button-bar helper (outside code that no registry here serves): how far a button's touch area reaches, half way to its neighbours along the bar (orientation 0 across, 1 down) and to the bar's edges the other way.
package spacing;

import android.graphics.Insets;
import android.graphics.Rect;

public final class SpacingCalculator {
    private final int orientation;
    private final Rect bar;

    public SpacingCalculator(int orientation, Rect bar) {
        this.orientation = orientation;
        this.bar = bar;
    }

    public Insets calculate(Rect previous, Rect current, Rect next) {
        if (orientation == 0) {
            int left = Math.max(0, current.left - previous.right) / 2;
            int right = Math.max(0, next.left - current.right) / 2;
            return Insets.of(left, Math.max(0, current.top - bar.top), right, Math.max(0, bar.bottom - current.bottom));
        }
        int top = Math.max(0, current.top - previous.bottom) / 2;
        int bottom = Math.max(0, next.top - current.bottom) / 2;
        return Insets.of(Math.max(0, current.left - bar.left), top, Math.max(0, bar.right - current.right), bottom);
    }
}
