/*
 * Click handling for the hearing enhancements screen. Even modes (0 and 2) forward the click to a
 * switch; mode 1 and any other value open a detail activity and log an analytics event under
 * screen id 271. Mode 0 targets the customize-sound switch, mode 1 opens CustomizeSoundActivity,
 * mode 2 targets the noise-controls switch, and any other mode opens
 * NoiseControlsWithOneEarBudActivity.
 */
package app.fota.ui;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NoiseControlsWithOneEarBudActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class HearingEnhancementsClickListener implements View.OnClickListener {

    public final int mode;
    public final HearingEnhancementsActivity activity;

    public HearingEnhancementsClickListener(HearingEnhancementsActivity hearingEnhancementsActivity, int mode) {
        this.mode = mode;
        this.activity = hearingEnhancementsActivity;
    }

    @Override
    public final void onClick(View view) {
        HearingEnhancementsActivity hearingEnhancementsActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // performClick toggles the switch as a tap would, so a checked-change listener on
                // it runs in the usual way.
                hearingEnhancementsActivity.customizeSoundSwitch.performClick();
                return;
            }
            case 1: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                hearingEnhancementsActivity.getClass();
                hearingEnhancementsActivity.startActivity(new Intent(hearingEnhancementsActivity, CustomizeSoundActivity.class));
                // Logged after startActivity returns; the new screen has only been requested, not
                // shown, at that point.
                SamsungAnalyticsUtil.sendEvent(SA.Event.AMPLIFY_AMBIENT, "271", null, null);
                return;
            }
            case 2: {
                hearingEnhancementsActivity.noiseControlsSwitch.performClick();
                return;
            }
            default: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                hearingEnhancementsActivity.getClass();
                hearingEnhancementsActivity.startActivity(new Intent(hearingEnhancementsActivity, NoiseControlsWithOneEarBudActivity.class));
                SamsungAnalyticsUtil.sendEvent("SET0005", "271", null, null);
                return;
            }
        }
    }
}
