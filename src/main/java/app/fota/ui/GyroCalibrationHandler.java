/*
 * Drives one screen of the gyro calibration activity, picked by mode: 0 is the finished screen, 1
 * is calibrating, 2 is the failure screen, and any other value is the start screen. applyState
 * lays out the activity's views for that mode; in mode 1 it also starts the calibration service
 * and queues a delayed message. handleMessage turns each incoming message into a state number
 * through GyroCalibrationActivity.getMessageState and AutoUpdateModes.ordinal, then reacts per
 * mode. All state lives in the activity's fields: the dialogs, progressAnimator, messageHandler,
 * isCalibrating and calibrationState. Values this class does not handle go to CalibrationStep.
 */
package app.fota.ui;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.animation.DecelerateInterpolator;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import calibration.CalibrationService;
import callback.CalibrationCallback;
import kotlin.jvm.internal.Intrinsics;
import app.bluetooth.manager.AppUtils;
import app.core.service.BluetoothSocketConnector;
import app.setupwizard.DialogButtonListener;
import app.receiver.SettingsClickListener;
import modes.AutoUpdateModes;
import app.res.StringRes;
import calibration.CalibrationStep;
import app.bluetooth.helper.DebugLog;
import app.bluetooth.helper.TouchExpansion;

public final class GyroCalibrationHandler extends CalibrationStep {

    /**
     * Fixed at construction; it selects the branch in onPause, handleMessage and applyState.
     */
    public final int mode;
    public final GyroCalibrationActivity activity;

