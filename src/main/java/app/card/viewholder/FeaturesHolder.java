package app.card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of the features menu card. The fields are assigned by CardMenuFeatures after inflating.
 */
public final class FeaturesHolder extends BaseCardViewHolder {
    public LinearLayout connectionsLayout;
    public LinearLayout advancedFeaturesLayout;
    public ImageView advancedFeaturesIcon;

    public FeaturesHolder(View view) {
        super(view);
    }
}
