/*
 * When the tips list stops scrolling, finds the snapped view through snapHelper, refreshes the
 * tips card holder's dataModel and marks the matching dot in dotContainer as selected.
 */
package home.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;

import app.card.viewholder.ActivityCardViewHolder;
import app.log.Logger2;
import recycler.LinearSnapHelper;

import com.samsung.accessory.hearablemgr.module.home.card.CardTips;

public final class TipsSnapListener extends RecyclerView.OnScrollListener {
    public LinearSnapHelper snapHelper;
    public a_2 layoutManager;
    public LinearLayout dotContainer;
    public CardTips tipsCard;
    public int position;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View findSnapView = snapHelper.findSnapView(layoutManager);
            layoutManager.getClass();
            // The value a_2.S returns for the snapped view is used as the position for logging and
            // dot selection.
            int position = a_2.S(findSnapView);
            Logger2.logValue("", "Snapped Item Position:", position);
            ActivityCardViewHolder tipsView = tipsCard.holder;
            // The tips card may have no holder yet, and then the refresh is skipped.
            if (tipsView != null) {
                tipsView.dataModel.notifyDataSetChanged();
            }
            if (dotContainer.getChildCount() > 1) {
                // Position modulo the dot count: position 5 with 3 dots selects dot 2, and a
                // single dot is left unchanged.
                int selectedIndex = position % dotContainer.getChildCount();
                for (int i = 0; i < dotContainer.getChildCount(); i++) {
                    dotContainer.getChildAt(i).setSelected(i == selectedIndex);
                }
            }
        }
    }
}
