/*
 * Holder for a text row: title, subtitle and value texts, a divider and a spacer, each set after
 * construction.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.TextView;

public final class TextRowDividerViewHolder extends BaseCardViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;
    public View dividerView;
    public View spacerView;

    public TextRowDividerViewHolder(View view) {
        super(view);
    }
}
