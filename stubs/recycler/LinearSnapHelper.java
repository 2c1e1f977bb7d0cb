// Stands in for outside code: androidx LinearSnapHelper; when the list it is attached to stops scrolling, the child nearest the list's centre is scrolled to the centre.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;

public class LinearSnapHelper {

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.l(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = findSnapView(list.getLayoutManager());
                if (snapView != null) {
                    int distance = (snapView.getLeft() + snapView.getRight()) / 2 - list.getWidth() / 2;
                    if (distance != 0) {
                        // Jumps at once and only along x, unlike androidx, which smooth-scrolls
                        // and also snaps vertical lists; this stub also does nothing on flings.
                        list.scrollBy(distance, 0);
                    }
                }
            }
        });
    }

    public View findSnapView(a_2 layoutManager) {
        if (layoutManager == null) {
            return null;
        }
        int count = layoutManager.getChildCount();
        int center = layoutManager.getPaddingLeft() + (layoutManager.G - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()) / 2;
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = layoutManager.F(i);
            int distance = Math.abs((a_2.L(child) + a_2.O(child)) / 2 - center);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }
}
