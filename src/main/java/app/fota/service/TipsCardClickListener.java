/*
 * Handles clicks that either act on the tips card on two home screens or close the current
 * activity. The case index given at construction selects the behaviour. Indexes 0 and 1 handle the
 * tips card for HomeActivity and HomeOneUI8xActivity, 2 only finishes the activity, and any other
 * value opens a follow-up screen and then finishes. The two card cases cast the stored activity,
 * so the index must match the activity's type.
 */
package app.fota.service;

import app.prefs.BaseScreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.res.IdRes;
import com.bumptech.glide.e_2;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class TipsCardClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Activity activity;

    public TipsCardClickListener(Activity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Only the action button is handled. The cards are refreshed before the tips list
                // starts at page 1. The show-again flag is written last, with the last Bluetooth
                // address passed as an extra argument.
                if (view.getId() == IdRes.text_action) {
                    e_2.s("Zenith_HomeActivityModel", "CardOobeTips Click OOBE Tip card Let's go button.");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.TIPS_LETS_GO, "102", null, null);
                    ((HomeActivity) activity).updateTipCard();
                    Intent intent = new Intent(activity, TipsListActivity.class);
                    intent.putExtra("idpage", 1);
                    activity.startActivity(intent);
                    BaseScreen.putPreference("preference_tipcards.oobe_card_show_again", Boolean.FALSE, BaseScreen.getLastBtAddress(), false);
                    return;
                }
                return;
            case 1:
                if (view.getId() == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardOobeTips Click OOBE Tip card Let's go button.");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.TIPS_LETS_GO, "102", null, null);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                    Intent intent2 = new Intent(activity, TipsListActivity.class);
                    intent2.putExtra("idpage", 1);
                    activity.startActivity(intent2);
                    BaseScreen.putPreference("preference_tipcards.oobe_card_show_again", Boolean.FALSE, BaseScreen.getLastBtAddress(), false);
                    return;
                }
                return;
            case 2:
                // Finishes without an event or a preference write.
                activity.finish();
                return;
            default:
                // When connected, opens the voice wake-up screen with one combined flag value.
                // Otherwise it goes through LaunchActivity with a different flag value and
                // UhmFwUtil's package name as deviceid. In both branches the current activity
                // finishes after the launch.
                if (Application.coreService.isConnected()) {
                    Intent intent3 = new Intent(activity, WelnetixVoiceWakeUpActivity.class);
                    intent3.addFlags(335577088);
                    activity.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(activity, LaunchActivity.class);
                    intent4.addFlags(268468224);
                    intent4.putExtra("deviceid", UhmFwUtil.getUhmPackageName());
                    activity.startActivity(intent4);
                }
                activity.finish();
                return;
        }
    }
}
