/*
 * Holder for an image card: title, summary and description text, an icon inside its own layout,
 * and a divider. Every field starts null until the creator fills it.
 */
package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageCardViewHolder extends BaseCardViewHolder {
    public TextView titleText;
    public View iconLayout;
    public ImageView iconImage;
    public TextView summaryText;
    public TextView descriptionText;
    public View dividerView;

    public ImageCardViewHolder(View view) {
        super(view);
    }
}
