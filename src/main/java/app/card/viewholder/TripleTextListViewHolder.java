/*
 * List variant of the triple-text holder: three texts and a divider, assigned after construction.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.TextView;

public final class TripleTextListViewHolder extends BaseCardViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;
    public View dividerView;

    public TripleTextListViewHolder(View view) {
        super(view);
    }
}
