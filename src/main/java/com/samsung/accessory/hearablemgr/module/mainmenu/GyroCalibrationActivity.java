/*
 * Runs the earbud gyro calibration screen, which shows a description, a start button and a
 * progress bar whose colours switch between normal and red. Screen changes travel as messages on
 * messageHandler: sendStateMessage and onBackPressed encode a state with AutoUpdateModes.ordinal,
 * and getMessageState maps a message id back to a state for the MessageCallback bound to this
 * activity. startCalibrationIfReady posts calibration work only when the connection and earbud
 * placement checks pass. The GyroCalibrationHandler held as calibrationPresenter applies the first
 * state at the end of onCreate, and onDestroy pauses it and stops the calibration service if a run
 * is still marked active.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import callback.MessageCallback;

import base.BaseActivity;

import calibration.CalibrationService;

import callback.CalibrationCallback;

import app.core.service.BluetoothSocketConnector;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.bluetooth.helper.DebugLog;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.TouchExpansion;

import app.broadcast.FmmTask;

import app.fota.ui.GyroAnimatorListener;
import app.fota.ui.GyroAnimatorUpdateListener;
import app.fota.ui.GyroCalibrationHandler;

import app.log.Logger2;

import com.bumptech.glide.c_2;

import modes.AutoUpdateModes;

import calibration.CalibrationStep;

import app.receiver.SettingsClickListener;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import res.PluralsRes;
import app.res.StringRes;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;

import com.samsung.accessory.hearablemgr.Application;

public class GyroCalibrationActivity extends BaseActivity {
    /**
     * Masking the class hash with 0xFFFF keeps the code in 0..65535, the range Android activity
     * request codes must fit.
     */
    public static final int requestCode = GyroCalibrationActivity.class.hashCode() & 0xFFFF;
    public View descriptionFrame;
    public View progressFrame;
    public TextView progressText;
    public TextView progressGuideText;
    public SeslProgressBar progressBar;
    public TextView descriptionText;
    public TextView getHelpText;
    public Button startButton;
    public ValueAnimator progressAnimator;
    public AlertDialog errorDialog;
    public AlertDialog confirmDialog;
    public BluetoothSocketConnector gyroCalibrator;
    public CalibrationStep calibrationPresenter;
    /**
     * Set elsewhere while a run is in progress; onDestroy reads it to decide whether the service
     * must be stopped.
     */
    public boolean isCalibrating = false;
    public int calibrationState = 0;
    /**
     * Bound to the looper of the thread that builds the activity, so every state message is
     * handled there by the MessageCallback, in the order it was queued.
     */
    public final Handler messageHandler = new Handler(Looper.myLooper(), new MessageCallback(4, this));
    public final CalibrationCallback stateCallback = new CalibrationCallback(3, this);

    /**
     * One flag drives both views: on error the text and the bar tint both turn red, otherwise the
     * text takes the progress text colour and the bar the primary colour.
     */
    public static void updateProgressColors(GyroCalibrationActivity activity, boolean isError) {
        activity.progressText.setTextColor(ColorStateList.valueOf(activity.getColor(isError ? ColorRes.color_calibration_red
                : ColorRes.color_calibration_text_progress)));
        activity.progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(isError ? ColorRes.color_calibration_red
                : ColorRes.color_primary)));
    }

    public static void animateProgressToComplete(GyroCalibrationActivity activity) {
        ValueAnimator progressAnimator = activity.progressAnimator;
        if (progressAnimator != null) {
            // The running animator is cancelled first so two animators never drive the bar at
            // once.
            progressAnimator.cancel();
        }
        // Animates from wherever the bar is now to 1000, so a bar at 600 sweeps 600 to 1000 in 200
        // ms, slowing near the end.
        activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.getProgress(), 1000);
        activity.progressAnimator.setDuration(200L);
        activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
        activity.progressAnimator.addUpdateListener(new GyroAnimatorUpdateListener(activity, 1));
        activity.progressAnimator.addListener(new GyroAnimatorListener(activity, 2));
        activity.progressAnimator.start();
    }

    // Maps the message id back to its state; falls back to 9 when the id is out of range.
    public static int getMessageState(GyroCalibrationActivity activity, Message message) {
        int state = 9;
        try {
            // message.what is used as an index into the array from AutoUpdateModes.values(9),
            // pairing with sendStateMessage, which builds the id with AutoUpdateModes.ordinal.
            state = AutoUpdateModes.values(9)[message.what];
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
        return state;
    }

    /**
     * Starts only if the service is connected, its extended status is ready, the case is detected
     * and both placement values equal 3; with placementL 3 and placementR 2 it passes the "put
     * both earbuds in the case" string to c_2.u0 instead.
     */
    public static void startCalibrationIfReady(GyroCalibrationActivity activity) {
        DebugLog.d();
        CoreService coreService = Application.coreService;
        EarBudsInfo settings = coreService.getEarBudsInfo();
        boolean ready = coreService.isConnected() && coreService.isExtendedStatusReady() && settings.caseDetected
                && settings.placementL == 3 && settings.placementR == 3;
        DebugLog.e(String.valueOf(ready));
        if (ready) {
            GyroCalibrationHandler handler = new GyroCalibrationHandler(activity, 1);
            // The calibration handler is wrapped in an FmmTask and posted, so it runs on the
            // handler's looper after the current message finishes rather than inside this call.
            activity.messageHandler.post(new FmmTask(activity, 23, handler));
        } else {
            c_2.u0(activity, activity.getString(StringRes.put_both_earbuds_in_the_case_to_start));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DebugLog.d();
        super.onCreate(savedInstanceState);
        // Result 0 is RESULT_CANCELED; the caller sees that unless a later step sets another
        // result.
        setResult(0);
        setContentView(LayoutRes.activity_gyro_calibration);
        setToolbar(findViewById(IdRes.toolbar));
        DebugLog.d();
        // The calibrator is fetched once here; onDestroy casts its target to CalibrationService to
        // stop a run.
        BluetoothSocketConnector gyroCalibrator = Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl.gyroCalibrator;
        Logger2.logInfo("getGyroCalibrator() : ", Util.toSimpleString(gyroCalibrator), "Zenith_SpatialSensorManagerImpl");
        this.gyroCalibrator = gyroCalibrator;
        this.descriptionFrame = findViewById(IdRes.frame_description);
        this.progressFrame = findViewById(IdRes.frame_progress);
        this.progressText = findViewById(IdRes.text_progress);
        this.progressGuideText = findViewById(IdRes.text_progress_guide);
        this.progressBar = findViewById(IdRes.progress_bar);
        this.descriptionText = findViewById(IdRes.text_description);
        // Quantity 5 picks the plural form for five and also fills the format argument; the second
        // paragraph follows after a blank line.
        String description1 = getResources().getQuantityString(PluralsRes.earbud_calibration_description_01, 5, 5);
        this.descriptionText.setText(description1 + "\n\n" + getString(StringRes.earbud_calibration_description_02));
        this.getHelpText = findViewById(IdRes.text_get_help);
        SpannableString helpText = new SpannableString(this.getHelpText.getText());
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the underline covers the whole help text.
        helpText.setSpan(new UnderlineSpan(), 0, helpText.length(), 33);
        this.getHelpText.setText(helpText);
        Button button = findViewById(IdRes.button_start);
        this.startButton = button;
        new TouchExpansion(button, 0).expand2(new SettingsClickListener(2, this));
        GyroCalibrationHandler gyroCalibrationHandler = new GyroCalibrationHandler(this, 3);
        this.calibrationPresenter = gyroCalibrationHandler;
        // Called last, after every view field and the presenter field are assigned.
        gyroCalibrationHandler.applyState();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        DebugLog.d();
        // Up navigation reuses the back path, so both end in the same state 2 message.
        onBackPressed();
        return true;
    }

    public final void sendStateMessage(int state) {
        // A zero delay still queues the message, so it is handled on a later loop pass, never
        // inside the caller.
        this.messageHandler.sendMessageDelayed(this.messageHandler.obtainMessage(AutoUpdateModes.ordinal(state)), 0L);
    }

    @Override
    public final void onDestroy() {
        DebugLog.d();
        CalibrationStep calibrationStep = this.calibrationPresenter;
        if (calibrationStep != null) {
            // The presenter is paused before the activity goes away, even when no calibration is
            // running.
            calibrationStep.onPause();
        }
        if (this.isCalibrating) {
            DebugLog.d();
            DebugLog.d();
            // Pending messages with id 7 are dropped before the service stops, so none reach the
            // activity after teardown.
            this.messageHandler.removeMessages(7);
            ((CalibrationService) this.gyroCalibrator.target).stop();
            // Clearing the flag keeps a later check from stopping the service a second time.
            this.isCalibrating = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        DebugLog.d();
        // The default back behaviour is not called; the activity does not finish here but queues
        // state 2 for the message handler to act on.
        this.messageHandler.sendMessageDelayed(this.messageHandler.obtainMessage(AutoUpdateModes.ordinal(2)), 0L);
    }

}
