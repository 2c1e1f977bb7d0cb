/*
 * Routes a settings screen's switch-bar change to the handling for that screen, with actionId
 * picking one of twelve cases, 0 to 11, or the default. Most branches cast target to one activity
 * type and write the new value into that activity's settings model. They then send a command
 * through Application.coreService built from that model, so the write has to come first. Several
 * activities hold a boolean that suppresses one send and is cleared here, and several branches
 * then re-read the model to bring the switch bar back into line. Other branches hand the value to
 * an activity method, or open a calibration or external screen and turn the switch back off; many
 * finish by reporting the change to analytics.
 */
package app.receiver;

import analytics.Analytics;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import base.BaseActivity;
import calibration.CalibrationService;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.core.service.NeckPostureHelper;
import app.core.service.BluetoothSocketConnector;
import app.log.Logger2;
import app.message.DiagnosticsMsgList;
import app.message.DiagnosticsMsgNoiseControl;
import app.message.DiagnosticsMsgSetNoiseMode;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import app.res.IdRes;
import ui.ViewUtils;
import app.bluetooth.manager.AppUtils;
import app.widget.SwitchListener;
import welnetix.WelnetixManager;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Screen;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Status;
import com.samsung.accessory.hearablemgr.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NoiseControlsWithOneEarBudActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;

/** Switch-bar change listener shared by several settings screens; {@code actionId} selects the screen. */
public final class TouchSwitchChangeDispatcher implements SwitchListener {
    /**
     * Selects the branch in onSwitchChanged. Cases 0 to 11 each expect one activity class, and any
     * other value falls to the VoiceDetectActivity branch. The value must match the runtime class
     * of target, or that branch's cast throws ClassCastException.
     */
    public final int actionId;
    /**
     * Screen whose fields, switch bar and views each branch reads and writes after casting it to
     * the type its actionId expects.
     */
    public final BaseActivity target;

    /**
     * Stores both values without checking that actionId and the activity type agree; the mismatch
     * only shows when a switch change arrives.
     */
    public TouchSwitchChangeDispatcher(BaseActivity baseActivity, int actionId) {
        this.actionId = actionId;
        this.target = baseActivity;
    }

