package app.card.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both methods use the base holder type, so bindViewHolder must cast to whatever createViewHolder
 * returned.
 */
public abstract class CardBinder {
    public abstract void bindViewHolder(BaseCardViewHolder holder);

    public abstract BaseCardViewHolder createViewHolder(RecyclerView parent);

    public abstract void clear();
}
