/*
 * Handles checked changes for two switches on the hearing enhancements screen. Mode 0 is customize
 * ambient sound; any other mode is noise controls with one earbud. Both branches follow the same
 * rule. While the activity's isPlaying flag is false, a changed value is stored in EarBudsInfo and
 * that setting's delayed action is triggered. While isPlaying is true, the change is not stored,
 * and the flag is cleared so only that one callback is skipped.
 */
package app.fota.ui;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

import app.log.Logger2;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

public final class HearingEnhancementsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final HearingEnhancementsActivity activity;

    public HearingEnhancementsCheckListener(HearingEnhancementsActivity hearingEnhancementsActivity, int mode) {
        this.mode = mode;
        this.activity = hearingEnhancementsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HearingEnhancementsActivity hearingEnhancementsActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                hearingEnhancementsActivity.getClass();
                com.bumptech.glide.e_2.s("Zenith_HearingEnhancementsActivity", "onClicked customizeAmbientSound : " + isChecked);
                Logger2.appendAndLog(new StringBuilder("onClicked customizeAmbientSound syncSettingByMultipoint : "), hearingEnhancementsActivity.isPlaying, "Zenith_HearingEnhancementsActivity");
                // The setting is written and the delay triggered only when isPlaying is false.
                if (!hearingEnhancementsActivity.isPlaying) {
                    EarBudsInfo settings = hearingEnhancementsActivity.settings;
                    // Repeat events with an unchanged value do nothing. If customizeSound is
                    // already true and the switch reports true again, it returns at once, without
                    // triggering or touching isPlaying.
                    if (isChecked != settings.customizeSound) {
                        settings.customizeSound = isChecked;
                        hearingEnhancementsActivity.customizeSoundDelay.trigger();
                    } else {
                        return;
                    }
                }
                // Reached after a real change or while isPlaying was true; either way the flag is
                // reset for the next event.
                hearingEnhancementsActivity.isPlaying = false;
                return;
            }
            default: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                hearingEnhancementsActivity.getClass();
                com.bumptech.glide.e_2.s("Zenith_HearingEnhancementsActivity", "onClicked noiseControlsWithOneEarbud : " + isChecked);
                Logger2.appendAndLog(new StringBuilder("onClicked noiseControlsWithOneEarbud syncSettingByMultipoint : "), hearingEnhancementsActivity.isPlaying, "Zenith_HearingEnhancementsActivity");
                if (!hearingEnhancementsActivity.isPlaying) {
                    EarBudsInfo settings = hearingEnhancementsActivity.settings;
                    // Same dedupe as mode 0, on noiseControlsWithOneEarbud with its own
                    // noiseControlsDelay.
                    if (isChecked != settings.noiseControlsWithOneEarbud) {
                        settings.noiseControlsWithOneEarbud = isChecked;
                        hearingEnhancementsActivity.noiseControlsDelay.trigger();
                    } else {
                        return;
                    }
                }
                hearingEnhancementsActivity.isPlaying = false;
                return;
            }
        }
    }
}
