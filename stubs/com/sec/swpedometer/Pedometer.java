// Stand-in for the phone maker's software pedometer library, outside code that no registry here serves.
package com.sec.swpedometer;

public class Pedometer {
    private static final Pedometer INSTANCE = new Pedometer();

    // Rise of the acceleration above its running mean, in m/s^2, that counts as a step.
    private static final float STEP_THRESHOLD = 1.2f;
    private static final int MIN_STEP_INTERVAL_MS = 250;

    public enum Lcd {
        ON
    }

    public enum StepResult {
        NONE,
        NORMAL
    }

    private UserInfo mUserInfo;
    private Lcd mLcd;
    private float mMean;
    private boolean mAbove;
    private int mSinceStepMs;

    public static Pedometer getInstance() {
        return INSTANCE;
    }

    public synchronized void Init(UserInfo userInfo) {
        mUserInfo = userInfo;
        mMean = 0;
        mAbove = false;
        mSinceStepMs = MIN_STEP_INTERVAL_MS;
    }

    public synchronized void SetLcdStatus(Lcd lcd) {
        mLcd = lcd;
    }

    // A step is a rise of the acceleration's magnitude through the threshold above its running
    // mean, at least MIN_STEP_INTERVAL_MS after the last one.
    public synchronized StepResult DetectStep(float[] acc, float baro, int samplingTimeMs) {
        float magnitude = (float) Math.sqrt(acc[0] * acc[0] + acc[1] * acc[1] + acc[2] * acc[2]);
        mMean = mMean == 0 ? magnitude : mMean + (magnitude - mMean) * 0.1f;
        mSinceStepMs += samplingTimeMs;
        boolean above = magnitude - mMean > STEP_THRESHOLD;
        boolean step = above && !mAbove && mSinceStepMs >= MIN_STEP_INTERVAL_MS;
        mAbove = above;
        if (step) {
            mSinceStepMs = 0;
            return StepResult.NORMAL;
        }
        return StepResult.NONE;
    }
}
