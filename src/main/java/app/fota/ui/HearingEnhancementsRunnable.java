/*
 * Work items for the hearing enhancements screen, chosen by mode. Mode 0 sends the full
 * ambient-sound settings to the earbuds over SPP. Mode 1 sends the one-earbud noise-control flag
 * and broadcasts that it changed. Any other mode opens the ambient volume screen through
 * AmbientVolumeLauncher with the activity's current intent. Settings are read from the activity's
 * EarBudsInfo when run executes, not when the runnable is built.
 */
package app.fota.ui;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

import com.samsung.accessory.hearablemgr.common.util.Util;
import launcher.AmbientVolumeLauncher;
import app.log.Logger2;
import app.message.DiagnosticsMsgSetNoiseMode;
import app.message.SettingsMessage;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import android.content.Intent;

public final class HearingEnhancementsRunnable implements Runnable {

    public final int mode;
    public final HearingEnhancementsActivity activity;

    public HearingEnhancementsRunnable(HearingEnhancementsActivity hearingEnhancementsActivity, int mode) {
        this.mode = mode;
        this.activity = hearingEnhancementsActivity;
    }

    @Override
    public final void run() {
        HearingEnhancementsActivity hearingEnhancementsActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                StringBuilder sb = new StringBuilder("actionBufferForCustomizeSound : ambientLevelLeft - ");
                EarBudsInfo settings = hearingEnhancementsActivity.settings;
                sb.append(settings.ambientLevelLeft);
                sb.append(", ambientLevelRight - ");
                Logger2.appendAndLog(sb, hearingEnhancementsActivity.settings.ambientLevelRight, "Zenith_HearingEnhancementsActivity");
                // All six values go out in one SettingsMessage, read when run executes. Changes
                // made to settings before this point are included even if they came after the
                // runnable was created.
                Application.coreService.sendSppMessage(new SettingsMessage(settings.customizeSound, settings.ambientLevelLeft, settings.ambientLevelRight, settings.ambientSoundTone, settings.noiseReductionLevel, settings.conversationBoost));
                return;
            }
            case 1: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                hearingEnhancementsActivity.getClass();
                // The earbuds are sent the flag first; the broadcast below then announces the
                // update through Util.sendPermissionBroadcast.
                Application.coreService.sendSppMessage(new DiagnosticsMsgSetNoiseMode(hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud));
                Util.sendPermissionBroadcast(Application.instance,
                        new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED"));
                return;
            }
            default: {
                int requestCode = HearingEnhancementsActivity.requestCode;
                // The activity's own intent is passed along, so whatever extras it carries reach
                // the launcher.
                AmbientVolumeLauncher.launch(hearingEnhancementsActivity, hearingEnhancementsActivity.getIntent());
                return;
            }
        }
    }
}
