package tasks;

import android.app.Dialog;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import app.fota.ui.NeckCalibrationStep;
import app.message.SettingsMessage;
import app.setupwizard2.AnimationStartListener;
import app.setupwizard2.YouAreAllSetRunnable;
import dialog.AlertDialogBuilder;
import launcher.AmbientVolumeLauncher;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * A screen's delayed step, chosen by kind:
 * 0 opens what a search result asked for on the customize sound screen, 1 sends the customize
 * sound settings once the changes settle, 2 and 13 end a reset that got no answer in time (on the
 * connections and the settings screen), 3 takes the settled sound balance, 4 moves the neck
 * calibration past its ready screen, and 15 starts the "all set" animation of the setup wizard.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityRunnable(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CustomizeSoundActivity activity = (CustomizeSoundActivity) target;
                AmbientVolumeLauncher.launch(activity, activity.getIntent());
                return;
            }
            case 1: {
                EarBudsInfo settings = ((CustomizeSoundActivity) target).settings;
                Application.coreService.sendSppMessage(new SettingsMessage(settings.customizeSound, settings.ambientLevelLeft,
                        settings.ambientLevelRight, settings.ambientSoundTone, settings.noiseReductionLevel, settings.conversationBoost));
                return;
            }
            case 2: {
                ConnectionsActivity activity = (ConnectionsActivity) target;
                Log.i("Zenith_ConnectionsActivity", "reset timeout");
                activity.isConnecting = false;
                activity.progressDialog = dismiss(activity.progressDialog);
                // A screen that left after a successful reset has nothing left to report.
                if (!activity.isFinishing()) {
                    showResetFailed(activity);
                }
                return;
            }
            case 3: {
                HearingEnhancementsActivity activity = (HearingEnhancementsActivity) target;
                activity.settings.hearingEnhancements = activity.soundBalanceSeekBar.getProgress();
                Log.i("Zenith_HearingEnhancementsActivity", "sound balance : " + activity.settings.hearingEnhancements);
                return;
            }
            case 4: {
                // State 3 is the calibration's next step.
                ((NeckCalibrationStep) target).activity.sendStateNow(3);
                return;
            }
            case 13: {
                SettingsActivity activity = (SettingsActivity) target;
                Log.i("Zenith_SettingsActivity", "reset timeout");
                activity.isResetting = false;
                activity.progressDialog = dismiss(activity.progressDialog);
                // A screen that left after a successful reset has nothing left to report.
                if (!activity.isFinishing()) {
                    showResetFailed(activity);
                }
                return;
            }
            case 15: {
                YouAreAllSetActivity activity = (YouAreAllSetActivity) target;
                activity.lottieAnimationView.e();
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(1000L);
                fadeIn.setAnimationListener(new AnimationStartListener(0, activity));
                activity.textComplete.startAnimation(fadeIn);
                activity.handler.postDelayed(new YouAreAllSetRunnable(activity, 0), 1000L);
                return;
            }
            default:
                return;
        }
    }

    private static <T extends Dialog> T dismiss(T dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        return null;
    }

    private static void showResetFailed(android.app.Activity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.reset_fail_dialog_title);
        builder.setMessage(R.string.reset_fail_dialog_message);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }
}
