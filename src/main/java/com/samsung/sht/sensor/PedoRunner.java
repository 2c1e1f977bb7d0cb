/*
 * Feeds accelerometer samples to the Pedometer and reports steps and stillness through a Callback.
 * start resets the pedometer and all counters, and updateAcc ignores samples until start has run
 * and after stop. updateAcc sums the gaps between samples and calls DetectStep only once enough
 * time has built up, then counts consecutive steps until a long enough pause ends the streak.
 */
package com.samsung.sht.sensor;

import android.hardware.SensorManager;

import com.samsung.sht.log.ShtLog;
import com.sec.swpedometer.Pedometer;
import com.sec.swpedometer.UserInfo;

import java.util.Arrays;

public class PedoRunner {
    private static final String TAG = "PedoRunner";

    private static final long CONTINUOUS_STEP_RESET_TIME_MS = 5000; // Continuous step will be reset if no step detected during 5 seconds
    private static final float DEFAULT_BARO = 1000;
    private static final float DEFAULT_HEIGHT = 170;
    private static final float DEFAULT_WEIGHT = 65;
    private static final int DEFAULT_GENDER = 1;
    private static final UserInfo DEFAULT_USER_INFO = new UserInfo(DEFAULT_HEIGHT, DEFAULT_WEIGHT, DEFAULT_GENDER);

    private SensorManager mSensorManager = null;
    private Pedometer mPedometer = null;
    private boolean isRunning = false;

    /**
     * Time summed since the last DetectStep call, and how many samples went into it.
     */
    private long mPrevAccTimestamp = 0;
    private int mCulcSamplingTime = 0;
    private int mCulcSamplingCount = 0;

    /**
     * Timestamp of the latest step (0 means no streak) and the number of steps in the current
     * streak.
     */
    private long mLastStepTimestampMs = 0;
    private int mContinuousStepCnt = 0;

    private Callback mCallback;

    public PedoRunner(Callback callback) {
        mCallback = callback;
        mPedometer = Pedometer.getInstance();
    }

    public synchronized void start() {
        ShtLog.i(TAG, "start");
        mPrevAccTimestamp = 0;
        mCulcSamplingTime = 0;
        mCulcSamplingCount = 0;
        mPedometer.Init(DEFAULT_USER_INFO);
        mPedometer.SetLcdStatus(Pedometer.Lcd.ON);

        mLastStepTimestampMs = 0;
        mContinuousStepCnt = 0;
        isRunning = true;
    }

    public synchronized void stop() {
        ShtLog.i(TAG, "stop");
        isRunning = false;
    }

    public synchronized void updateAcc(long timestamp, float[] buf) {
        if (!isRunning) {
            ShtLog.i(TAG, "acc updated but not running, so ignored");
            return;
        }

        // The first sample after start adds no time, since there is no previous timestamp.
        mCulcSamplingTime += mPrevAccTimestamp == 0 ? 0 : timestamp - mPrevAccTimestamp;
        mCulcSamplingCount++;
        mPrevAccTimestamp = timestamp;

        // normal sampling time(ms) : 18
        if (mCulcSamplingCount == 1 && mCulcSamplingTime > 15
                || mCulcSamplingCount > 1 && mCulcSamplingTime > 18) {

            // Reached when one sample brings more than 15 or several bring more than 18: after a
            // reset, gaps of 10 then 10 give count 2 and time 20, so DetectStep gets 20; a single
            // gap of 20 triggers at count 1.
            Pedometer.StepResult res = mPedometer.DetectStep(Arrays.copyOf(buf, 3), DEFAULT_BARO, mCulcSamplingTime);
            if (mCallback == null) {
                return;
            }

            if (res == Pedometer.StepResult.NORMAL) {
                ShtLog.i(TAG, "Step detected!");
                mLastStepTimestampMs = timestamp;
                mContinuousStepCnt++;
                mCallback.onStepDetected(mContinuousStepCnt);

            } else {
                // Stillness is reported once per streak, only after a step and when a non-step
                // result comes at least 5000 after it, e.g. last step at 1000 and a result at
                // 6000.
                if (mLastStepTimestampMs != 0 &&
                        timestamp - mLastStepTimestampMs >= CONTINUOUS_STEP_RESET_TIME_MS) {
                    ShtLog.i(TAG, "Stationary detected!");
                    mCallback.onStationaryDetected();
                    mLastStepTimestampMs = 0;
                    mContinuousStepCnt = 0;
                }
            }

            // Starts the next window empty so its time counts only the gaps after this call.
            mCulcSamplingTime = 0;
            mCulcSamplingCount = 0;
        }
    }

    public interface Callback {
        void onStepDetected(int nContinuousStep);
        void onStationaryDetected();
    }
}
