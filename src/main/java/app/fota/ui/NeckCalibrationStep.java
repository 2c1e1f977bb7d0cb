/*
 * Drives a multi-screen earbud calibration flow, where each instance stands for one screen picked
 * by an integer id. The host activity calls applyStepUi to set its views for that id, sends
 * incoming messages to handleStepMessage, and calls onStepExit when the step is left. A step moves
 * on by building a new instance with the next id and handing it to
 * NeckCalibrationActivity.postVoiceGuide. The normal path, as the numbered log labels show, is
 * ready screen, 1, 2, 3, 6, 7, 5. Failure leads to 0 or 4, and a retry from there re-enters 2 or
 * 7. Steps 2 and 7 start the calibrator through its Handler and write the activity's
 * calibrationState field.
 */
package app.fota.ui;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.bluetooth.manager.AppUtils;
import app.calibrator.FrontCalibrator;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.headtracking.NeckMotionCalibrator;
import app.res.StringRes;
import app.res.PluralRes;
import modes.AutoUpdateModes;
import calibration.CalibrationStep;
import tasks.ActivityRunnable;
import app.zenith.ZenithHelper;
import com.bumptech.glide.e_2;

/**
 * One class covers every screen; each method switches on stepId. Any id outside 0 to 7, including
 * the 8 that steps 2 and 7 post, lands in the default branches, which show the ready-to-start
 * screen.
 */
public final class NeckCalibrationStep extends CalibrationStep {

    /**
     * Chooses the branch in every method: 0 and 4 are retry screens after a failure, 1 to 3 cover
     * the front phase, 6 and 7 the neck-motion phase, and 5 the final completion screen.
     */
    public final int stepId;

    /**
     * The activity whose views, calibration manager and message helpers every branch reads and
     * changes; each transition passes this same activity to the new step.
     */
    public final NeckCalibrationActivity activity;

    private final void onStepEnter() {
    }

    private final void onStepLeave() {
    }

    /**
     * The first argument to super is always 11, whatever the step id. The activity is also passed
     * to the base class, and this class keeps its own typed copy to reach the activity's fields.
     */
    public NeckCalibrationStep(NeckCalibrationActivity activity, int stepId) {
        super(11, activity);
        this.stepId = stepId;
        this.activity = activity;
    }

