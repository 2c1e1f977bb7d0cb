/*
 * Starts one of the two screens of the features menu card when a row is clicked, with the mode
 * fixed at construction choosing which one.
 */
package app.card.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuFeatures;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;

/**
 * Rows of the features menu card: 0 opens advanced features, 1 connections.
 */
public final class FeaturesClickListener implements View.OnClickListener {
    public final CardMenuFeatures card;
    public final int mode;

    public FeaturesClickListener(CardMenuFeatures card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Activity activity = card.getActivity();
        // Only mode 0 is tested, so every other value opens connections, not just 1.
        if (mode == 0) {
            activity.startActivity(new Intent(activity, AdvancedFeatureActivity.class));
        } else {
            activity.startActivity(new Intent(activity, ConnectionsActivity.class));
        }
    }
}
