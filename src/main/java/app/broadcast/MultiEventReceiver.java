/*
 * Turns broadcast intents into updates on one owner object, with the integer mode chosen at
 * construction deciding which kind of owner that is and how each intent is read. onReceive
 * switches on mode. Cases 0 through 28 each have their own branch, and every other value falls to
 * the neck calibration branch. Modes 19 and 24 through 28 hand off to private helpers, and the
 * other modes are handled inline. Many branches first map the action string to a small event
 * number and then act on that number. Each branch casts owner to the class it expects, so the mode
 * and the owner have to be chosen together.
 */
package app.broadcast;

import com.samsung.sht.log.ShtLog;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDeviceInfoActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDumpLogActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.hearablemgr.module.hearingtest.HearingTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.SoundEffectActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;

import alert.AlertDialogBuilderParams;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.bluetooth.manager.AppUtils;
import appwidget.WidgetCompat;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;
import app.sht.audio.AudioPathMonitor;
import base.BaseActivity;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import modes.AutoUpdateModes;
import app.zenith2.ZenithDeviceHelper;
import app.system.CommonUtils2;
import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;
import app.core.service.FotaTransferManager;
import dialog.AlertDialogBuilder;
import ralvavio.listeners.AdaptationDialogClick;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.fota.FotaManager2;
import com.samsung.accessory.fotaprovider.controller.RequestError;
import com.samsung.accessory.hearablemgr.core.fota.manager.FotaRequestController;
import intents.IntentHandler;
import app.log.Logger2;
import app.fota.ui.FitTestState;
import app.fota.ui.NeckCalibrationStep;
import app.prefs.BaseScreen;
import app.device.address.RegistryEntry;
import app.res.IdRes;
import app.res.StringRes;
import fota.FotaStatus;
import strings.StringUtil;
import app.device.DeviceCheck;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import widgetmanager.FmmState;
import widgetmanager.WidgetRefreshTask;

import java.util.Iterator;
import java.util.Set;

/**
 * Shared broadcast receiver; {@code mode} selects which kind of owner it serves and how intents are handled.
 */
public final class MultiEventReceiver extends BroadcastReceiver {
    /**
     * Selects the branch of onReceive and cannot change after construction. Values 0 through 28
     * each have a case of their own. Any other value, including a negative one, reaches the
     * default branch, which drives NeckCalibrationActivity. The no-argument constructor yields 0,
     * which is the connectivity branch.
     */
    public final int mode;
    /**
     * The object the chosen branch updates. It is typed as Object and cast inside each branch to
     * the class that branch expects, so an owner of the wrong class for the mode throws
     * ClassCastException on the first broadcast that reaches the cast. It is not final because the
     * mode 0 branch sets it to null after its one successful run, and a null owner makes that
     * branch return without effect.
     */
    public Object owner;

    /**
     * Leaves owner null. In mode 0 a null owner makes onReceive ignore every broadcast until owner
     * is assigned. registerConnectivityReceiver casts and reads owner, so owner must be set before
     * that call.
     */
    public MultiEventReceiver() {
        this.mode = 0;
    }

    /**
     * Pairs a mode with the owner it serves. Nothing here checks that the two match, so the caller
     * has to keep them consistent with the casts in onReceive.
     */
    public MultiEventReceiver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Maps the action to an event number first, then acts on RalvaVioActivity. An unknown
     * action maps to -1 and passes every check without effect. The action must be non-null,
     * because switching on a null String throws NullPointerException.
     */
    private final void handleRalvaVioEvent(Context context, Intent intent) {
        com.bumptech.glide.e_2.s("Zenith_RalvaVioActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        int event;
        switch (action) {
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                event = 0;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                event = 1;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT":
                event = 2;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS":
                event = 3;
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                event = 4;
                break;
            default:
                event = -1;
                break;
        }
        // The cast runs after the action has been mapped, so every action reaches it. An owner of
        // another class therefore throws here even when the action would have been ignored.
        RalvaVioActivity ralvaVioActivity = (RalvaVioActivity) this.owner;
        // Status update: removing either earbud stops the test sound and resets the activity only
        // while currentState is 1. In any other state the wearing change is ignored, and the
        // branch returns in both cases.
        if (event == 0) {
            EarBudsInfo earbudSettings = Application.coreService.getEarBudsInfo();
            if ((!earbudSettings.wearingL || !earbudSettings.wearingR) && ralvaVioActivity.currentState == 1) {
                CommonUtils2.showSnackbarById(ralvaVioActivity, StringRes.put_your_earbuds_in_to_start);
                ralvaVioActivity.stopTestSound();
                RalvaVioActivity.resetState(ralvaVioActivity);
            }
            return;
        }
        // Fit result: pending callbacks on delayHandler are removed before the follow-up message
        // is sent with false. This keeps a delayed task queued earlier from running after the
        // result has already arrived.
        if (event == 2) {
            ralvaVioActivity.delayHandler.removeCallbacksAndMessages(null);
            RalvaVioActivity.sendFitTestSppMessage(false);
            return;
        }
        // Adaptive EQ status: queued work on handler is cleared first. If noise was detected, an
        // OK dialog is shown and currentState is left as it was. Otherwise the new state follows
        // the two fit results, and each result counts as a fit only when it equals 1.
        if (event == 3) {
            ralvaVioActivity.handler.removeCallbacksAndMessages(null);
            EarBudsInfo earbudSettings = Application.coreService.getEarBudsInfo();
            if (earbudSettings.aeqNoiseDetect) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(ralvaVioActivity);
                String title = Application.instance.getString(StringRes.noise_detect_dialog_title);
                AlertDialogBuilderParams params = (AlertDialogBuilderParams) alertDialogBuilder.params;
                params.title = title;
                params.message = Application.instance.getString(StringRes.there_is_too_much_noise);
                alertDialogBuilder.setPositiveButton(Application.instance.getString(StringRes.ok), new AdaptationDialogClick(ralvaVioActivity, 0));
                alertDialogBuilder.show();
                return;
            }
            // Example: left 1 and right 1 give state 3. Left 1 and right 0, or any value other
            // than 1 such as 2, give state 2.
            boolean leftFits = earbudSettings.fitTestLeftResult == 1;
            boolean rightFits = earbudSettings.fitTestRightResult == 1;
            if (leftFits && rightFits) {
                // currentState is written before updateStateUi, so the UI update and any later
                // broadcast read the same state.
                ralvaVioActivity.currentState = 3;
                ralvaVioActivity.updateStateUi(3);
                return;
            }
            ralvaVioActivity.currentState = 2;
            ralvaVioActivity.updateStateUi(2);
            return;
        }
        // Only call state (1) and SCO state (4) continue past this point. An unknown action (-1)
        // and the cases already handled end here.
        if (event != 1 && event != 4) {
            return;
        }
        // During a call, a test in state 1 is stopped and reset. In state 3 only the sound stops
        // and currentState stays 3. With no call, or in any other state, nothing changes.
        if (Util.isCalling() && ralvaVioActivity.currentState == 1) {
            CommonUtils2.showSnackbarById(ralvaVioActivity, StringRes.can_t_start_during_call);
            ralvaVioActivity.stopTestSound();
            RalvaVioActivity.resetState(ralvaVioActivity);
        } else if (Util.isCalling() && ralvaVioActivity.currentState == 3) {
            CommonUtils2.showSnackbarById(ralvaVioActivity, StringRes.can_t_play_during_call);
            ralvaVioActivity.stopTestSound();
        }
    }

