/*
 * Adds a fixed gap under every RecyclerView item except the last one. Both mode values run the
 * same steps, so the mode has no effect on the result.
 */
package app.home.receiver;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerItemHolder;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final int spacing;

    /**
     * The first argument is the gap written to rect.bottom and the second is the mode, which is
     * the reverse of the order the fields are assigned in.
     */
    public BottomSpacingDecoration(int i, int i2) {
        super();
        this.mode = i2;
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView) {
        switch (mode) {
            case 0:
                RecyclerItemHolder holder = RecyclerView.Y(view);
                // A view with no holder or no owning RecyclerView gets -1, which is below the last
                // index, so it still gets the gap. For example, with 5 items, positions -1 and 0
                // to 3 get spacing and position 4 does not.
                int position = (holder == null || holder.ownerRecyclerView == null) ? -1 : holder.ownerRecyclerView.U(holder);
                // No spacing below the last item
                if (position < recyclerView.getAdapter().getItemCount() - 1) {
                    rect.bottom = this.spacing;
                    return;
                }
                return;
            default:
                RecyclerItemHolder holder2 = RecyclerView.Y(view);
                int position2 = (holder2 == null || holder2.ownerRecyclerView == null) ? -1 : holder2.ownerRecyclerView.U(holder2);
                if (position2 < recyclerView.getAdapter().getItemCount() - 1) {
                    rect.bottom = this.spacing;
                    return;
                }
                return;
        }
    }
}
