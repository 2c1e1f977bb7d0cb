// Stand-in for Material's touch-area expander, outside code that no registry here serves: widens a child's touch area inside its parent.
package viewcompat;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public final class ExpandedTouchDelegate extends TouchDelegate {
    private final View parent;
    private TouchDelegate delegate;

    public ExpandedTouchDelegate(View parent) {
        super(new Rect(), parent);
        this.parent = parent;
    }

    public void expand(View child, InsetsCompat insets) {
        Rect bounds = new Rect();
        child.getHitRect(bounds);
        bounds.set(bounds.left - insets.left, bounds.top - insets.top, bounds.right + insets.right, bounds.bottom + insets.bottom);
        delegate = new TouchDelegate(bounds, child);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return delegate != null && delegate.onTouchEvent(event);
    }
}
