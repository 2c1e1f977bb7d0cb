/*
 * Decides when head tracking should be switched off and back on, driven by headset accelerometer
 * samples and mobile step counts fed through inputData. Accelerometer samples go to a PedoRunner,
 * whose callback stores the continuous headset step count and re-evaluates the decision. Each
 * accelerometer sample also re-evaluates the decision, and clears mobile step state once six
 * seconds pass without a mobile step. determineHTStopCondition turns tracking off at once on a
 * headset step, abnormal audio throughput or screen off. It turns tracking back on after ten
 * seconds of calm, or immediately when the screen caused the off state. start must precede
 * inputData, and each on or off transition is pushed to the listener.
 */
package com.samsung.sht.sensor;

import android.content.Context;

import com.samsung.sht.audio.AudioThroughputMonitor;
import com.samsung.sht.audio.SpatialAudioHelper;
import com.samsung.sht.log.ShtLog;

public class StepContextMonitor implements ContextMonitor {
    private static final String TAG = "StepContextMonitor";
    /**
     * Gap after the last mobile step event beyond which handleHeadsetAcc clears all mobile step
     * state; e.g. a mobile step at t=1000 ms is dropped by the first headset sample at t>=7000 ms.
     */
    private static final long MOBILE_STEP_RESET_THRD_TIME_MS = 6000;

    private Context mContext;
    private ContextListener mListener;
    private boolean isRunning;

    /**
     * Continuous step count last reported by the headset pedometer; zero means stationary, and any
     * value of one or more forces head tracking off.
     */
    private int mLastHeadsetContinuousStep;
    /**
     * Arrival time of the last mobile step event; zero means no mobile step is pending, which
     * makes handleMobileStep restart the continuous count at one.
     */
    private long mLastMobileStepTimestampMs;
    /**
     * Raw cumulative value from the last mobile step event, used as the base for the next
     * increment.
     */
    private int mLastMobileStep;
    private int mLastMobileContinuousStep;

    private PedoRunner mBudsPedoRunner;
    /**
     * A step report stores the count and re-evaluates immediately; a stationary report only zeroes
     * the count, so re-enabling waits for the next accelerometer-driven evaluation.
     */
    private PedoRunner.Callback mBudsPedoRunnerCallback = new PedoRunner.Callback() {
        @Override
        public void onStepDetected(int numStep) {
            mLastHeadsetContinuousStep = numStep;
            determineHTStopCondition();
        }

        @Override
        public void onStationaryDetected() {
            mLastHeadsetContinuousStep = 0;
        }
    };

    /**
     * Starts true, so the first start() reports tracking on; it survives stop(), so a restart
     * replays the last decision to the new listener.
     */
    private boolean isHeadTrackingOn = true;
    private int previousHeadsetSteps = 0; // for debug purpose
    private int previousMobileSteps = 0; // for debug purpose

    /**
     * isStepStopped and lastStepDetectedTime form the re-enable timer: armed when the off
     * conditions first clear, disarmed when they return or the timer fires.
     */
    private boolean isStepStopped = false;
    private int WAITING_TIME_FOR_TURNING_ON_HEAD_TRACKING = 10000; // turn on head tracking after waiting 10 seconds from the step stopped time
    private long lastStepDetectedTime = 0;

    public StepContextMonitor(Context context) {
        mLastHeadsetContinuousStep = 0;
        mLastMobileStepTimestampMs = 0;
        mLastMobileStep = 0;
        mLastMobileContinuousStep = 0;
        mContext = context;
        isRunning = false;
        mListener = null;
        mBudsPedoRunner = new PedoRunner(mBudsPedoRunnerCallback);
    }

    @Override
    public synchronized boolean isRunning() {
        return isRunning;
    }

    @Override
    public synchronized boolean start(ContextListener listener) {
        ShtLog.i(TAG, "start");

        // A second start while running is rejected and leaves the current listener in place.
        if (isRunning) {
            return false;
        }

        mListener = listener;

        // The new listener learns the current state first; the off case also requests recentering,
        // matching what the off transition sends.
        if (isHeadTrackingOn) {
            ShtLog.i(TAG, "start() : head tracking of step context monitor is on, so adjust head tracking as on");
            mListener.onHeadTrackingOn();
        } else {
            ShtLog.i(TAG, "start() : head tracking of step context monitor is off, so adjust head tracking as off");
            mListener.onHeadTrackingOff();
            mListener.onRecentering();
        }

        // Mobile step state is cleared so counts from before the stop are not continued; the
        // tracking flag and re-enable timer are kept.
        mLastHeadsetContinuousStep = 0;
        mLastMobileStepTimestampMs = 0;
        mLastMobileStep = 0;
        mLastMobileContinuousStep = 0;

        mBudsPedoRunner.start();
        isRunning = true;

        return true;
    }

    @Override
    public synchronized void stop() {
        ShtLog.i(TAG, "stop");

        mBudsPedoRunner.stop();
        mListener = null;
        isRunning = false;
    }