    private final void handleEqualizerEvent(Context context, Intent intent) {
        // checkAndGetAction reads the action from the intent, and logAndGetAction receives it
        // together with the log prefix, tag and intent. Its return value is the action tested
        // below, so a null result returns before the owner is touched.
        String action = AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"),
                "Zenith_EqualizerActivity", intent);
        // The hash comparison rejects most other actions before the full string compare. A
        // different string with the same hash still has to pass equals, so only the equalizer type
        // update calls updateUi.
        if (action == null || action.hashCode() != -256433115 || !action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")) {
            return;
        }
        android.util.Log.i("Zenith_EqualizerActivity", "ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        ((EqualizerActivity) this.owner).updateUi();
    }

    private final void handleFindMyEarbudsEvent(Context context, Intent intent) {
        String action = AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"),
                "Zenith_FindMyEarbudsActivity", intent);
        // A null action returns before the owner is cast.
        if (action == null) {
            return;
        }
        FindMyEarbudsActivity findMyEarbudsActivity = (FindMyEarbudsActivity) this.owner;
        // Each case matches on the hash first and then confirms with equals. A string that shares
        // a hash but differs falls to the break and does nothing.
        switch (action.hashCode()) {
            case -1854841232:
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    // A status update refreshes both the connection and the mute state. The
                    // mute-only action refreshes just the mute state, and the find status action
                    // refreshes just the find status.
                    findMyEarbudsActivity.updateConnectionState();
                    findMyEarbudsActivity.updateMuteState();
                    break;
                }
                break;
            case -1436980304:
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED")) {
                    findMyEarbudsActivity.updateMuteState();
                    break;
                }
                break;
            case -302900700:
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED")) {
                    findMyEarbudsActivity.updateFindStatus();
                    break;
                }
                break;
            // The two disconnect actions share one block because their hash labels are stacked.
            // The equals checks keep any other string with either hash from finishing the
            // activity.
            case 1110253192:
            case 1335721824:
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")
                        || action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                    // The snackbar appears only while the application is not in the background,
                    // and it uses the tablet wording when DeviceUtils.isTablet() is true. The
                    // activity finishes whether or not the snackbar was shown.
                    if (!Application.isInBackground()) {
                        CommonUtils2.showSnackbarById(findMyEarbudsActivity, DeviceUtils.isTablet() ? StringRes.settings_find_my_gear_disconnected_toast_tablet : StringRes.settings_find_my_gear_disconnected_toast);
                    }
                    android.util.Log.w("Zenith_FindMyEarbudsActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
                    findMyEarbudsActivity.finish();
                    break;
                }
                break;
        }
    }

    private final void handleFitTestEvent(Context context, Intent intent) {
        String action = AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"),
                "Zenith_FitTestActivity", intent);
        if (action == null) {
            return;
        }
        int iHashCode = action.hashCode();
        // CHECKING is read once here because the status, fit result and call checks below all
        // compare the activity state against it.
        FitTestState checkingState = FitTestState.CHECKING;
        FitTestActivity fitTestActivity = (FitTestActivity) this.owner;
        switch (iHashCode) {
            case -1854841232: {
                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    return;
                }
                FitTestState currentState = fitTestActivity.state;
                FitTestState readyState = FitTestState.READY;
                // In READY the ready view is refreshed. In CHECKING, losing either earbud, as
                // reported by FitTestActivity.isWearingBoth(), drops the state back to READY. Any
                // other state ignores the status update.
                if (currentState == readyState) {
                    fitTestActivity.refreshReadyState();
                    return;
                }
                if (currentState == checkingState && !FitTestActivity.isWearingBoth()) {
                    fitTestActivity.setState(readyState);
                }
                return;
            }
            // Call state and SCO state break out of the switch to the shared call check at the
            // end. Every other matched action returns inside the switch, and an unmatched hash
            // returns at default.
            case -654353038:
                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")) {
                    return;
                }
                break;
            // Either disconnect action finishes the activity, whatever its state.
            case 1110253192:
                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                    return;
                }
                fitTestActivity.finish();
                return;
            case 1158069655: {
                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT")) {
                    return;
                }
                FitTestState currentState = fitTestActivity.state;
                // A fit result outside CHECKING is only logged, so a result that arrives after the
                // check was stopped changes nothing.
                if (currentState != checkingState) {
                    com.bumptech.glide.e_2.s("Zenith_FitTestActivity", "is not checking.. state : " + currentState);
                    return;
                }
                ValueAnimator valueAnimator = fitTestActivity.animator;
                // While the animator is still running, the result is only flagged through
                // resultPending. Otherwise the timeout callbacks are removed before showResult, so
                // the timeout cannot fire after the result is on screen.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    fitTestActivity.resultPending = true;
                    return;
                }
                fitTestActivity.timeoutHandler.removeCallbacksAndMessages(null);
                FitTestActivity.showResult(fitTestActivity);
                return;
            }
            case 1335721824:
                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                    return;
                }
                fitTestActivity.finish();
                return;
            case 1882440235:
                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                    return;
                }
                break;
            default:
                return;
        }
        // A call or SCO change ends an ongoing check and shows a snackbar. In any state other than
        // CHECKING the event has no effect.
        if (Util.isCalling() && fitTestActivity.state == checkingState) {
            CommonUtils2.showSnackbarById(fitTestActivity, StringRes.cant_check_fit_during_call);
            fitTestActivity.stopChecking();
        }
    }

    private final void handleGamingModeEvent(Context context, Intent intent) {
        // The action is read without a null check, so the intent must carry an action. Calling
        // equals on a null action would throw NullPointerException.
        com.bumptech.glide.e_2.s("Zenith_GamingModeActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        // Two actions matter here. The gaming mode update syncs the switch to the stored setting.
        // The UHQ state change locks or unlocks the switch. Any other action falls through to a
        // plain return.
        if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")) {
            if (action.equals("com.samsung.accessory.hearablemgr.common.bluetooth.action.SSC_UHQ_ENABLED_STATE_CHANGED")) {
                GamingModeActivity gamingModeActivity = (GamingModeActivity) this.owner;
                // While UHQ is on, the switch is forced off and disabled, but settings.adjustSoundSync
                // is not changed. The analytics status therefore reports the stored setting, not
                // the switch.
                if (BluetoothUtil.isUhqEnabled()) {
                    gamingModeActivity.gamingSwitchBar.setChecked(false);
                    UiUtil.setEnabledWithChildren(gamingModeActivity.gamingSwitchBar, false);
                    gamingModeActivity.gamingSwitchBar.setEnabled(false);
                    SamsungAnalyticsUtil.setStatusString("2339", gamingModeActivity.settings.adjustSoundSync ? "1" : "0");
                    return;
                }
                // With UHQ off, the switch shows the stored adjustSoundSync value again and is
                // re-enabled together with its children. It then reports the same analytics status
                // as the UHQ branch.
                gamingModeActivity.gamingSwitchBar.setChecked(gamingModeActivity.settings.adjustSoundSync);
                UiUtil.setEnabledWithChildren(gamingModeActivity.gamingSwitchBar, true);
                gamingModeActivity.gamingSwitchBar.setEnabled(true);
                SamsungAnalyticsUtil.setStatusString("2339", gamingModeActivity.settings.adjustSoundSync ? "1" : "0");
                return;
            }
            return;
        }
        GamingModeActivity gamingModeActivity2 = (GamingModeActivity) this.owner;
        // intentHandled is set before setChecked, so it is already true when the change listener
        // runs during that call; a report the switch already shows runs no listener to clear it.
        if (gamingModeActivity2.gamingSwitchBar.u.isChecked() != gamingModeActivity2.settings.adjustSoundSync) {
            gamingModeActivity2.intentHandled = true;
            gamingModeActivity2.gamingSwitchBar.setChecked(gamingModeActivity2.settings.adjustSoundSync);
        }
    }

    private final void handleHearingEnhancementsEvent(Context context, Intent intent) {
        com.bumptech.glide.e_2.s("Zenith_HearingEnhancementsActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        // The switch on the action requires it to be non-null. Each case writes the stored setting
        // into its control only when the two differ, and sets isPlaying first so the flag is
        // already true during the setChecked or setProgress call. A control that already matches
        // is left untouched, and isPlaying keeps its earlier value. Unlisted actions do nothing.
        switch (action) {
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_WITH_ONE_EARBUD_UPDATE":
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) this.owner;
                if (hearingEnhancementsActivity.noiseControlsSwitch.isChecked() != hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud) {
                    hearingEnhancementsActivity.isPlaying = true;
                    hearingEnhancementsActivity.noiseControlsSwitch.setChecked(hearingEnhancementsActivity.settings.noiseControlsWithOneEarbud);
                    break;
                }
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CUSTOMIZE_SOUND_UPDATE":
                HearingEnhancementsActivity hearingEnhancementsActivity2 = (HearingEnhancementsActivity) this.owner;
                if (hearingEnhancementsActivity2.customizeSoundSwitch.isChecked() != hearingEnhancementsActivity2.settings.customizeSound) {
                    hearingEnhancementsActivity2.isPlaying = true;
                    hearingEnhancementsActivity2.customizeSoundSwitch.setChecked(hearingEnhancementsActivity2.settings.customizeSound);
                    break;
                }
                break;
            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_HEARING_ENHANCEMENTS_UPDATE":
                HearingEnhancementsActivity hearingEnhancementsActivity3 = (HearingEnhancementsActivity) this.owner;
                // The seek bar compares its progress with the integer hearingEnhancements setting.
                // For example, progress 2 against a stored 4 sets isPlaying and moves the bar to
                // 4, while progress 4 against 4 changes nothing.
                if (hearingEnhancementsActivity3.soundBalanceSeekBar.getProgress() != hearingEnhancementsActivity3.settings.hearingEnhancements) {
                    hearingEnhancementsActivity3.isPlaying = true;
                    hearingEnhancementsActivity3.soundBalanceSeekBar.setProgress(hearingEnhancementsActivity3.settings.hearingEnhancements);
                    break;
                }
                break;
        }
    }

    /**
     * Registers this receiver for the connectivity change action on the object reached through the
     * owner's messaging field. The mode 0 branch of onReceive later unregisters through the same
     * path. Owner must therefore be a HeadTrackingCheckListener whose messaging is a
     * FirebaseMessaging. The debug line is written only when the FirebaseMessaging tag is loggable
     * at DEBUG (3).
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((HeadTrackingCheckListener) this.owner).messaging).c.registerReceiver(this, intentFilter);
    }

    /**
     * Dispatches on mode alone, and each branch checks the intent's action itself. Apart from the
     * mode 7 and mode 15 branches, the intent is assumed to be non-null. Most branches that call
     * equals or switch directly on the action also assume the action is present.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            // Connectivity branch: nothing happens unless owner is set and reports isConnected().
            // A broadcast that arrives while the listener is still disconnected keeps the receiver
            // registered for the next change.
            case 0: {
                HeadTrackingCheckListener headTrackingCheckListener = (HeadTrackingCheckListener) this.owner;
                if (headTrackingCheckListener != null && headTrackingCheckListener.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    HeadTrackingCheckListener headTrackingCheckListener2 = (HeadTrackingCheckListener) this.owner;
                    // The receiver unregisters itself only after the FirebaseMessaging call. The
                    // unregister reaches its target through owner, so it has to run before owner
                    // is cleared. Clearing owner means any broadcast still delivered afterwards
                    // returns at the null check, so this block runs at most once per registration.
                    FirebaseMessaging.b(headTrackingCheckListener2, 0L);
                    ((FirebaseMessaging) ((HeadTrackingCheckListener) this.owner).messaging).c.unregisterReceiver(this);
                    this.owner = null;
                }
                return;
            }
            // An empty or null action is ignored. Otherwise the action is logged under the
            // activity's own TAG, and refreshUi runs only when the check against the sound craft
            // update action passes.
            case 1: {
                String action = Logger2.checkAndGetAction(context, "context", intent, "intent");
                if (!TextUtils.isEmpty(action)) {
                    BrimeRenDetailActivity brimeRenDetailActivity = (BrimeRenDetailActivity) this.owner;
                    Log.i(brimeRenDetailActivity.TAG, "onReceive() : " + action);
                    if (La.i_2.a(action, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE")) {
                        brimeRenDetailActivity.refreshUi();
                    }
                }
                return;
            }
            // Routes five update actions to their refresh methods, and any other non-empty action
            // is only logged. The inner null check always passes, because the isEmpty test has
            // already rejected null.
            case 2: {
                String action = Logger2.checkAndGetAction(context, "context", intent, "intent");
                if (!TextUtils.isEmpty(action)) {
                    SoundEffectActivity soundEffectActivity = (SoundEffectActivity) this.owner;
                    Logger2.logInfo("onReceive() : ", action, soundEffectActivity.TAG);
                    if (action != null) {
                        switch (action) {
                            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                                soundEffectActivity.updateEqualizer();
                                break;
                            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE":
                                soundEffectActivity.updateBrimeRen();
                                break;
                            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                                soundEffectActivity.updateSpatialAudio();
                                break;
                            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE":
                                soundEffectActivity.updateVoiceBoost();
                                break;
                            case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED":
                                soundEffectActivity.updateVolumeNormalization();
                                break;
                        }
                    }
                }
                return;
            }
            case 3: {
                com.bumptech.glide.e_2.s("Zenith_TouchAndHoldActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    TouchAndHoldActivity touchAndHoldActivity = (TouchAndHoldActivity) this.owner;
                    touchAndHoldActivity.updateUi();
                    // Each animateOptionChange call receives the previous option still held in
                    // leftOption or rightOption together with the new value from settings. That is
                    // why these calls run before the two fields are overwritten. Reversing the
                    // order would pass the new value in both positions.
                    TouchAndHoldActivity.animateOptionChange(touchAndHoldActivity, touchAndHoldActivity.leftOption, touchAndHoldActivity.settings.touchpadOptionLeft, touchAndHoldActivity.leftView);
                    TouchAndHoldActivity.animateOptionChange(touchAndHoldActivity, touchAndHoldActivity.rightOption, touchAndHoldActivity.settings.touchpadOptionRight, touchAndHoldActivity.rightView);
                    EarBudsInfo earbudSettings = touchAndHoldActivity.settings;
                    touchAndHoldActivity.leftOption = earbudSettings.touchpadOptionLeft;
                    touchAndHoldActivity.rightOption = earbudSettings.touchpadOptionRight;
                    // Both adapters are notified after the option fields change, so each list
                    // redraws with the new selection marked.
                    touchAndHoldActivity.leftAdapter.listAdapter.notifyDataSetChanged();
                    touchAndHoldActivity.rightAdapter.listAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 4: {
                com.bumptech.glide.e_2.s("Zenith_TouchControlsActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                int event;
                // Status updates only recolor the touch-and-hold subtext, and a touch-and-hold
                // option update rewrites that subtext. Lock or touch option updates rebuild the
                // switches. An unknown action maps to -1 and changes nothing.
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        event = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                        event = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TOUCH_AND_HOLD_OPTION_UPDATED":
                        event = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TOUCH_OPTION_UPDATED":
                        event = 3;
                        break;
                    default:
                        event = -1;
                        break;
                }
                TouchControlsActivity touchControlsActivity = (TouchControlsActivity) this.owner;
                if (event == 0) {
                    touchControlsActivity.setTouchAndHoldSubTextColor();
                } else if (event == 2) {
                    touchControlsActivity.updateTouchAndHoldSubText();
                } else if (event == 1 || event == 3) {
                    // isUpdatingFromService is true only for the duration of updateSwitches. Code
                    // that reads the flag during that call can therefore tell that the switches
                    // are being set from stored settings.
                    touchControlsActivity.isUpdatingFromService = true;
                    touchControlsActivity.updateSwitches();
                    touchControlsActivity.isUpdatingFromService = false;
                }
                return;
            }
            case 5: {
                // Without a device extra, only an error is logged, and neither the stored address
                // nor any log message changes.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (bluetoothDevice != null) {
                    String address = bluetoothDevice.getAddress();
                    BudsLogManager budsLogManager = (BudsLogManager) this.owner;
                    // The device address is stored on the owner before the action is checked, so
                    // even an unrecognised action updates it.
                    budsLogManager.deviceAddress = address;
                    // Missing extras default to 0 for the new state and -1 for the previous state.
                    // Bond events ignore these two values, read their own extras instead, and
                    // default both of those to Integer.MIN_VALUE.
                    int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    int intExtra2 = intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1);
                    String action = intent.getAction();
                    if (action != null) {
                        // The first argument of sendLogMessage separates headset (3), A2DP (4) and
                        // bond (5) events. Each message text comes from describeStateChange,
                        // called with the previous state before the new one.
                        switch (action.hashCode()) {
                            case 545516589:
                                if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                                    AppUtils.sendLogMessage(3, BudsLogManager.describeStateChange(budsLogManager, intExtra2, intExtra));
                                    break;
                                }
                                break;
                            case 1244161670:
                                if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                                    AppUtils.sendLogMessage(4, BudsLogManager.describeStateChange(budsLogManager, intExtra2, intExtra));
                                    break;
                                }
                                break;
                            case 2116862345:
                                if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                                    AppUtils.sendLogMessage(5, BudsLogManager.describeStateChange(budsLogManager, intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE), intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE)));
                                    break;
                                }
                                break;
                        }
                    }
                } else {
                    Log.e("Zenith_BudsLogManager", "device is null!!");
                }
                return;
            }
            case 6: {
                String action = AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"),
                        "Zenith_FotaTransferManager", intent);
                if (action != null) {
                    switch (action.hashCode()) {
                        // A debug data reply sets the received flag. A disconnect clears it again
                        // whether or not an install was in progress.
                        case 1215575359:
                            if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
                                FotaStatus.setDebugDataReceived(true);
                                break;
                            }
                            break;
                        case 1335721824:
                            if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                                Logger2.logValue("FotaRequestController.isInProgress : ", "Zenith_FotaTransferManager", FotaManager2.installing);
                                // Only a disconnect during an install reports ERROR_FILE_TRANSFER
                                // to the registered callback, if there is one. It then resets the
                                // owner's transfer status, clears installing under
                                // FotaManager2.lock, drops the pending request and resets
                                // FotaStatus. The callback is notified before these flags are
                                // cleared, so it runs while installing is still true.
                                if (FotaManager2.installing) {
                                    if (FotaRequestController.mRequestResultCallback != null) {
                                        FotaRequestController.mRequestResultCallback.onFailure(RequestError.ERROR_FILE_TRANSFER);
                                    }
                                    ((FotaTransferManager) this.owner).resetFotaStatus();
                                    synchronized (FotaManager2.lock) {
                                        FotaManager2.installing = false;
                                    }
                                    FotaManager2.requestPending = false;
                                    FotaStatus.reset();
                                }
                                FotaStatus.setDebugDataReceived(false);
                                break;
                            }
                            break;
                    }
                }
                return;
            }
            case 7:
                // This branch alone tolerates a null intent or a null action, and in that case it
                // only logs.
                if (intent != null && intent.getAction() != null) {
                    String action = intent.getAction();
                    ShtLog.i("AudioPathHelper", "onReceive() : action is " + action);
                    switch (action) {
                        case "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED":
                            AudioPathMonitor audioPathMonitor = (AudioPathMonitor) this.owner;
                            // An active device change is forwarded only while the monitor is
                            // running. Each missing piece (monitor stopped, extras null, device
                            // null, no handler) either logs and stops or, for a missing handler,
                            // drops the message without a log.
                            if (!audioPathMonitor.isMonitoring) {
                                ShtLog.i("AudioPathHelper", "onReceive() : active a2dp device is changed, but monitor is not running");
                                break;
                            } else {
                                Bundle extras = intent.getExtras();
                                if (extras == null) {
                                    ShtLog.i("AudioPathHelper", "onReceive() : active a2dp device is changed, but extras is null");
                                    break;
                                } else {
                                    // From API 33 the typed getParcelable overload is used. Older
                                    // releases fall back to the untyped Bundle.get with a cast.
                                    BluetoothDevice bluetoothDevice2 = Build.VERSION.SDK_INT >= 33 ? extras.getParcelable("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class) : (BluetoothDevice) extras.get("android.bluetooth.device.extra.DEVICE");
                                    if (bluetoothDevice2 == null) {
                                        ShtLog.i("AudioPathHelper", "onReceive() : active a2dp device is changed, but device is null");
                                        break;
                                    } else {
                                        String address = bluetoothDevice2.getAddress();
                                        ShtLog.i("AudioPathHelper", "onReceive() : active a2dp device is changed, address is " + address);
                                        if (audioPathMonitor.hasHandler()) {
                                            // Message 5 carries the address string to the
                                            // monitor's handler. Message 6 below carries the dual
                                            // play flag as a Boolean instead.
                                            audioPathMonitor.handler.obtainMessage(5, address).sendToTarget();
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        case "com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED":
                            AudioPathMonitor audioPathMonitor2 = (AudioPathMonitor) this.owner;
                            if (!audioPathMonitor2.isMonitoring) {
                                ShtLog.i("AudioPathHelper", "onReceive() : dual play mode is enabled, but monitor is not running");
                                break;
                            } else {
                                // A missing enable extra counts as enabled (true), so the handler
                                // receives true unless the sender explicitly passed false.
                                boolean booleanExtra = intent.getBooleanExtra("enable", true);
                                ShtLog.i("AudioPathHelper", "onReceive() : dual play mode is " + booleanExtra);
                                if (audioPathMonitor2.hasHandler()) {
                                    audioPathMonitor2.handler.obtainMessage(6, Boolean.valueOf(booleanExtra)).sendToTarget();
                                    break;
                                }
                            }
                            break;
                    }
                } else {
                    ShtLog.i("AudioPathHelper", "onReceive() : intent information is null");
                }
                return;
            case 8: {
                Log.i("Zenith_UhmDatabase", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                int event;
                // The action is mapped to an event number and then grouped. Connection changes of
                // the adapter, LE audio, headset and A2DP refresh connection states. An alias
                // change refreshes names. The ready action runs a full cleanup followed by both
                // refreshes. A bond change may remove a device before its cleanup.
                switch (action) {
                    case "android.bluetooth.adapter.action.STATE_CHANGED":
                        event = 0;
                        break;
                    case "com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED":
                        event = 1;
                        break;
                    case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                        event = 2;
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        event = 3;
                        break;
                    case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                        event = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY":
                        event = 5;
                        break;
                    case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                        event = 6;
                        break;
                    default:
                        event = -1;
                        break;
                }
                switch (event) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                        Application.uhmDatabase.updateConnectionStates();
                        break;
                    case 3:
                        Application.uhmDatabase.updateDeviceNames();
                        break;
                    // Cleanup uses ZenithDeviceHelper(6) as its callback. Failures are thrown
                    // inside the try so that they reach onCleanUpFailed with their text: a
                    // disabled adapter, a null bonded set, or a NullPointerException if
                    // getDefaultAdapter returns null on hardware without Bluetooth. Names and
                    // connection states are refreshed after the try in every case, including
                    // failure.
                    case 5: {
                        Log.i("Zenith_UhmDatabase", "cleanUpUnpairedDevices()");
                        ZenithDeviceHelper callback = new ZenithDeviceHelper(6);
                        try {
                            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (!defaultAdapter.isEnabled()) {
                                throw new Exception("BluetoothAdapter.isEnabled() == false");
                            }
                            BluetoothAdapter bondedAdapter = BluetoothAdapter.getDefaultAdapter();
                            Set<BluetoothDevice> bondedDevices = bondedAdapter.getBondedDevices();
                            if (bondedDevices == null) {
                                throw new Exception("bondedDevices == null");
                            }
                            callback.onBondedDevicesLoaded(bondedDevices);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            callback.onCleanUpFailed(e.toString());
                        }
                        Application.uhmDatabase.updateDeviceNames();
                        Application.uhmDatabase.updateConnectionStates();
                        break;
                    }
                    case 6: {
                        int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        // Only unbonded (10) and bonded (12) states trigger a cleanup
                        if (bondState != 10 && bondState != 12) {
                            break;
                        }
                        // On unbond, the registry entry whose deviceType equals the device address
                        // and whose deviceId equals the package string is removed, both compared
                        // with Util.equalsIgnoreCase. The per-address preferences are cleared with
                        // it, and the named account preferences file is emptied. The loop stops at
                        // the first match, so at most one entry is removed per broadcast, and a
                        // null device skips the search.
                        if (bondState == 10) {
                            BluetoothDevice bluetoothDevice3 = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            DeviceCheck deviceCheck = (DeviceCheck) this.owner;
                            if (bluetoothDevice3 != null) {
                                String address = bluetoothDevice3.getAddress();
                                Iterator iterator = Application.uhmDatabase.getDevices().iterator();
                                while (iterator.hasNext()) {
                                    RegistryEntry entry = (RegistryEntry) iterator.next();
                                    if (Util.equalsIgnoreCase(entry.deviceType, address) && Util.equalsIgnoreCase(entry.deviceId, "com.samsung.accessory.zenithmgr")) {
                                        Application.uhmDatabase.removeDevice(entry.deviceType);
                                        BaseScreen.clearSharedPreferences2(address);
                                        deviceCheck.context.getSharedPreferences("samsung_account_prefs", 0).edit().clear().apply();
                                        break;
                                    }
                                }
                            }
                        }
                        // Both accepted bond states then run the same cleanup as the ready action.
                        // Unlike the ready action, no name or connection refresh follows it.
                        Log.i("Zenith_UhmDatabase", "cleanUpUnpairedDevices()");
                        ZenithDeviceHelper callback = new ZenithDeviceHelper(6);
                        try {
                            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (!defaultAdapter.isEnabled()) {
                                throw new Exception("BluetoothAdapter.isEnabled() == false");
                            }
                            BluetoothAdapter bondedAdapter = BluetoothAdapter.getDefaultAdapter();
                            Set<BluetoothDevice> bondedDevices = bondedAdapter.getBondedDevices();
                            if (bondedDevices == null) {
                                throw new Exception("bondedDevices == null");
                            }
                            callback.onBondedDevicesLoaded(bondedDevices);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            callback.onCleanUpFailed(e.toString());
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 9: {
                com.bumptech.glide.e_2.s("Zenith_VerificationDeviceInfoActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA")) {
                    // Builds text such as "[Left SN] : A1 (x)\n[Right SN] : B2 (y)", with each
                    // serial number followed by its SKU in parentheses.
                    StringBuilder builder = StringUtil.builderOf("[Left SN] :").append(" " + Application.coreService.getEarBudsInfo().serialNumber_left)
                            .append(" (" + Application.coreService.getEarBudsInfo().sku_left + ")").append("\n[Right SN] :")
                            .append(" " + Application.coreService.getEarBudsInfo().serialNumber_right)
                            .append(" (" + Application.coreService.getEarBudsInfo().sku_right + ")");
                    VerificationDeviceInfoActivity verificationDeviceInfoActivity = (VerificationDeviceInfoActivity) this.owner;
                    ((TextView) verificationDeviceInfoActivity.findViewById(IdRes.layout_device_serial_number)).setText(builder);
                    ((TextView) verificationDeviceInfoActivity.findViewById(IdRes.layout_device_info_data)).setText(Application.coreService.getEarBudsInfo().debugInfo);
                    // The request button returns to full opacity and becomes enabled only after
                    // the serial numbers and debug info have been written to both text views.
                    verificationDeviceInfoActivity.requestButton.setAlpha(1.0f);
                    verificationDeviceInfoActivity.requestButton.setEnabled(true);
                }
                return;
            }
            case 10: {
                com.bumptech.glide.e_2.s("Zenith_VerificationDumpLogActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                int event;
                // Each known log action becomes an event number. Unknown actions map to -1 and
                // leave both the stored status and the text view unchanged.
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE":
                        event = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA":
                        event = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE":
                        event = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA":
                        event = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        event = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE":
                        event = 5;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN":
                        event = 6;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        event = 7;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE":
                        event = 8;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START":
                        event = 9;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH":
                        event = 10;
                        break;
                    default:
                        event = -1;
                        break;
                }
                VerificationDumpLogActivity verificationDumpLogActivity = (VerificationDumpLogActivity) this.owner;
                switch (event) {
                    // Every recognised event stores a status word in dumpLogStatus and shows it in
                    // the info view. Only session close also re-enables the start button.
                    case 0:
                        verificationDumpLogActivity.dumpLogStatus = "close session";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        verificationDumpLogActivity.startButton.setAlpha(1.0f);
                        verificationDumpLogActivity.startButton.setEnabled(true);
                        break;
                    case 1:
                        verificationDumpLogActivity.dumpLogStatus = "trace data";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 2:
                        verificationDumpLogActivity.dumpLogStatus = "coredump data size";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 3:
                        verificationDumpLogActivity.dumpLogStatus = "core dump data";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    // Either disconnect action clears the status to the empty string, and the
                    // start button keeps whatever state it had.
                    case 4:
                    case 7:
                        verificationDumpLogActivity.dumpLogStatus = "";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 5:
                        verificationDumpLogActivity.dumpLogStatus = "coredump complete";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 6:
                        verificationDumpLogActivity.dumpLogStatus = "open session";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 8:
                        verificationDumpLogActivity.dumpLogStatus = "trace complete";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 9:
                        verificationDumpLogActivity.dumpLogStatus = "trace start";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    case 10:
                        verificationDumpLogActivity.dumpLogStatus = "role switch";
                        ((TextView) verificationDumpLogActivity.findViewById(IdRes.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogStatus);
                        break;
                    default:
                        break;
                }
                return;
            }
            // All handling is left to the owner's handleIntent, and nothing is filtered or logged
            // here.
            case 11:
                ((IntentHandler) this.owner).handleIntent(intent);
                return;
            case 12: {
                com.bumptech.glide.e_2.s("Zenith_DoubleTapSideActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_OUTSIDE_DOUBLE_TAP_UPDATED")) {
                    DoubleTapSideActivity doubleTapSideActivity = (DoubleTapSideActivity) this.owner;
                    SeslSwitchBar seslSwitchBar = doubleTapSideActivity.switchBar;
                    // switchChanged is set only when a change is actually applied, right before
                    // setChecked. A null switchBar, or one that already matches the setting, is
                    // left untouched.
                    if (seslSwitchBar != null && seslSwitchBar.u.isChecked() != doubleTapSideActivity.deviceSettings.outsideDoubleTap) {
                        doubleTapSideActivity.switchChanged = true;
                        doubleTapSideActivity.switchBar.setChecked(doubleTapSideActivity.deviceSettings.outsideDoubleTap);
                    }
                }
                return;
            }
            case 13: {
                com.bumptech.glide.e_2.s("Zenith_EnhancementAmbientVolumeActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTRA_HIGH_AMBIENT_UPDATED")) {
                    EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity = (EnhancementAmbientVolumeActivity) this.owner;
                    CompoundButton compoundButton = enhancementAmbientVolumeActivity.extraAmbientSwitch;
                    // skipSend is set only when the switch exists and differs from the stored
                    // extraHighAmbient value, right before setChecked, so it is already true
                    // during that call. A null switch or a matching one is left as it is.
                    if (compoundButton != null && compoundButton.isChecked() != enhancementAmbientVolumeActivity.settings.extraHighAmbient) {
                        enhancementAmbientVolumeActivity.skipSend = true;
                        enhancementAmbientVolumeActivity.extraAmbientSwitch.setChecked(enhancementAmbientVolumeActivity.settings.extraHighAmbient);
                    }
                }
                return;
            }
            case 14: {
                com.bumptech.glide.e_2.s("Zenith_LabsActivity", "onReceive() : " + intent.getAction());
                LabsActivity labsActivity = (LabsActivity) this.owner;
                // extraSoundPending is set for every broadcast this branch receives, before the
                // action is examined, so even an unmatched action sets it.
                labsActivity.extraSoundPending = true;
                String action = intent.getAction();
                int event;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTRA_CLEAR_SOUND_CALL_UPDATE":
                        event = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED":
                        event = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_OUTSIDE_DOUBLE_TAP_UPDATED":
                        event = 2;
                        break;
                    default:
                        event = -1;
                        break;
                }
                // Each switch is updated from settings only if its view exists. The gaming mode
                // update instead re-initialises its switch through initGamingModeSwitch.
                switch (event) {
                    case 0: {
                        SwitchCompat switchCompat = labsActivity.extraClearCallSoundSwitch;
                        if (switchCompat != null) {
                            switchCompat.setChecked(labsActivity.settings.extraClearCallSound);
                        }
                        break;
                    }
                    case 1:
                        labsActivity.initGamingModeSwitch();
                        break;
                    case 2: {
                        SwitchCompat switchCompat = labsActivity.doubleTapSideSwitch;
                        if (switchCompat != null) {
                            switchCompat.setChecked(labsActivity.settings.outsideDoubleTap);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 15: {
                // The action is logged, or null when the intent is null. The branch changes no
                // state on the owner.
                Log.i("Zenith_CompanionAppsApplication", intent != null ? intent.getAction() : null);
                String action = intent != null ? intent.getAction() : null;
                if (!La.i_2.a(action, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                    La.i_2.a(action, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                }
                return;
            }
            case 16: {
                com.bumptech.glide.e_2.s("Zenith_AdvancedFeatureActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                int event;
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED":
                        event = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE":
                        event = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        event = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE":
                        event = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        event = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_MULTYPOINT_INFO":
                        event = 5;
                        break;
                    default:
                        event = -1;
                        break;
                }
                AdvancedFeatureActivity advancedFeatureActivity = (AdvancedFeatureActivity) this.owner;
                // Voice wake-up, sidetone, call, call path, SCO and multipoint updates each
                // refresh only the controls tied to that event. An unknown action maps to -1 and
                // changes nothing.
                if (event == 0) {
                    advancedFeatureActivity.updateVoiceWakeUpState();
                } else if (event == 1) {
                    advancedFeatureActivity.updateAmbientSoundSwitch();
                    boolean sidetone = advancedFeatureActivity.settings.sideToneStatus;
                    if (advancedFeatureActivity.ambientSoundSwitch.isChecked() != sidetone) {
                        // ignoreCheckedChange is raised only when the switch actually has to
                        // change, just before setChecked, so it is already set during that call.
                        // The call path branch below follows the same order.
                        advancedFeatureActivity.ignoreCheckedChange = true;
                        advancedFeatureActivity.ambientSoundSwitch.setChecked(sidetone);
                    }
                } else if (event == 2) {
                    advancedFeatureActivity.updateAmbientSoundSwitch();
                    advancedFeatureActivity.updateInEarDetectionSwitch();
                } else if (event == 3) {
                    // The call path update copies settings.inEarDetection into the in-ear
                    // detection switch, and does nothing while that switch is null.
                    CompoundButton callPathSwitch = advancedFeatureActivity.inEarDetectionSwitch;
                    if (callPathSwitch != null) {
                        boolean callPathControl = advancedFeatureActivity.settings.inEarDetection;
                        if (callPathSwitch.isChecked() != callPathControl) {
                            advancedFeatureActivity.ignoreCheckedChange = true;
                            advancedFeatureActivity.inEarDetectionSwitch.setChecked(callPathControl);
                        }
                    }
                } else if (event == 4) {
                    advancedFeatureActivity.updateInEarDetectionSwitch();
                } else if (event == 5 && Application.coreService.getEarBudsInfo().multipointFlagA) {
                    advancedFeatureActivity.finish();
                }
                return;
            }
            case 17:
                // Finishes the owner for every broadcast without looking at the action, so only
                // the intents the owner registered for decide when this fires.
                android.util.Log.w("Zenith_ConnectionActivity", "CoreService.ACTION_DEVICE_DISCONNECTED -> finish()");
                ((BaseActivity) this.owner).finish();
                return;
            case 18: {
                // Broadcasts whose sender extra names the widget itself are logged and dropped
                // before any refresh.
                if (La.i_2.a("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER_ID_FROM_WIDGET", intent.getStringExtra("com.samsung.accessory.appwidget.WIDGET_INTENT_SENDER"))) {
                    Logger2.logInfo("onReceive not work, from widget : ", intent.getAction(), "Zenith_WidgetManager");
                    return;
                }
                String action = AppUtils.logAndGetAction("onReceive : ", intent.getAction(), "Zenith_WidgetManager", intent);
                if (action == null) {
                    return;
                }
                FmmState fmmState = (FmmState) this.owner;
                // Most actions refresh one widget aspect through its update action. Connect,
                // disconnect, alias and extended status changes refresh the whole provider. Call
                // and SCO state break out of the switch to the shared noise control refresh at the
                // end, and every other case returns inside it.
                switch (action.hashCode()) {
                    case -1854841232:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                            WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY");
                        }
                        return;
                    case -1809423998:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")) {
                            WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES");
                        }
                        return;
                    case -1645270254:
                        if (action.equals("android.intent.action.WALLPAPER_CHANGED")) {
                            // Wallpaper and bond changes refresh after a 3000 ms delay, posted on
                            // a handler for the looper of the thread running onReceive. Wallpaper
                            // uses refresh task 1 and bond uses task 0.
                            Looper looper = Looper.myLooper();
                            new Handler(looper).postDelayed(new WidgetRefreshTask(context, 1), 3000L);
                        }
                        return;
                    case -1577670709:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE")) {
                            WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        }
                        return;
                    case -1129240014:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED")) {
                            WidgetUtil.updateWidgetProvider(context);
                        }
                        return;
                    case -654353038:
                        if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")) {
                            return;
                        }
                        break;
                    case 158859398:
                        if (action.equals("android.intent.action.CONFIGURATION_CHANGED")) {
                            Application application = Application.instance;
                            // Night mode is read from the UI_MODE_NIGHT_MASK bits (0x30) of the
                            // system configuration. For example, uiMode 0x21 masks to 0x20, which
                            // is 32, so dark; 0x11 masks to 0x10, so light.
                            boolean darkMode = (Resources.getSystem().getConfiguration().uiMode & 0x30) == 32;
                            // Comparing with the cached flag means that only a real night mode
                            // switch refreshes the widgets. Other configuration changes, such as
                            // rotation, leave the widgets as they are.
                            if (fmmState.darkMode != darkMode) {
                                Logger2.logValue("updateDarkMode : ", "Zenith_WidgetManager", darkMode);
                                fmmState.darkMode = darkMode;
                                WidgetUtil.updateWidgetProvider(application);
                            }
                        }
                        return;
                    case 413271697:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")) {
                            WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO");
                        }
                        return;
                    case 952856008:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED")) {
                            WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        }
                        return;
                    case 1110253192:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                            WidgetUtil.updateWidgetProvider(context);
                        }
                        return;
                    case 1174571750:
                        if (action.equals("android.bluetooth.device.action.ALIAS_CHANGED")) {
                            WidgetUtil.updateWidgetProvider(context);
                        }
                        return;
                    case 1335721824:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            WidgetUtil.updateWidgetProvider(context);
                        }
                        return;
                    case 1403073508:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                            // When the device check in Util returns false and the SDK level is
                            // below 27, WidgetCompat is refreshed before the provider update.
                            // Otherwise only the provider update runs.
                            if (!Util.isSamsungDevice() && Build.VERSION.SDK_INT < 27) {
                                WidgetCompat.instance.refresh(context);
                            }
                            WidgetUtil.updateWidgetProvider(context);
                        }
                        return;
                    case 1795645538:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED")) {
                            WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                        }
                        return;
                    case 1882440235:
                        if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                            return;
                        }
                        break;
                    case 2116862345:
                        if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                            Looper looper = Looper.myLooper();
                            new Handler(looper).postDelayed(new WidgetRefreshTask(context, 0), 3000L);
                        }
                        return;
                    default:
                        return;
                }
                // Call or SCO state changed
                com.bumptech.glide.e_2.s("Zenith_WidgetManager", "isCPCall() : " + DeviceUtils.isCpCall() + ", isScoConnected() : " + DeviceUtils.isScoConnected());
                // Call and SCO changes arrive here only after their equals check has passed inside
                // the switch. The call and SCO status is logged just before this refresh.
                WidgetUtil.updateWidgetProvider(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL");
                return;
            }
            case 19:
                handleRalvaVioEvent(context, intent);
                return;
            case 20: {
                com.bumptech.glide.e_2.s("Zenith_HearingTestActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                int event = -1;
                // The action is decoded with hash comparisons, each confirmed by equals: status is
                // 0, call is 1, SCO is 2, and anything else is -1.
                int iHashCode = action.hashCode();
                if (iHashCode != -1854841232) {
                    if (iHashCode != -654353038) {
                        if (iHashCode == 1882440235 && action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED")) {
                            event = 2;
                        }
                    } else if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE")) {
                        event = 1;
                    }
                } else if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    event = 0;
                }
                Activity activity = (HearingTestActivity) this.owner;
                // A status update finishes the test when either earbud is out. A call or SCO
                // update finishes it with a toast only while a call is ongoing. Unknown actions do
                // nothing.
                if (event != 0) {
                    if ((event == 1 || event == 2) && Util.isCalling()) {
                        AppUtils.showToast(activity, StringRes.cant_auto_adjust_sound_during_a_call);
                        activity.finish();
                    }
                } else {
                    EarBudsInfo earbudSettings2 = Application.coreService.getEarBudsInfo();
                    if (!earbudSettings2.wearingL || !earbudSettings2.wearingR) {
                        activity.finish();
                    }
                }
                return;
            }
            case 21:
                ((androidx.compose.ui.platform.b_2) this.owner).m();
                return;
            case 22: {
                com.bumptech.glide.e_2.s("Zenith_WelnetixVoiceWakeUpActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // Only the voice wake-up update refreshes the owner's state, and the action must
                // be non-null for equals.
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED")) {
                    ((WelnetixVoiceWakeUpActivity) this.owner).refreshVoiceWakeUpState();
                }
                return;
            }
            case 23: {
                String action = intent.getAction();
                // Status, call, customize sound and SCO updates all call the same updateUI. The
                // switch requires the action to be non-null.
                switch (action) {
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CUSTOMIZE_SOUND_UPDATE":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        ((CustomizeSoundActivity) this.owner).updateUI();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 24:
                // Modes 19 and 24 through 28 delegate to the private helpers above, passing on the
                // same context and intent.
                handleEqualizerEvent(context, intent);
                return;
            case 25:
                handleFindMyEarbudsEvent(context, intent);
                return;
            case 26:
                handleFitTestEvent(context, intent);
                return;
            case 27:
                handleGamingModeEvent(context, intent);
                return;
            case 28:
                handleHearingEnhancementsEvent(context, intent);
                return;
            default: {
                com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                    NeckCalibrationActivity neckCalibrationActivity = (NeckCalibrationActivity) this.owner;
                    EarBudsInfo earbudSettings3 = Application.coreService.getEarBudsInfo();
                    // Losing either earbud interrupts calibration only when
                    // AutoUpdateModes.compare ranks calibrationState above 1. A state that
                    // compares equal to 2 stops front calibration, and any other state that passes
                    // the guard stops neck motion calibration.
                    if ((!earbudSettings3.wearingL || !earbudSettings3.wearingR) && AutoUpdateModes.compare(neckCalibrationActivity.calibrationState, 1) > 0) {
                        if (AutoUpdateModes.compare(neckCalibrationActivity.calibrationState, 2) == 0) {
                            com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "forceStopFrontCalibration");
                            neckCalibrationActivity.calibrationManager.stopFrontCalibration();
                        } else {
                            com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "forceStopNeckMotionCalibration");
                            neckCalibrationActivity.calibrationManager.stopNeckMotionCalibration();
                        }
                        // After the stop, the user is told to put both earbuds back in and speech
                        // is stopped. A NeckCalibrationStep built with 8 is then posted as the
                        // next voice guide. Finally calibrationState is set to 1, the value the
                        // guard compares against.
                        AppUtils.showToast(neckCalibrationActivity, StringRes.put_in_both_of_your_earbuds_to_continue);
                        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "stopTTS()");
                        neckCalibrationActivity.ttsManager.stopSpeaking(false);
                        NeckCalibrationActivity.postVoiceGuide(neckCalibrationActivity, new NeckCalibrationStep(neckCalibrationActivity, 8));
                        neckCalibrationActivity.calibrationState = 1;
                    }
                }
                return;
            }
        }
    }
}
