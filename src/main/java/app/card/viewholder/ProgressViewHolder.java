/*
 * Holder for a progress row: title, subtitle and value texts, a divider, a spacer and a progress
 * bar, all unset by the constructor.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;

public final class ProgressViewHolder extends BaseCardViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;
    public View dividerView;
    public View spacerView;
    public SeslProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
