/*
 * Opens one of the earbuds menu card's screens when a row is clicked. The mode fixed at
 * construction picks the screen, which is started from the card's activity.
 */
package app.card.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuEarbuds;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

/**
 * Rows of the earbuds menu card: 0 opens about earbuds, 1 software update, 2 tips and user manual.
 */
public final class EarbudsClickListener implements View.OnClickListener {
    public final CardMenuEarbuds card;
    public final int mode;

    public EarbudsClickListener(CardMenuEarbuds card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The activity is read when the click happens, not at construction, so the new screen
        // starts from whatever activity the card holds at that moment.
        Activity activity = card.getActivity();
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, NordaVioActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, EarbudsSoftwareUpdateActivity.class));
                return;
            // Any mode other than 0 and 1 lands here and opens tips and user manual.
            default:
                activity.startActivity(new Intent(activity, TipsAndUserManualActivity.class));
                return;
        }
    }
}
