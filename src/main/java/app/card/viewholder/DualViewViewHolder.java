/*
 * Holder for a card with a content view and a divider. The constructor leaves both null.
 */
package app.card.viewholder;

import android.view.View;

public final class DualViewViewHolder extends BaseCardViewHolder {
    public View contentView;
    public View dividerView;

    public DualViewViewHolder(View view) {
        super(view);
    }
}
