/*
 * Runnable for the ambient-volume enhancement screen, with mode choosing the action. Mode 0 passes
 * the activity's ambient level to a helper and then sends the activity's current sound settings as
 * one SettingsMessage through the shared core service. Any other mode starts the ambient-volume
 * flow through AmbientVolumeLauncher, using the activity's own intent.
 */
package aboutmenu.listeners;

import launcher.AmbientVolumeLauncher;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.message.SettingsMessage;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;

public final class EnhancementVolumeTask implements Runnable {
    public final int mode;
    public final EnhancementAmbientVolumeActivity activity;

    public EnhancementVolumeTask(EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity, int mode) {
        this.mode = mode;
        this.activity = enhancementAmbientVolumeActivity;
    }

    @Override
    public final void run() {
        EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity = this.activity;
        switch (mode) {
            case 0:
                com.bumptech.glide.d.Y(enhancementAmbientVolumeActivity.ambientLevel);
                CoreService coreService = Application.coreService;
                // The message copies six fields from the activity's settings object at the moment
                // the task runs, so later edits need another run before they are sent.
                SettingsMessage settingsMessage = new SettingsMessage(
                        enhancementAmbientVolumeActivity.settings.customizeSound, 
                        enhancementAmbientVolumeActivity.settings.ambientLevelLeft, 
                        enhancementAmbientVolumeActivity.settings.ambientLevelRight, 
                        enhancementAmbientVolumeActivity.settings.ambientSoundTone, 
                        enhancementAmbientVolumeActivity.settings.noiseReductionLevel, 
                        enhancementAmbientVolumeActivity.settings.conversationBoost
                );
                coreService.sendSppMessage(settingsMessage);
                break;
            default:
                int defaultValue = EnhancementAmbientVolumeActivity.DEFAULT_INDEX;
                // The activity's current intent is forwarded unchanged, so any extras it carries
                // reach the launched flow.
                AmbientVolumeLauncher.launch(enhancementAmbientVolumeActivity, enhancementAmbientVolumeActivity.getIntent());
                break;
        }
    }
}
