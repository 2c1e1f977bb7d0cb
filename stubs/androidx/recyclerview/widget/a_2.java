// Stand-in for androidx.recyclerview's LayoutManager under its obfuscated name, outside code that no registry here serves: the part of a list's layout manager that answers for its children, size and scroll directions.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class a_2 {
    RecyclerView recyclerView;
    // Width and height of the list, set at each layout.
    public int G;
    int height;

    public static int S(View child) {
        RecyclerView.ViewHolder holder = RecyclerView.Y(child);
        return holder == null ? RecyclerView.NO_POSITION : holder.getLayoutPosition();
    }

    public static int L(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return child.getLeft() - lp.decor.left;
    }

    public static int O(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return child.getRight() + lp.decor.right;
    }

    public final View F(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public final int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public final int getItemCount() {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public final int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public final int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public final int R() {
        return recyclerView == null ? View.LAYOUT_DIRECTION_LTR : recyclerView.getLayoutDirection();
    }

    // Whether the list may scroll sideways.
    public boolean o() {
        return false;
    }

    // Whether the list may scroll up and down.
    public boolean p() {
        return false;
    }
}
