package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of the earbuds menu card. The fields are assigned by CardMenuEarbuds after inflating.
 */
public final class EarbudsHolder extends BaseCardViewHolder {
    public LinearLayout softwareUpdateLayout;
    public LinearLayout tipsAndManualLayout;
    public LinearLayout nordaVioLayout;
    public ImageView badgeNotification;

    public EarbudsHolder(View view) {
        super(view);
    }
}
