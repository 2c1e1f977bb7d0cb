package card;

import android.view.View;
import android.widget.ImageView;

import app.card.viewholder.BaseCardViewHolder;

/**
 * Rows of the home menu card. Every field is null until the card that inflates the layout
 * assigns it.
 */
public final class CardMenuViewHolder extends BaseCardViewHolder {
    public View findMyEarbudsLayout;
    public View settingsLayout;
    public View tipsLayout;
    public ImageView findMyEarbudsIcon;
    public View fotaBadge;

    public CardMenuViewHolder(View view) {
        super(view);
    }
}