    @Override
    public synchronized void inputData(int eventType, float[] values) {
        if (!isRunning) {
            return;
        }

        // Other event types are dropped; both handlers are stamped with the arrival time from
        // System.currentTimeMillis, not a sensor timestamp.
        if (eventType == 1) {
            // headset accelerometer data
            handleHeadsetAcc(System.currentTimeMillis(), values);
        } else if (eventType == 14) {
            // mobile step data
            handleMobileStep(System.currentTimeMillis(), values);
        }
    }

    private void handleHeadsetAcc(long timestampMs, float[] values)
    {
        mBudsPedoRunner.updateAcc(timestampMs, values);

        if ((mLastMobileStepTimestampMs != 0)
                && (timestampMs - mLastMobileStepTimestampMs >= MOBILE_STEP_RESET_THRD_TIME_MS)) {
            // The mobile steps has been reset
            mLastMobileStepTimestampMs = 0;
            mLastMobileStep = 0;
            mLastMobileContinuousStep = 0;
        }

        determineHTStopCondition();
    }

    private void handleMobileStep(long timestampMs, float[] values)
    {
        // values[0] is treated as a cumulative count: the first event after a reset counts as one
        // step, later ones add the difference; e.g. events 120 then 125 give 1 then 6.
        if (mLastMobileStepTimestampMs == 0) {
            mLastMobileContinuousStep = 1;
        } else {
            mLastMobileContinuousStep += (int) values[0] - mLastMobileStep;
        }

        mLastMobileStepTimestampMs = timestampMs;
        mLastMobileStep = (int) values[0];
    }

    /**
     * Runs on every headset accelerometer sample and every headset step report; the mobile
     * continuous count only appears in the log and does not affect the decision.
     */
    private void determineHTStopCondition()
    {
        // print debug message when the step counts have changed
        if (previousHeadsetSteps != mLastHeadsetContinuousStep || previousMobileSteps != mLastMobileContinuousStep) {
            ShtLog.i(TAG, "determineHTStopCondition() : headset step is " + mLastHeadsetContinuousStep + ", mobile step is " + mLastMobileContinuousStep);
            previousHeadsetSteps = mLastHeadsetContinuousStep;
            previousMobileSteps = mLastMobileContinuousStep;
        }

        // read audio throughput and screen state
        boolean audioThroughputNormal = AudioThroughputMonitor.getInstance().isAudioThroughputNormal();
        boolean isScreenOn = SpatialAudioHelper.getInstance().isScreenOn();

        // Any off condition wins; listener calls fire only on the on-to-off transition, while the
        // re-enable timer is disarmed on every off evaluation.
        if (mLastHeadsetContinuousStep >= 1 || audioThroughputNormal == false || isScreenOn == false) {
            // step is detected, or audio throughput gets lower, or screen is off
            // turn off head tracking
            if (isHeadTrackingOn) {

                ShtLog.i(TAG, "determineHTStopCondition() : headset step is " + mLastHeadsetContinuousStep
                        + ", is audio throughput normal? " + audioThroughputNormal
                        + ", is screen on? " + isScreenOn
                        + ", so head tracking will be turned off");

                isHeadTrackingOn = false;
                mListener.onHeadTrackingOff();
                mListener.onRecentering();

                // set head tracking blocked by screen off, if screen is off
                // unset if screen is on
                SpatialAudioHelper.getInstance().setHeadTrackingOffByScreen(!isScreenOn);
            }

            isStepStopped = false;
        } else if (mLastHeadsetContinuousStep == 0 && audioThroughputNormal == true && isScreenOn == true && !isHeadTrackingOn) {
            // When the screen flag is set, the timer is bypassed and tracking is re-enabled in
            // this same call.
            if (SpatialAudioHelper.getInstance().isHeadTrackingOffByScreen() == true) {
                // if the reason of head tracking off is screen off, then turn on head tracking immediately
                SpatialAudioHelper.getInstance().setHeadTrackingOffByScreen(false);
                ShtLog.i(TAG, "determineHTStopCondition() : screen is on, so head tracking will be turned on immediately");
            } else {
                // The timer is armed on the first calm evaluation, so the wait counts from when
                // the off conditions cleared, not from the last step; e.g. cleared at t=0,
                // tracking turns on at the first evaluation at t>=10000 ms.
                if (!isStepStopped) {
                    // if step is stopped, note the stopped time in order to turn on head tracking after waiting some time
                    lastStepDetectedTime = System.currentTimeMillis();
                    isStepStopped = true;
                    ShtLog.i(TAG, "determineHTStopCondition() : waiting for turning on head tracking is started");
                }

                // if head tracking blocked by screen off is false,
                // then wait for WAITING_TIME_FOR_TURNING_ON_HEAD_TRACKING time
                long currTime = System.currentTimeMillis();
                // Returning early leaves tracking off; because evaluation only runs on incoming
                // data, the switch-on happens at the first sample after the ten-second mark.
                if (currTime - lastStepDetectedTime < WAITING_TIME_FOR_TURNING_ON_HEAD_TRACKING) {
                    // stop up and down movement of head tracking
                    return;
                } else {
                    ShtLog.i(TAG, "determineHTStopCondition() : walking is stopped, audio throughput is also normal, so head tracking will be turned on");
                    isStepStopped = false;
                }
            }

            // Reached from both the immediate screen branch and the expired timer.
            isHeadTrackingOn = true;
            mListener.onHeadTrackingOn();
        }

    }
}
