// Stand-in for androidx.recyclerview.widget.LinearLayoutManager, outside code that no registry here serves: lays a list's items out in one column or one row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;

    public LinearLayoutManager(int orientation) {
        setOrientation(orientation);
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items always start at the top or left; the library reverses
        // them when true.
        this(orientation);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public boolean o() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean p() {
        return orientation == VERTICAL;
    }
}