    public GyroCalibrationHandler(GyroCalibrationActivity activity, int mode) {
        // The activity is passed both to CalibrationStep and to this class's own field, so the two
        // share the same instance.
        super(10, activity);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only the calibrating and failure states have a dialog; onPause dismisses it. The reference is
     * kept, so a later isShowing() check sees the dialog as not showing and builds a new one.
     */
    @Override
    public void onPause() {
        GyroCalibrationActivity gyroCalibrationActivity = this.activity;
        switch (this.mode) {
            case 1: {
                DebugLog.d();
                Dialog dialog = gyroCalibrationActivity.errorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                DebugLog.d();
                Dialog dialog = gyroCalibrationActivity.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            // Modes 0 and any other value have no dialog of their own here, so CalibrationStep's
            // handling applies.
            default:
                super.onPause();
                return;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            // Finished screen: state 0 logs SET0091 and closes the activity. State 1 logs SET0090
            // and still falls through to CalibrationStep, so only state 0 is fully consumed here.
            case 0: {
                int state = AutoUpdateModes.ordinal(GyroCalibrationActivity.getMessageState(this.activity, message));
                if (state == 0) {
                    SamsungAnalyticsUtil.sendEvent("SET0091", "SET009", null, null);
                    this.activity.finish();
                    return true;
                } else if (state != 1) {
                    return super.handleMessage(message);
                } else {
                    SamsungAnalyticsUtil.sendEvent("SET0090", "SET009", null, null);
                    return super.handleMessage(message);
                }
            }
            // Calibrating screen: the state is logged through AppUtils.describeState, then derived
            // a second time for the switch.
            case 1: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                DebugLog.e(AppUtils.describeState(GyroCalibrationActivity.getMessageState(gyroCalibrationActivity, message)));
                switch (AutoUpdateModes.ordinal(GyroCalibrationActivity.getMessageState(gyroCalibrationActivity, message))) {
                    case 1: {
                        SamsungAnalyticsUtil.sendEvent("SET0070", "SET007", null, null);
                        DebugLog.d();
                        Dialog dialog = gyroCalibrationActivity.errorDialog;
                        // The isShowing check stops repeated state-1 messages from stacking
                        // dialogs. A dialog that was dismissed keeps its reference but fails this
                        // check, so a fresh one is built.
                        if (dialog != null && dialog.isShowing()) {
                            return true;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(gyroCalibrationActivity);
                        builder.setMessage(StringRes.stop_calibrating_your_earbuds);
                        // The negative button keeps calibrating through DialogButtonListener(11).
                        // The positive button hands off to GyroDialogClickListener with mode 0.
                        // The new dialog replaces the stored errorDialog.
                        builder.setNegativeButton(StringRes.back_calibrating, new DialogButtonListener(11));
                        builder.setPositiveButton(StringRes.stop_calibrating, new GyroDialogClickListener(gyroCalibrationActivity, 0));
                        gyroCalibrationActivity.errorDialog = builder.show();
                        return true;
                    }
                    case 2:
                        gyroCalibrationActivity.finish();
                        return true;
                    // States 3 and 6 drop any queued messages with what 7, then run the shared
                    // finish-progress animation.
                    case 3:
                    case 6:
                        DebugLog.d();
                        gyroCalibrationActivity.messageHandler.removeMessages(7);
                        GyroCalibrationActivity.animateProgressToComplete(gyroCalibrationActivity);
                        return true;
                    // Cancels any running animator first so two animators never drive the bar at
                    // once. The bar then eases from its current value to 250 over 200 ms; at 100
                    // it would run 100→250.
                    case 4: {
                        ValueAnimator valueAnimator = gyroCalibrationActivity.progressAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        gyroCalibrationActivity.progressAnimator = ValueAnimator.ofInt(gyroCalibrationActivity.progressBar.getProgress(), 250);
                        gyroCalibrationActivity.progressAnimator.setDuration(200);
                        gyroCalibrationActivity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        gyroCalibrationActivity.progressAnimator.addUpdateListener(new GyroAnimatorUpdateListener(gyroCalibrationActivity, 0));
                        gyroCalibrationActivity.progressAnimator.addListener(new GyroAnimatorListener(gyroCalibrationActivity, 0));
                        gyroCalibrationActivity.progressAnimator.start();
                        return true;
                    }
                    case 5: {
                        // -1 is Activity.RESULT_OK, overriding the 0 (RESULT_CANCELED) set when
                        // calibration began.
                        gyroCalibrationActivity.setResult(-1);
                        DebugLog.d();
                        gyroCalibrationActivity.messageHandler.removeMessages(7);
                        ValueAnimator valueAnimator = gyroCalibrationActivity.progressAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        // Same pattern as state 4, but it runs to 1000, the full value the
                        // finished screen also shows. From 250 that is 250→1000 in 200 ms, and it
                        // uses listener modes 2 and 1 instead of 0 and 0.
                        gyroCalibrationActivity.progressAnimator = ValueAnimator.ofInt(gyroCalibrationActivity.progressBar.getProgress(), 1000);
                        gyroCalibrationActivity.progressAnimator.setDuration(200);
                        gyroCalibrationActivity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        gyroCalibrationActivity.progressAnimator.addUpdateListener(new GyroAnimatorUpdateListener(gyroCalibrationActivity, 2));
                        gyroCalibrationActivity.progressAnimator.addListener(new GyroAnimatorListener(gyroCalibrationActivity, 1));
                        gyroCalibrationActivity.progressAnimator.start();
                        return true;
                    }
                    case 7:
                        DebugLog.d();
                        DebugLog.d();
                        // Like states 3 and 6, but it also stops the calibration service and
                        // clears isCalibrating before animating.
                        gyroCalibrationActivity.messageHandler.removeMessages(7);
                        ((CalibrationService) gyroCalibrationActivity.gyroCalibrator.target).stop();
                        gyroCalibrationActivity.isCalibrating = false;
                        GyroCalibrationActivity.animateProgressToComplete(gyroCalibrationActivity);
                        return true;
                    default:
                        return super.handleMessage(message);
                }
            }
            // Failure screen: state 0 logs SET0082 and starts a new attempt through
            // startCalibrationIfReady. State 1 only logs SET0080 before deferring to
            // CalibrationStep.
            case 2: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                int state = AutoUpdateModes.ordinal(GyroCalibrationActivity.getMessageState(gyroCalibrationActivity, message));
                if (state == 0) {
                    SamsungAnalyticsUtil.sendEvent("SET0082", "SET008", null, null);
                    GyroCalibrationActivity.startCalibrationIfReady(gyroCalibrationActivity);
                    return true;
                } else if (state != 1) {
                    return super.handleMessage(message);
                } else {
                    SamsungAnalyticsUtil.sendEvent("SET0080", "SET008", null, null);
                    return super.handleMessage(message);
                }
            }
            // Start screen: the same shape as the failure screen, under the SET006 event ids.
            default: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                int state = AutoUpdateModes.ordinal(GyroCalibrationActivity.getMessageState(gyroCalibrationActivity, message));
                if (state == 0) {
                    SamsungAnalyticsUtil.sendEvent("SET0061", "SET006", null, null);
                    GyroCalibrationActivity.startCalibrationIfReady(gyroCalibrationActivity);
                    return true;
                } else if (state != 1) {
                    return super.handleMessage(message);
                } else {
                    SamsungAnalyticsUtil.sendEvent("SET0060", "SET006", null, null);
                    return super.handleMessage(message);
                }
            }
        }
    }

