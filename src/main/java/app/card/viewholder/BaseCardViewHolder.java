/*
 * Common base of this package's card view holders, above the card item holder.
 */
package app.card.viewholder;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.card.Card;

public abstract class BaseCardViewHolder extends Card.ItemViewHolder {
    public BaseCardViewHolder(View view) {
        super(view);
    }
}
