/*
 * Maps the card's untyped view-holder callbacks onto typed abstract methods. Creation casts the
 * parent to a RecyclerView and binding casts the holder to BaseCardViewHolder. A UI update does
 * nothing but call clear.
 */
package app.card.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.module.home.card.Card;

public abstract class CardBinder extends Card {
    public abstract void bindViewHolder(BaseCardViewHolder holder);

    public abstract BaseCardViewHolder createViewHolder(RecyclerView parent);

    public abstract void clear();

    @Override
    public final Card.ItemViewHolder onCreateViewHolder(ViewGroup parent) {
        // If the card is ever created in a parent that is not a RecyclerView, this cast throws
        // ClassCastException.
        return createViewHolder((RecyclerView) parent);
    }

    @Override
    public final void onBindItemViewHolder(Card.ItemViewHolder holder) {
        // The holder must have come from createViewHolder, or the cast fails.
        bindViewHolder((BaseCardViewHolder) holder);
    }

    @Override
    public final void updateUI() {
        clear();
    }
}
