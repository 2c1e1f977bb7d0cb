package app.card.viewholder;

import android.view.View;

import recycler.RecyclerItemHolder;

/**
 * Common base that lets CardBinder create and bind every card holder type.
 */
public abstract class BaseCardViewHolder extends RecyclerItemHolder {
    public BaseCardViewHolder(View view) {
        super(view);
    }
}
