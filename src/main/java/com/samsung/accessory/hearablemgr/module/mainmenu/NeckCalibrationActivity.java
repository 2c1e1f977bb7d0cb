/*
 * Runs the neck posture calibration screen. onCreate points the shared calibrator's listener at
 * progressListener, builds a calibration step with this activity, and registers a receiver for
 * core service status updates. Calibration states travel as uiHandler messages whose what is the
 * state's ordinal, and getCalibrationState maps a message back to a state. Progress is shown by
 * animating the bar toward ten times the reported percent, while a voice queue and a completion
 * chime give audio cues. calibrationState starts at 1; the back key posts state 2 instead of
 * finishing, and onDestroy cancels only when the state ranks above 1.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import aboutmenu.listeners.AccessibilityLabelDelegate;

import app.callstate.AlarmQueue;
import app.callstate.NotificationMessage;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import animation.AnimatorUpdateDispatcher;

import base.BaseActivity;

import app.broadcast.FmmTask;
import app.broadcast.MultiEventReceiver;

import callback.MessageCallback;

import click.ClickDispatcher;

import compat.ReceiverCompat;

import app.core.service.NeckPostureHelper;

import app.receiver.SettingsClickListener;

import modes.AutoUpdateModes;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import res.RawRes;
import app.res.StringRes;

import calibration.CalibrationStep;

import support.RetailExperienceAppSupport;

import app.fota.ui.NeckCalibrationClickListener;
import app.fota.ui.NeckCalibrationStep;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.TouchExpansion;

import app.zenith.ZenithHelper;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.internal.e_2;
import com.samsung.accessory.hearablemgr.Application;

public class NeckCalibrationActivity extends BaseActivity {
    public static final int resultCodeNone = 0;
    /**
     * Fetched in onCreate from NeckPostureHelper.getCalibrator2(); its listener is cleared in
     * onDestroy only if it still holds progressListener.
     */
    public RetailExperienceAppSupport calibrationManager;
    public CalibrationStep voiceGuide;
    public Button startButton;
    public LottieAnimationView animationView;
    /**
     * Chooses the accessibility delegate in updateAccessibilityDelegate (2 when true, 3 when
     * false); onResume resets it to false.
     */
    public boolean isAnimationPaused = false;
    public TextView progressText;
    public TextView progressGuideText;
    public TextView descriptionText;
    public SeslProgressBar progressBar;
    public View frameDescription;
    public View frameProgress;
    public AlertDialog stopDialog;
    public Context appContext;

    // UI animators
    public ValueAnimator progressAnimator;

    /**
     * Shared queue taken from the application's notification core service; startTTS enqueues into
     * it and onDestroy stops it through stopTTS.
     */
    public AlarmQueue ttsManager;
    /**
     * Bound to the creating thread's looper, so every state message and posted voice step runs on
     * that thread in queue order.
     */
    public final Handler uiHandler = new Handler(Looper.myLooper(), new MessageCallback(5, this));

    public final e_2 progressListener = new e_2(11, this);
    public MediaPlayer chimePlayer;

    public final MultiEventReceiver statusReceiver = new MultiEventReceiver(29, this);

    /**
     * 1 is the resting value, and cancelCalibration restores it; onDestroy tests whether the state
     * compares above it.
     */
    public int calibrationState = 1;

    /**
     * Queued state-7 messages are dropped before the reset so none of them fires after the cancel.
     */
    public final void cancelCalibration() {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "cancelNeckCalibratorCal");
        removePendingMessages();
        calibrationState = 1;
    }

    /**
     * Makes the animation visible, then installs a delegate that matches the paused flag. A
     * missing lottie view makes setVisibility throw a NullPointerException, which is caught and
     * printed.
     */
    public final void updateAccessibilityDelegate() {
        try {
            animationView.setVisibility(View.VISIBLE);
            if (isAnimationPaused) {
                animationView.setAccessibilityDelegate(new AccessibilityLabelDelegate(2));
                return;
            }
            animationView.setAccessibilityDelegate(new AccessibilityLabelDelegate(3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through onBackPressed, so it takes the same state-2 path as
        // the back key.
        onBackPressed();
        return true;
    }


    /**
     * Pausing keeps the animator's current value, so a later resume continues from there; nothing
     * happens before the first animateProgress.
     */
    public final void pauseProgressAnimator() {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "calibratorAnimatorPause()");
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.pause();
        }

    }


    // Removes pending handler messages of state 7
    public final void removePendingMessages() {
        // Only messages with what 7 are removed; other queued states are still delivered.
        uiHandler.removeMessages(7);
    }

    public final void sendStateNow(int state) {
        // Even a zero delay goes through the queue, so the state is handled after messages already
        // waiting, not inline.
        sendStateDelayed(0, state);
    }

    public final void sendStateDelayed(long delay, int state) {
        // The message what is the ordinal of state, which getCalibrationState indexes back into
        // AutoUpdateModes.values(10).
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(AutoUpdateModes.ordinal(state)), delay);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity here; state 2
        // is queued instead.
        sendStateDelayed(0, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that finishing without a later setResult reports 0, the value of
        // RESULT_CANCELED.
        setResult(resultCodeNone);
        setContentView(LayoutRes.activity_neck_calibration);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));

        appContext = getApplicationContext();
        ZenithHelper.initialize();
        this.animationView = this.findViewById(IdRes.lottie_animation);
        if (animationView != null) {
            animationView.setOnClickListener(new ClickDispatcher(27, this));
        }

        calibrationManager = NeckPostureHelper.getCalibrator2();

        calibrationManager.listener = progressListener;

        frameDescription = findViewById(IdRes.frame_description);
        frameProgress = findViewById(IdRes.frame_progress);
        progressText = findViewById(IdRes.text_progress);
        progressGuideText = findViewById(IdRes.text_progress_guide);
        progressBar = findViewById(IdRes.progress_bar);
        descriptionText = (TextView) findViewById(IdRes.text_description);
        String temp = getString(StringRes.neck_earbud_calibration_description_01);
        // format with no arguments still processes specifiers, so a "%%" in the resource becomes
        // "%".
        descriptionText.setText(String.format(temp));

        startButton = findViewById(IdRes.button_start);
        new TouchExpansion(startButton, 0).expand2(new SettingsClickListener(4, this));

        NeckCalibrationStep step = new NeckCalibrationStep(this, 8);
        voiceGuide = step;
        step.applyStepUi();

        // Must be assigned before any step can call startTTS, and onDestroy relies on it through
        // stopTTS.
        this.ttsManager = Application.notificationCoreService.alarmQueue;

        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        ReceiverCompat.registerReceiver(this, statusReceiver, statusFilter, null, 4);

        updateAccessibilityDelegate();
    }

    @Override
    public final void onDestroy() {
        // Teardown order: voice guide exit, release the chime, stop TTS, cancel only a running
        // state, dismiss the stop dialog, detach the calibrator listener, then unregister.
        if (voiceGuide != null) {
            voiceGuide.onStepExit();
        }
        stopChime();
        stopTTS();
        // States ranking above the resting value 1 are treated as in progress and cancelled; at 1
        // nothing is cancelled.
        if (AutoUpdateModes.compare(calibrationState, 1) > 0) {
            cancelCalibration();
        }
        if (stopDialog != null) {
            stopDialog.dismiss();
        }
        // The reminder screen also replaces this listener on the same calibrator, so it is cleared
        // only when it is still ours.
        if (calibrationManager != null && calibrationManager.listener == progressListener) {
            calibrationManager.listener = null;
        }
        // Pairs with the registration in onCreate, which covers the activity's whole life.
        unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (animationView != null) {
            // The flag reset and delegate refresh happen only when the layout supplied a lottie
            // view.
            animationView.e();
            isAnimationPaused = false;
            updateAccessibilityDelegate();
        }

        SamsungAnalyticsUtil.sendPage("SET011");
    }

    // Maps a handler message to its calibration state, 10 when the message is out of range
    public static int getCalibrationState(NeckCalibrationActivity activity, Message message) {
        // Any Throwable while indexing, for example a what past the end of the array, leaves the
        // fallback 10.
        int state = 10;
        try {
            state = AutoUpdateModes.values(10)[message.what];
        } catch (Throwable e) {
        }

        return state;
    }


    // Start progress UI related methods

    public static void updateProgressColor(NeckCalibrationActivity activity, boolean isFailure) {
        // Failure turns both the text and the bar tint red; otherwise the text gets the progress
        // color and the bar the primary color.
        activity.progressText.setTextColor(ColorStateList.valueOf(activity.getColor(isFailure ? ColorRes.color_calibration_red : ColorRes.color_calibration_text_progress)));
        activity.progressBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(isFailure ? ColorRes.color_calibration_red : ColorRes.color_primary)));
    }

    // Hide stop dialog if present
    public static void hideStopDialog(NeckCalibrationActivity activity) {
        if (activity.stopDialog != null) {
            // dismiss() keeps the reference, so stopDialog stays non-null. showStopDialog then checks
            // isShowing rather than null.
            activity.stopDialog.dismiss();
        }
    }

    public static void showStopDialog(NeckCalibrationActivity activity) {
        // Pausing the bar and dropping state-7 messages keeps calibration from advancing while the
        // question is open.
        activity.pauseProgressAnimator();
        activity.removePendingMessages();
        // A new dialog is built only when none is showing, so repeated back presses do not stack
        // dialogs. It is not cancelable, so one of the two buttons must close it.
        if (activity.stopDialog == null || !activity.stopDialog.isShowing()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            dialogBuilder.setMessage(StringRes.stop_calibrating_your_earbuds);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNegativeButton(StringRes.back_calibrating, new NeckCalibrationClickListener(activity, 0));
            dialogBuilder.setPositiveButton(StringRes.stop_calibrating, new NeckCalibrationClickListener(activity, 1));
            activity.stopDialog = dialogBuilder.show();
        }
    }

    public static void animateProgress(NeckCalibrationActivity activity, int progress) {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "calibratorAnimator : " + progress);

        // Changing progress accuracy to 1/10 of a percent or 0.1%
        int progressMax = progress * 10;

        // Cancel the running animator, if any
        if (activity.progressAnimator != null) {
            // A new report cancels the old animation mid-way, and the next animation starts from
            // wherever the bar stopped.
            activity.progressAnimator.cancel();
        }

        // Example: with the bar at 250 and progress 40, the bar animates from 250 to 400 over 5000
        // ms, slowing toward the end.
        activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.getProgress(), progressMax);
        activity.progressAnimator.setDuration(5000); //ms
        activity.progressAnimator.setInterpolator(new DecelerateInterpolator());
        activity.progressAnimator.addUpdateListener(new AnimatorUpdateDispatcher(7, activity));
        activity.progressAnimator.start();
    }


    // End progress UI related methods

    // Media related methods
    public static void startTTS(NeckCalibrationActivity activity, String ttsText) {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "startTTS()");
        // Only the third argument carries the spoken text; the other values are fixed for every
        // guide message.
        NotificationMessage ttsMsg = new NotificationMessage(4869, "", ttsText, "", "", 0L);
        activity.ttsManager.enqueue(ttsMsg);
        // Playback starts only when the queue has items and no call is active; otherwise the text
        // stays queued.
        if (activity.ttsManager.getCount() > 0 && activity.ttsManager != null && !Util.isCalling()) {
            AlarmQueue queue = activity.ttsManager;
            if (queue != null) {
                queue.start(activity.appContext, false);
            }
        }
    }

    private void stopTTS() {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "stopTTS()");
        ttsManager.stop(false);
    }

    public static void playChime2(NeckCalibrationActivity activity) {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "playChime()");
        // Created on first use and reused on later calls until stopChime releases it.
        if (activity.chimePlayer == null) {
            activity.chimePlayer = MediaPlayer.create(activity, RawRes.neck_calibration_complete);
        }

        activity.chimePlayer.start();
    }

    private void stopChime() {
        com.bumptech.glide.e_2.s("Zenith_NeckCalibrationActivity", "stopChime()");
        if (chimePlayer != null) {
            // Nulling after release makes the next playChime2 create a fresh player instead of
            // using a released one.
            chimePlayer.release();
            chimePlayer = null;
        }
    }

    public static void postVoiceGuide(NeckCalibrationActivity activity, CalibrationStep step) {
        // Posting runs the step on the handler's thread after messages already queued there.
        activity.uiHandler.post(new FmmTask(activity, 24, step));
    }
}