    /**
     * Runs when the flow leaves this step.
     */
    @Override
    public void onStepExit() {
        // For the in-progress and completion screens, any stop dialog still shown is hidden. The
        // two retry screens do nothing. Any other id, such as the ready screen, uses the base
        // behaviour.
        switch (this.stepId) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                // Returns right away, so super.onStepExit is not called for these ids.
                NeckCalibrationActivity.hideStopDialog(this.activity);
                return;
            // The retry screens return without hiding the dialog and without calling super.
            case 0:
            case 4:
                return;
            default:
                super.onStepExit();
        }
    }

    /**
     * Sets the activity's views for the current step. Some branches also start timers or
     * calibrator work. Each branch ends with updateProgressColor; only the two retry screens pass
     * true.
     */
    @Override
    public final void applyStepUi() {
        NeckCalibrationActivity activity = this.activity;
        switch (this.stepId) {
            // Retry screen after the front phase fails or times out. Its button message is handled
            // in handleStepMessage and goes back to step 2.
            case 0:
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.progressText.setText(StringRes.couldnt_calibrate_earbuds);
                activity.progressGuideText.setText(StringRes.neck_earbud_calibration_description_03);
                // Both retry screens and the completion screen set the bar to 1000, while the
                // steps that are running reset it to 0.
                activity.progressBar.setProgress(1000);
                activity.startButton.setText(StringRes.try_again);
                activity.startButton.setVisibility(View.VISIBLE);
                NeckCalibrationActivity.updateProgressColor(activity, true);
                return;
            // Short ready screen before the front phase. It hides the guide text and the button so
            // the user cannot act during the wait.
            case 1:
                e_2.s("Zenith_NeckCalibrationActivity", "2. StepCalibrating");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.progressText.setText(StringRes.ready);
                activity.progressGuideText.setVisibility(View.GONE);
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.updateProgressColor(activity, false);
                // After 1000 ms an ActivityRunnable built with 4 and this step is run on a Handler
                // for the current thread's Looper. This is the only delayed work that applyStepUi
                // schedules itself rather than through the activity.
                new Handler().postDelayed(new ActivityRunnable(4, this), 1000L);
                return;
            // Front phase: shows the guide text and tells the calibrator to start.
            case 2:
                e_2.s("Zenith_NeckCalibrationActivity", "3. StepFrontCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.progressText.setText(StringRes.calibrating_your_earbuds);
                // getQuantityString uses 10 both to choose the plural form and as the format
                // argument, so the text is built from quantity 10.
                activity.progressGuideText.setText(
                        activity.getResources().getQuantityString(PluralRes.neck_earbud_calibration_description_02, 10, Integer.valueOf(10)));
                activity.progressGuideText.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.updateProgressColor(activity, false);
                e_2.s(
                        "Zenith_NeckCalibrationActivity",
                        "startFrontCalibration()");
                // The calibrator is reached through the activity's calibration manager and cast to
                // FrontCalibrator. If the calibrator or its handler is null, no start message goes
                // out, but the 30-second call below still runs.
                FrontCalibrator frontCalibrator = (FrontCalibrator) activity.calibrationManager.frontCalibrator;
                if (frontCalibrator != null) {
                    ZenithHelper.logInfo("hpt_Calibrator", "CalibrationFrontModeStart");
                    Handler frontHandler = frontCalibrator.handler;
                    if (frontHandler != null) {
                        // Message 1 starts this phase. Step 7 uses 3 on the same handler, and
                        // steps 3 and 5 send 9 and 10.
                        frontHandler.sendEmptyMessage(1);
                    }
                }

                // Queues state 8 with a 30000 ms delay on the activity. Step 7 makes the same
                // call.
                activity.sendStateDelayed(30000L, 8);
                // Records which phase is running: 2 here and 3 in step 7.
                activity.calibrationState = 2;
                return;
            // First phase passed. The label joins earbuds_calibrated, a space, and one_half
            // formatted with 1 and 2; step 5 formats it with 2 and 2.
            case 3:
                e_2.s("Zenith_NeckCalibrationActivity", "4. StepFrontCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                String firstHalfText =
                        new StringBuilder()
                                .append(activity.getString(StringRes.earbuds_calibrated))
                                .append(" ")
                                .append(activity.getString(StringRes.one_half, Integer.valueOf(1), Integer.valueOf(2)))
                                .toString();
                activity.progressText.setText(firstHalfText);
                activity.progressGuideText.setVisibility(View.GONE);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.updateProgressColor(activity, false);
                // Asks the activity for state 3 after 1000 ms. Step 6 makes the same call to move
                // on by itself.
                activity.sendStateDelayed(1000L, 3);
                return;
            // Retry screen after the neck-motion phase fails or times out. Its button goes back to
            // step 7, not step 2.
            case 4:
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.progressText.setText(StringRes.couldnt_calibrate_earbuds);
                activity.progressGuideText.setText(StringRes.neck_earbud_calibration_description_07);
                activity.progressBar.setProgress(1000);
                activity.startButton.setText(StringRes.try_again);
                activity.startButton.setVisibility(View.VISIBLE);
                NeckCalibrationActivity.updateProgressColor(activity, true);
                return;
            // Completion screen. It is the only step whose button reads button_done, and pressing
            // it finishes the activity with a result.
            case 5:
                e_2.s("Zenith_NeckCalibrationActivity", "7. StepNeckMotionCalibrationComplete");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                // Builds the same earbuds_calibrated-plus-space prefix as step 3, followed by
                // one_half formatted with 2 and 2.
                activity.progressText.setText(
                        new StringBuilder()
                                .append(activity.getString(StringRes.earbuds_calibrated))
                                .append(" ").toString()
                        + activity.getString(StringRes.one_half, Integer.valueOf(2), Integer.valueOf(2)));
                activity.progressGuideText.setText(StringRes.check_how_to_tap_success5);
                activity.progressBar.setProgress(1000);
                activity.startButton.setVisibility(View.VISIBLE);
                activity.startButton.setText(StringRes.button_done);
                NeckCalibrationActivity.updateProgressColor(activity, false);
                // Reads out the same check_how_to_tap_success5 text that is shown as the guide,
                // using the activity's application context for the string.
                NeckCalibrationActivity.startTTS(activity, activity.appContext.getString(StringRes.check_how_to_tap_success5));
                return;
            // Short ready screen before the neck-motion phase, like step 1. Here the advance is a
            // delayed activity state, not a runnable.
            case 6:
                e_2.s("Zenith_NeckCalibrationActivity", "5. StepNeckMotionModeCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.progressText.setText(StringRes.ready);
                activity.progressGuideText.setVisibility(View.GONE);
                // Unlike the front-phase screens, both neck-motion screens refresh the bar's
                // drawable state before resetting it to 0.
                activity.progressBar.refreshDrawableState();
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.updateProgressColor(activity, false);
                activity.sendStateDelayed(1000L, 3);
                return;
            // Neck-motion phase: shows the guide text and starts the calibrator.
            case 7:
                e_2.s("Zenith_NeckCalibrationActivity", "6. StepNeckMotionModeCalibration");
                activity.frameDescription.setVisibility(View.INVISIBLE);
                activity.frameProgress.setVisibility(View.VISIBLE);
                activity.progressText.setText(StringRes.calibrating_your_earbuds);
                activity.progressGuideText.setText(StringRes.neck_earbud_calibration_description_05);
                activity.progressGuideText.setVisibility(View.VISIBLE);
                activity.progressBar.refreshDrawableState();
                activity.progressBar.setProgress(0);
                activity.startButton.setVisibility(View.GONE);
                NeckCalibrationActivity.updateProgressColor(activity, false);
                e_2.s(
                        "Zenith_NeckCalibrationActivity",
                        "startNeckMotionCalibration()");
                // Uses the same frontCalibrator field and FrontCalibrator cast as step 2. Only the
                // message id differs.
                FrontCalibrator neckCalibrator = (FrontCalibrator) activity.calibrationManager.frontCalibrator;
                if (neckCalibrator != null) {
                    ZenithHelper.logInfo(
                            "hpt_Calibrator", "CalibrationNeckMotionModeStart");
                    Handler neckHandler = neckCalibrator.handler;
                    if (neckHandler != null) {
                        // Message 3 starts this phase on the same handler that got 1 in step 2.
                        neckHandler.sendEmptyMessage(3);
                    }
                }

                // Same 30-second delayed state 8 as the front phase; handleStepMessage case 8 for
                // this step updates the guide text and animates the bar.
                activity.sendStateDelayed(30000L, 8);
                activity.calibrationState = 3;
                return;
            // Ready-to-start screen for every id not listed, including 8. It shows the description
            // frame instead of the progress frame.
            default:
                e_2.s("Zenith_NeckCalibrationActivity", "1. StepReadyToStart");
                activity.frameDescription.setVisibility(View.VISIBLE);
                activity.frameProgress.setVisibility(View.INVISIBLE);
                activity.startButton.setText(StringRes.button_start);
                activity.startButton.setVisibility(View.VISIBLE);
                NeckCalibrationActivity.updateProgressColor(activity, false);
        }
    }

    /**
     * Maps the activity's calibration state for the message to an ordinal through
     * AutoUpdateModes.ordinal, then acts by step id. Across steps, ordinal 1 always shows the stop
     * dialog and ordinal 4 always finishes the activity. Any ordinal a step does not list goes to
     * super.handleStepMessage.
     */
    @Override
    public final boolean handleStepMessage(Message message) {
        // Every inner branch assigns this before the outer break, so the returned value is always
        // set.
        boolean handled;
        NeckCalibrationActivity activity = this.activity;
        switch (this.stepId) {
            case 0:
                // Retry screen after a front failure: ordinal 0 restarts the front phase and sends
                // an analytics event.
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 0:
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 2));
                        SamsungAnalyticsUtil.sendEvent("SET147", "SET012", null, null);
                        handled = true;
                        break;
                    case 1:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity", "ON_BACK_PRESSED");
                        // Back handling in steps 0 to 3 pauses the calibration manager, while
                        // steps 4 to 7 call stop instead. The dialog is shown in both cases.
                        activity.calibrationManager.pause();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        // Finishes without calling setResult, unlike the success path in step 5.
                        activity.finish();
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            case 1:
                // During the ready wait, only back, advance (ordinal 2, logged as NEXT_STEP) and
                // stop are handled here.
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 1:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "ON_BACK_PRESSED");
                        activity.calibrationManager.pause();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    // Moves to the front phase. Step 2's applyStepUi then sends the start message
                    // to the calibrator.
                    case 2:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "NEXT_STEP");
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 2));
                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        activity.finish();
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            case 2:
                // Front phase: handles back, stop, the completed and failed callbacks, a timeout,
                // and ordinal 3.
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 1:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "ON_BACK_PRESSED");
                        activity.calibrationManager.pause();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    // Cancels the progress animator, if any, and posts id 8, which shows the
                    // ready-to-start screen again.
                    case 3:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "calibratorAnimatorStop()");
                        ValueAnimator frontAnimator = activity.progressAnimator;
                        if (frontAnimator != null) {
                            frontAnimator.cancel();
                        }

                        // Id 8 matches no case, so the new step uses the default branches of all
                        // three methods.
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 8));
                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        activity.finish();
                        handled = true;
                        break;
                    // Front phase completed: moves to step 3. Pending messages are cleared after
                    // the new step is posted.
                    case 5:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "CALLBACK_ON_NECK_CAL_COMPLETED");
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 3));
                        activity.removePendingMessages();
                        handled = true;
                        break;
                    // Failure callback: pending messages are cleared before the retry screen is
                    // posted, the reverse of the order in the completed branch.
                    case 6:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "CALLBACK_ON_GYRO_CAL_NOT_READY || CALLBACK_ON_NECK_CAL_FAILED");
                        activity.removePendingMessages();
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 0));
                        handled = true;
                        break;
                    // Timeout: calls cancelCalibration instead of removePendingMessages, then
                    // shows the same retry screen 0 as the failure branch.
                    case 7:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "ON_NECK_CAL_TIMEOUT");
                        activity.cancelCalibration();
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 0));
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            case 3:
                // Intermediate screen after the front phase; its 1-second delayed state arrives
                // here.
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 1:
                        activity.calibrationManager.pause();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    // Moves to the neck-motion ready screen and sends message 9 to the calibrator.
                    // The message is skipped if the calibrator or its handler is null.
                    case 2:
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 6));
                        FrontCalibrator nextCalibrator = (FrontCalibrator) activity.calibrationManager.frontCalibrator;
                        if (nextCalibrator != null) {
                            Handler nextHandler = nextCalibrator.handler;
                            if (nextHandler != null) {
                                nextHandler.sendEmptyMessage(9);
                            }
                        }

                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        activity.finish();
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            // Retry screen after a neck-motion failure: ordinal 0 goes back to step 7 directly,
            // skipping ready step 6, and sends an analytics event.
            case 4:
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 0:
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 7));
                        SamsungAnalyticsUtil.sendEvent("SET148", "SET013", null, null);
                        handled = true;
                        break;
                    case 1:
                        // From step 4 onward, back calls stop on the calibration manager instead
                        // of pause.
                        activity.calibrationManager.stop();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    case 4:
                        activity.finish();
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            // Completion screen: ordinal 0 ends the flow successfully.
            case 5:
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 0:
                        SamsungAnalyticsUtil.sendEvent("SET149", "SET014", null, null);
                        // Sends message 10 to the calibrator if both it and its handler are
                        // present. The result is set and the activity finishes either way.
                        FrontCalibrator doneCalibrator = (FrontCalibrator) activity.calibrationManager.frontCalibrator;
                        if (doneCalibrator != null) {
                            Handler doneHandler = doneCalibrator.handler;
                            if (doneHandler != null) {
                                doneHandler.sendEmptyMessage(10);
                            }
                        }

                        // -1 is Activity.RESULT_OK, so the calling screen sees a successful
                        // result.
                        activity.setResult(-1);
                        // Pending messages are cleared before finish, as in the other transitions
                        // out of a running phase.
                        activity.removePendingMessages();
                        activity.finish();
                        handled = true;
                        break;
                    case 1:
                        activity.calibrationManager.stop();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        activity.finish();
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            // Neck-motion ready screen: ordinal 2 (logged as NEXT_STEP) starts the neck-motion
            // phase.
            case 6:
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 1:
                        activity.calibrationManager.stop();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    case 2:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "NEXT_STEP");
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 7));
                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        activity.finish();
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            // Neck-motion phase: handles the same cases as step 2 plus ordinal 8. Success and
            // failure go to 5 and 4 instead of 3 and 0.
            case 7:
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 1:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "ON_BACK_PRESSED");
                        activity.calibrationManager.stop();
                        NeckCalibrationActivity.showStopDialog(activity);
                        handled = true;
                        break;
                    // Same as step 2's ordinal 3: cancels the animator and returns to the
                    // ready-to-start screen through id 8.
                    case 3:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "calibratorAnimatorStop()");
                        ValueAnimator neckAnimator = activity.progressAnimator;
                        if (neckAnimator != null) {
                            neckAnimator.cancel();
                        }

                        // Id 8 falls into the default branches, so the flow restarts from the
                        // ready-to-start screen.
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 8));
                        handled = true;
                        break;
                    case 4:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "STOP_CALIBRATING");
                        activity.finish();
                        handled = true;
                        break;
                    // Neck-motion phase completed: moves to the completion screen 5, then clears
                    // pending messages.
                    case 5:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "CALLBACK_ON_NECK_CAL_COMPLETED");
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 5));
                        activity.removePendingMessages();
                        handled = true;
                        break;
                    // Clears pending messages first, then shows the neck-motion retry screen 4.
                    case 6:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "CALLBACK_ON_GYRO_CAL_NOT_READY || CALLBACK_ON_NECK_CAL_FAILED");
                        activity.removePendingMessages();
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 4));
                        handled = true;
                        break;
                    // Timeout: calls cancelCalibration and shows the neck-motion retry screen 4
                    // instead of 0.
                    case 7:
                        e_2.s(
                                "Zenith_NeckCalibrationActivity",
                                "ON_NECK_CAL_TIMEOUT");
                        activity.cancelCalibration();
                        NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 4));
                        handled = true;
                        break;
                    // Only this step handles ordinal 8. It changes the guide text, animates the
                    // bar toward 100 and reads out the same text, all without leaving the step.
                    case 8:
                        activity.progressGuideText.setText(StringRes.neck_earbud_calibration_description_06);
                        // Animates with 100, while applyStepUi sets the bar directly with 0 or
                        // 1000.
                        NeckCalibrationActivity.animateProgress(activity, 100);
                        NeckCalibrationActivity.startTTS(activity, activity.appContext.getString(StringRes.neck_earbud_calibration_description_06));
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;
            default:
                // Ready-to-start screen: only ordinal 0, the start action, is handled here;
                // everything else goes to super.
                switch (AutoUpdateModes.ordinal(NeckCalibrationActivity.getCalibrationState(activity, message))) {
                    case 0:
                        // The connection state comes from the application's static CoreService.
                        // Because of the && short-circuit, the coupled and placement fields are
                        // read only after isConnected returns true.
                        CoreService coreService = Application.coreService;
                        EarBudsInfo deviceStatus = coreService.getEarBudsInfo();
                        // Both earbuds must be connected and worn before starting
                        if (coreService.isConnected() && deviceStatus.coupled && deviceStatus.placementL == 1 && deviceStatus.placementR == 1) {
                            NeckCalibrationActivity.postVoiceGuide(activity, new NeckCalibrationStep(activity, 1));
                            NeckMotionCalibrator neckMotionCalibrator = (NeckMotionCalibrator) activity.calibrationManager.neckMotionCalibrator;
                            if (neckMotionCalibrator != null) {
                                neckMotionCalibrator.startCalibration();
                            }
                            SamsungAnalyticsUtil.sendEvent("SET146", "SET011", null, null);
                        } else {
                            // If any check fails, the toast is the only effect. The step stays the
                            // same, the calibrator is not started and no analytics event is sent.
                            AppUtils.showToast(activity, StringRes.put_in_both_of_your_earbuds_to_continue);
                        }

                        // Handled is true on both paths, so a rejected start is not passed on to
                        // super.
                        handled = true;
                        break;
                    default:
                        handled = super.handleStepMessage(message);
                }
                break;

        }
        // True for every case a step lists; otherwise whatever the base class returned for the
        // message.
        return handled;
    }
}
