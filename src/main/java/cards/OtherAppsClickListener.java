/*
 * Turns a tap on a row of the other apps card into a launch from the card's activity. The mode
 * given at construction picks the row. Bluetooth settings opens through a system settings action
 * and diagnostics through a custom URI. Find my earbuds chooses between the external finder and
 * the in-app screen.
 */
package cards;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.card.CardMenuOtherApps;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;

import app.prefs.BaseScreen;
import core.AppContext;

/**
 * Rows of the other apps card: 0 opens the phone's Bluetooth settings for Auracast, 1 the
 * diagnostics app, 2 find my earbuds (the finding app when it supports offline finding, else the
 * app's own screen).
 */
public final class OtherAppsClickListener implements View.OnClickListener {
    public final CardMenuOtherApps card;
    public final int mode;

    public OtherAppsClickListener(CardMenuOtherApps card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Activity activity = card.getActivity();
        switch (mode) {
            case 0:
                // The intent is implicit, so the system's Bluetooth settings screen handles it
                // rather than a screen of this app.
                activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                return;
            case 1:
                // A start that fails, such as when no app handles the voc scheme, is caught and
                // logged, so the tap ends quietly.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN")));
                } catch (Exception e) {
                    Log.e("Zenith_CardMenuOtherApps", "diagnostics: " + e.getMessage());
                }
                return;
            // Every mode other than 0 and 1 lands here, so mode 2 and any unknown value both open
            // find my earbuds.
            default:
                String address = BaseScreen.getLastBtAddress();
                if (AppContext.supportsOfflineFinding(activity, address)) {
                    AppContext.startOfflineFinding(activity, address);
                } else {
                    activity.startActivity(new Intent(activity, FindMyEarbudsActivity.class));
                }
                return;
        }
    }
}