    @Override
    public final void applyState() {
        // Visibility values are the View constants: 0 VISIBLE, 4 INVISIBLE (still takes space) and
        // 8 GONE.
        switch (this.mode) {
            case 0: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                gyroCalibrationActivity.descriptionFrame.setVisibility(4);
                gyroCalibrationActivity.progressFrame.setVisibility(0);
                gyroCalibrationActivity.progressText.setText(StringRes.earbuds_calibrated);
                gyroCalibrationActivity.progressGuideText.setText(StringRes._360_audio_is_good_to_go);
                gyroCalibrationActivity.getHelpText.setVisibility(8);
                // The bar is pinned at 1000, the same full value the state-5 animation runs to.
                gyroCalibrationActivity.progressBar.setProgress(1000);
                gyroCalibrationActivity.startButton.setText(StringRes.button_done);
                gyroCalibrationActivity.startButton.setVisibility(0);
                GyroCalibrationActivity.updateProgressColors(gyroCalibrationActivity, false);
                SamsungAnalyticsUtil.sendPage("SET009");
                return;
            }
            case 1: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                gyroCalibrationActivity.descriptionFrame.setVisibility(4);
                gyroCalibrationActivity.progressFrame.setVisibility(0);
                gyroCalibrationActivity.progressText.setText(StringRes.calibrating_your_earbuds);
                gyroCalibrationActivity.progressGuideText.setText(StringRes.keep_the_earbuds_still);
                gyroCalibrationActivity.getHelpText.setVisibility(8);
                // The bar restarts at 0 and the start button is hidden while calibration runs.
                gyroCalibrationActivity.progressBar.setProgress(0);
                gyroCalibrationActivity.startButton.setVisibility(8);
                GyroCalibrationActivity.updateProgressColors(gyroCalibrationActivity, false);
                DebugLog.d();
                BluetoothSocketConnector gyroCalibrator = gyroCalibrationActivity.gyroCalibrator;
                CalibrationCallback callback = gyroCalibrationActivity.stateCallback;
                gyroCalibrator.getClass();
                // Fails fast, naming "callback", if the activity's stateCallback is null, before
                // anything is sent to the service.
                Intrinsics.checkNotNull(callback, "callback");
                // The service gets a fresh BluetoothSocketConnector whose target is the state
                // callback, not the activity's gyroCalibrator wrapper itself.
                BluetoothSocketConnector callbackHolder = new BluetoothSocketConnector();
                callbackHolder.target = callback;
                ((CalibrationService) gyroCalibrator.target).start(callbackHolder);
                DebugLog.d();
                Handler handler = gyroCalibrationActivity.messageHandler;
                // Queues a message 7000 ms ahead, built from AutoUpdateModes.ordinal(8);
                // handleMessage later clears what-7 messages with removeMessages(7).
                handler.sendMessageDelayed(handler.obtainMessage(AutoUpdateModes.ordinal(8)), 7000);
                // 0 is RESULT_CANCELED, so leaving mid-calibration reports failure until state 5
                // sets RESULT_OK.
                gyroCalibrationActivity.setResult(0);
                gyroCalibrationActivity.isCalibrating = true;
                SamsungAnalyticsUtil.sendPage("SET007");
                return;
            }
            case 2: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                // calibrationState counts failures (the log names it mCountFailure) and is raised
                // each time this screen is laid out.
                gyroCalibrationActivity.calibrationState++;
                DebugLog.e("mCountFailure : " + gyroCalibrationActivity.calibrationState);
                gyroCalibrationActivity.descriptionFrame.setVisibility(4);
                gyroCalibrationActivity.progressFrame.setVisibility(0);
                gyroCalibrationActivity.progressText.setText(StringRes.couldnt_calibrate_earbuds);
                gyroCalibrationActivity.progressGuideText.setText(StringRes.movement_was_detected);
                // The help text appears from the third failure on: a count of 1 or 2 gives GONE
                // (8), and 3 or more gives VISIBLE (0).
                gyroCalibrationActivity.getHelpText.setVisibility(gyroCalibrationActivity.calibrationState >= 3 ? 0 : 8);
                // Wraps the help text in TouchExpansion and attaches SettingsClickListener mode 3
                // with this step.
                new TouchExpansion(gyroCalibrationActivity.getHelpText, 0).expand2(new SettingsClickListener(3, this));
                gyroCalibrationActivity.progressBar.setProgress(1000);
                gyroCalibrationActivity.startButton.setText(StringRes.try_again);
                gyroCalibrationActivity.startButton.setVisibility(0);
                // true is passed only from the failure screen; every other mode passes false.
                GyroCalibrationActivity.updateProgressColors(gyroCalibrationActivity, true);
                SamsungAnalyticsUtil.sendPage("SET008");
                return;
            }
            default: {
                GyroCalibrationActivity gyroCalibrationActivity = this.activity;
                // The reverse of the other screens: the description shows and the progress frame
                // is hidden but keeps its layout space.
                gyroCalibrationActivity.descriptionFrame.setVisibility(0);
                gyroCalibrationActivity.progressFrame.setVisibility(4);
                gyroCalibrationActivity.getHelpText.setVisibility(8);
                gyroCalibrationActivity.startButton.setText(StringRes.button_start);
                gyroCalibrationActivity.startButton.setVisibility(0);
                GyroCalibrationActivity.updateProgressColors(gyroCalibrationActivity, false);
                SamsungAnalyticsUtil.sendPage("SET006");
                return;
            }
        }
    }
}
