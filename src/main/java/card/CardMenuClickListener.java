/*
 * Turns a tap on a home menu card row into a screen launch from the card's activity. The row is
 * chosen by the mode that was fixed when the listener was built, and no other state is kept
 * between taps.
 */
package card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.card.CardMenu;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import app.prefs.BaseScreen;
import core.AppContext;

/**
 * Rows of the home menu card: 0 find my earbuds (the finding app when it supports offline
 * finding, else the app's own screen), 1 settings, 2 tips and user manual.
 */
public final class CardMenuClickListener implements View.OnClickListener {
    public final CardMenu card;
    public final int mode;

    public CardMenuClickListener(CardMenu card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The activity is read from the card at click time, so each launch uses the card's current
        // host.
        Activity activity = card.activity;
        switch (mode) {
            case 0:
                // The supports check and the launch both receive the same last stored Bluetooth
                // address.
                String address = BaseScreen.getLastBtAddress();
                if (AppContext.supportsOfflineFinding(activity, address)) {
                    AppContext.startOfflineFinding(activity, address);
                } else {
                    activity.startActivity(new Intent(activity, FindMyEarbudsActivity.class));
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            // Every mode other than 0 and 1 reaches this branch, so mode 2 and any unknown value
            // both open tips and user manual.
            default:
                activity.startActivity(new Intent(activity, TipsAndUserManualActivity.class));
                return;
        }
    }
}
