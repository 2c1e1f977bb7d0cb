package cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.card.viewholder.BaseCardViewHolder;

/**
 * Views of the inline what's new card. The fields are assigned by CardNew after inflating.
 */
public final class NewCardViewHolder extends BaseCardViewHolder {
    public TextView cancelText;
    public TextView descriptionText;
    public TextView actionText;
    public LinearLayout layout;

    public NewCardViewHolder(View view) {
        super(view);
    }
}