    @Override
    public final void onSwitchChanged(boolean checked) {
        switch (this.actionId) {
            case 0:
                TouchControlsActivity touchControlsActivity = (TouchControlsActivity) this.target;
                // The model is written first so the resync and visibility checks below read the
                // new touch-controls state.
                EarBudsInfo earbudSettings = touchControlsActivity.earBudsInfo;
                earbudSettings.touchControls = checked;
                // When isUpdatingFromService is set, the model, switch bar, views and analytics
                // still update, but no command is sent. This flag is not cleared here, unlike the
                // one-shot flags in other branches.
                if (!touchControlsActivity.isUpdatingFromService) {
                    CoreService coreService = Application.coreService;
                    // The command carries every touch option. Only the touch-controls flag takes the
                    // new value; the rest are resent from earbudSettings as they stand.
                    MsgLockTouchpad lockTouchpadMessage = new MsgLockTouchpad(checked, earbudSettings.tapOn, earbudSettings.doubleTapOn, earbudSettings.tripleTapOn, earbudSettings.touchAndHoldOn, earbudSettings.forCallsDoubleTapOn, earbudSettings.forCallsTouchAndHoldOn);
                    coreService.sendSppMessage(lockTouchpadMessage);
                }
                // Re-reads the model, so the switch bar is corrected to the stored value;
                // setCheckedInternal is called only when the bar shows something different.
                boolean tapEnabled = touchControlsActivity.earBudsInfo.touchControls;
                if (touchControlsActivity.switchBar.switchCompat.isChecked() != tapEnabled) {
                    touchControlsActivity.switchBar.setCheckedInternal(tapEnabled);
                }
                // The tap, for-calls and touch-and-hold lists are shown only while touch controls
                // are on; turning the switch off hides all three.
                ViewUtils.setVisible(touchControlsActivity.findViewById(IdRes.visible_layout_tap_list), touchControlsActivity.earBudsInfo.touchControls);
                ViewUtils.setVisible(touchControlsActivity.findViewById(IdRes.visible_layout_for_calls_list), touchControlsActivity.earBudsInfo.touchControls);
                ViewUtils.setVisible(touchControlsActivity.findViewById(IdRes.visible_layout_touch_and_hold_list), touchControlsActivity.earBudsInfo.touchControls);
                // Runs after the visibility changes, so it sees the touch-and-hold list's new
                // visibility.
                touchControlsActivity.setTouchAndHoldSubTextColor();
                SamsungAnalyticsUtil.sendEvent("SET0013", "SET003", null, null);
                return;
            case 1:
                DoubleTapSideActivity doubleTapSideActivity = (DoubleTapSideActivity) this.target;
                doubleTapSideActivity.deviceSettings.outsideDoubleTap = checked;
                // switchChanged on the activity works as a one-shot skip: when set, nothing is
                // sent and the flag is cleared, so the next change does send.
                if (!doubleTapSideActivity.switchChanged) {
                    // The payload byte is 1 when the switch is on and 0 when it is off.
                    AppUtils.sendSppCommand((byte) -107, checked ? (byte) 1 : (byte) 0, Application.coreService);
                } else {
                    doubleTapSideActivity.switchChanged = false;
                }
                // Reads back the value written above, so the bar ends up matching checked.
                boolean doubleTapEnabled = doubleTapSideActivity.deviceSettings.outsideDoubleTap;
                if (doubleTapSideActivity.switchBar.switchCompat.isChecked() != doubleTapEnabled) {
                    doubleTapSideActivity.switchBar.setCheckedInternal(doubleTapEnabled);
                }
                return;
            case 2:
                AmbientDuringCallsActivity ambientDuringCallsActivity = (AmbientDuringCallsActivity) this.target;
                ambientDuringCallsActivity.settings.sideToneStatus = checked;
                // Compares the bar with checked directly, and does so before the send rather than
                // after it as other branches do.
                if (ambientDuringCallsActivity.switchBar.switchCompat.isChecked() != checked) {
                    ambientDuringCallsActivity.switchBar.setCheckedInternal(checked);
                }
                // handled is a one-shot skip like the ones in other branches: one change goes
                // unsent, then the flag is cleared.
                if (!ambientDuringCallsActivity.handled) {
                    CoreService coreService = Application.coreService;
                    // sideToneStatus was just set to checked, so the payload follows the switch:
                    // on gives 1, off gives 0.
                    DiagnosticsMsgNoiseControl diagnosticsMsgNoiseControl = new DiagnosticsMsgNoiseControl((byte) -117, ambientDuringCallsActivity.settings.sideToneStatus ? (byte) 1 : (byte) 0, 4, (byte) 0);
                    coreService.sendSppMessage(diagnosticsMsgNoiseControl);
                } else {
                    ambientDuringCallsActivity.handled = false;
                }
                // Analytics runs whether or not the send was skipped; the detail is "b" for on and
                // "a" for off, and the status is 1 or 0.
                SamsungAnalyticsUtil.sendEvent("2345", "SET002", null, ambientDuringCallsActivity.settings.sideToneStatus ? "b" : "a");
                SamsungAnalyticsUtil.setStatusInt("2346", ambientDuringCallsActivity.settings.sideToneStatus ? 1 : 0);
                return;
            case 3:
                WelnetixVoiceWakeUpActivity welnetixVoiceWakeUpActivity = (WelnetixVoiceWakeUpActivity) this.target;
                // When WelnetixManager.isSupported() is false, switching on never enables anything.
                // It opens the external screen and forces the switch back off.
                if (WelnetixManager.isSupported()) {
                    // With support present, both on and off go straight to the activity and
                    // nothing else runs here.
                    welnetixVoiceWakeUpActivity.setVoiceWakeUpEnabled(checked);
                    return;
                } else if (checked) {
                    try {
                        // The preference is written before startActivity, so it stays set even
                        // when the launch throws and is caught below.
                        BaseScreen.putBooleanPreference("preference_aom_first_settings", Boolean.TRUE);
                        welnetixVoiceWakeUpActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=AssistantHome")));
                    } catch (Exception e) {
                        Log.i("Zenith_WelnetixVoiceWakeUpActivity", "False to start activity of Welnetix");
                    }
                    // The bar and the activity's own switch state are both forced off, so the on
                    // position never sticks on this path.
                    welnetixVoiceWakeUpActivity.switchBar.setChecked(false);
                    welnetixVoiceWakeUpActivity.setSwitchChecked(false);
                    return;
                } else {
                    welnetixVoiceWakeUpActivity.setVoiceWakeUpEnabled(false);
                    return;
                }
            case 4:
                CustomizeSoundActivity customizeSoundActivity = (CustomizeSoundActivity) this.target;
                Log.i("Zenith_CustomizeSoundActivity", "Amplify ambient sound : " + checked);
                // Controls are enabled or disabled before the model write, and both happen before
                // the debouncer is triggered.
                customizeSoundActivity.setControlsEnabled(checked);
                customizeSoundActivity.settings.customizeSound = checked;
                // The branch sends nothing itself; it triggers the activity's debouncer after
                // customizeSound holds the new value.
                customizeSoundActivity.debouncer.trigger();
                SamsungAnalyticsUtil.sendEvent("SET2720", "272", null, null);
                // The warnings are refreshed for both ambient seek bars after the model change.
                customizeSoundActivity.updateSeekBarWarning(customizeSoundActivity.seekBarAmbientLeft);
                customizeSoundActivity.updateSeekBarWarning(customizeSoundActivity.seekBarAmbientRight);
                // Each side's seek bar is enabled only when the switch is on and that side reports
                // itself available, so either one can stay disabled while the switch is on.
                customizeSoundActivity.seekBarAmbientLeft.setEnable(checked && CustomizeSoundActivity.isAmbientLeftAvailable());
                customizeSoundActivity.seekBarAmbientRight.setEnable(checked && CustomizeSoundActivity.isAmbientRightAvailable());
                return;
            case 5:
                GamingModeActivity gamingModeActivity = (GamingModeActivity) this.target;
                com.bumptech.glide.e_2.s("Zenith_GamingModeActivity", "GamingMode change: " + checked);
                gamingModeActivity.settings.adjustSoundSync = checked;
                // The status string is recorded before the send and whether or not the send is
                // skipped.
                SamsungAnalyticsUtil.setStatusString("2339", checked ? "1" : "0");
                // A set intentHandled skips this single send. It is cleared on the next line in
                // every case, so the next change does send.
                if (!gamingModeActivity.intentHandled) {
                    CoreService coreService = Application.coreService;
                    DiagnosticsMsgNoiseControl diagnosticsMsgNoiseControl = new DiagnosticsMsgNoiseControl((byte) -123, gamingModeActivity.settings.adjustSoundSync ? (byte) 1 : (byte) 0, 4, (byte) 0);
                    coreService.sendSppMessage(diagnosticsMsgNoiseControl);
                }
                gamingModeActivity.intentHandled = false;
                // Re-reads adjustSoundSync so the gaming switch bar is moved only when it
                // disagrees with the model.
                boolean gamingEnabled = gamingModeActivity.settings.adjustSoundSync;
                if (gamingModeActivity.gamingSwitchBar.switchCompat.isChecked() != gamingEnabled) {
                    gamingModeActivity.gamingSwitchBar.setCheckedInternal(gamingEnabled);
                    return;
                }
                return;
            case 6:
                InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) this.target;
                Log.i("Zenith_InEarDetectionActivity", "initInEarForCalls() setOnCheckedChangeListener : " + checked);
                inEarDetectionActivity.settings.inEarDetection = checked;
                // mediaEnabled works as a one-shot skip here: when it is set, nothing is sent and
                // the flag is cleared.
                if (!inEarDetectionActivity.mediaEnabled) {
                    CoreService coreService = Application.coreService;
                    // The payload is inverted from the switch: checked true gives 1 ^ 1 = 0, and
                    // checked false gives 1 ^ 0 = 1.
                    DiagnosticsMsgNoiseControl diagnosticsMsgNoiseControl = new DiagnosticsMsgNoiseControl((byte) 110, (byte) (1 ^ (checked ? 1 : 0)), 4, (byte) 0);
                    coreService.sendSppMessage(diagnosticsMsgNoiseControl);
                } else {
                    inEarDetectionActivity.mediaEnabled = false;
                }
                // The bar compared here is inEarSwitchBar, brought in line with the stored
                // inEarDetection value.
                boolean inEarForCalls = inEarDetectionActivity.settings.inEarDetection;
                if (inEarDetectionActivity.inEarSwitchBar.switchCompat.isChecked() != inEarForCalls) {
                    inEarDetectionActivity.inEarSwitchBar.setCheckedInternal(inEarForCalls);
                }
                SamsungAnalyticsUtil.sendEvent(SA$Event.IN_EAR_DETECTION_SWITCH, SA$Screen.IN_EAR_DETECTION, null, checked ? "b" : "a");
                SamsungAnalyticsUtil.setStatusInt(SA$Status.IN_EAR_DETECTION_STATUS, checked ? 1 : 0);
                return;
            case 7:
                NeckStretchReminderActivity neckStretchReminderActivity = (NeckStretchReminderActivity) this.target;
                Logger2.appendAndLog(new StringBuilder("onSwitchChanged() : ").append(checked).append("_mEarBudsInfo.neckStretchCalibration : "), neckStretchReminderActivity.settings.neckStretchCalibration, "Zenith_NeckStretchReminderActivity");
                // Turning the switch off always passes straight through. Turning it on passes
                // through only while NeckPostureHelper reports tracking; otherwise it goes to
                // calibration.
                if (!checked || NeckPostureHelper.isTracking()) {
                    neckStretchReminderActivity.setNeckStretchEnabled(checked);
                    return;
                } else {
                    // Opens the calibration screen through the activity's launcher and sets the
                    // switch back off silently; setNeckStretchEnabled is not called on this path.
                    neckStretchReminderActivity.recalibrateLauncher.launch(new Intent(neckStretchReminderActivity, NeckCalibrationActivity.class));
                    neckStretchReminderActivity.setSwitchBarCheckedSilently(false);
                    return;
                }
            case 8:
                NoiseControlsWithOneEarBudActivity noiseControlsWithOneEarBudActivity = (NoiseControlsWithOneEarBudActivity) this.target;
                // This branch acts only when checked differs from settings.noiseControlsWithOneEarbud, and it
                // never writes noiseControlOn itself.
                boolean noiseControlOn = noiseControlsWithOneEarBudActivity.settings.noiseControlsWithOneEarbud;
                // For example, with the stored value true and checked true nothing happens; with
                // the stored value true and checked false, the send or skip runs, then the
                // broadcast.
                if (noiseControlOn != checked) {
                    // pendingUpdate is a one-shot skip: when set, no message is sent and the flag
                    // is cleared.
                    if (!noiseControlsWithOneEarBudActivity.pendingUpdate) {
                        Application.coreService.sendSppMessage(new DiagnosticsMsgSetNoiseMode(checked));
                    } else {
                        noiseControlsWithOneEarBudActivity.pendingUpdate = false;
                    }
                    // The update broadcast goes out whenever the values differ, even when the send
                    // was skipped.
                    Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED"));
                    return;
                }
                return;
            case 9:
                SeamlessConnectionActivity seamlessConnectionActivity = (SeamlessConnectionActivity) this.target;
                seamlessConnectionActivity.settings.seamlessConnection = checked;
                if (!seamlessConnectionActivity.pendingUpdate) {
                    CoreService coreService = Application.coreService;
                    // Inverted like the in-ear case: checked true sends 0, checked false sends 1.
                    DiagnosticsMsgNoiseControl diagnosticsMsgNoiseControl = new DiagnosticsMsgNoiseControl((byte) -81, (byte) (1 ^ (checked ? 1 : 0)), 4, (byte) 0);
                    coreService.sendSppMessage(diagnosticsMsgNoiseControl);
                } else {
                    seamlessConnectionActivity.pendingUpdate = false;
                }
                // Reads seamlessConnection back so the switch bar matches the stored value before
                // analytics runs.
                boolean seamlessEnabled = seamlessConnectionActivity.settings.seamlessConnection;
                if (seamlessConnectionActivity.switchBar.switchCompat.isChecked() != seamlessEnabled) {
                    seamlessConnectionActivity.switchBar.setCheckedInternal(seamlessEnabled);
                }
                SamsungAnalyticsUtil.sendEvent("2364", "266", null, checked ? "b" : "a");
                SamsungAnalyticsUtil.setStatusInt("2365", checked ? 1 : 0);
                return;
            case 10:
                SoundDetectActivity soundDetectActivity = (SoundDetectActivity) this.target;
                soundDetectActivity.settings.soundDetect = checked;
                // No skip flag here: every change sends the current optionStates together with the
                // new switch value.
                Application.coreService.sendSppMessage(new DiagnosticsMsgList(soundDetectActivity.optionStates, checked));
                if (soundDetectActivity.switchBar.switchCompat.isChecked() != checked) {
                    // This branch uses setChecked rather than setCheckedInternal when the bar
                    // disagrees.
                    soundDetectActivity.switchBar.setChecked(checked);
                }
                // The option container and both descriptions are enabled or disabled along with
                // the switch.
                UiUtil.setEnabledWithChildren(soundDetectActivity.optionContainer, checked);
                UiUtil.setEnabledWithChildren(soundDetectActivity.description1, checked);
                UiUtil.setEnabledWithChildren(soundDetectActivity.description2, checked);
                SamsungAnalyticsUtil.sendEvent(SA$Event.VOICE_DETECT_SWITCH, "267", null, checked ? "b" : "a");
                return;
            case 11:
                SpatialAudioActivity spatialAudioActivity = (SpatialAudioActivity) this.target;
                com.bumptech.glide.e_2.s("Zenith_SpatialAudioActivity", "onSwitchChanged() : " + checked);
                // Only turning the switch on can require calibration; turning it off goes straight
                // to enableSpatialAudio.
                if (checked) {
                    boolean needToCalibration;
                    try {
                        // The calibration check runs only when the feature is enabled and d.z()
                        // returns non-null. Any Throwable, including a failed cast of
                        // target, counts as no calibration needed.
                        if (FeatureManager.has(Feature._360_AUDIO_CALIBRATION) && com.bumptech.glide.d.z() != null) {
                            // z() is called a second time here, and its target field is cast to
                            // CalibrationService before isCalibrated is asked.
                            BluetoothSocketConnector gyroCalibrator = com.bumptech.glide.d.z();
                            needToCalibration = !((CalibrationService) gyroCalibrator.target).isCalibrated();
                        } else {
                            needToCalibration = false;
                        }
                    } catch (Throwable e) {
                        Log.w("Zenith_SpatialAudioActivity", "needToCalibration() : " + e);
                        needToCalibration = false;
                    }
                    Logger2.logValue("needToCalibration() : ", "Zenith_SpatialAudioActivity", needToCalibration);
                    if (needToCalibration) {
                        // The calibration screen is started for a result under
                        // GyroCalibrationActivity.requestCode. The switch is set back off without
                        // its change listener, and enableSpatialAudio is not called on this path.
                        spatialAudioActivity.startActivityForResult(new Intent(spatialAudioActivity, GyroCalibrationActivity.class), GyroCalibrationActivity.requestCode);
                        spatialAudioActivity.setSwitchBarWithoutChangeListener(false);
                    } else {
                        spatialAudioActivity.enableSpatialAudio(checked);
                    }
                } else {
                    spatialAudioActivity.enableSpatialAudio(checked);
                }
                // headTrackingLayout may be null. When it exists it is enabled while checked, even
                // when the switch was just reverted for calibration.
                ViewGroup viewGroup = spatialAudioActivity.headTrackingLayout;
                if (viewGroup != null) {
                    UiUtil.setEnabledWithChildren(viewGroup, checked);
                    return;
                }
                return;
            default:
                // Covers any actionId outside 0 to 11, so an unexpected value ends up casting
                // target to VoiceDetectActivity.
                VoiceDetectActivity voiceDetectActivity = (VoiceDetectActivity) this.target;
                Log.i("Zenith_VoiceDetectActivity", "mSwitchBar.addOnSwitchChangeListener");
                voiceDetectActivity.setVoiceDetect(checked);
                // Reports the same switch event and screen as the case 10 branch, with "b" for on
                // and "a" for off.
                SamsungAnalyticsUtil.sendEvent(SA$Event.VOICE_DETECT_SWITCH, "267", null, checked ? "b" : "a");
                return;
        }
    }
}
