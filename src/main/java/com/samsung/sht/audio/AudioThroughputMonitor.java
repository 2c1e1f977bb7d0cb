/*
 * Tracks a throughput percentage between startMonitoring and stopMonitoring and turns it into a
 * normal/abnormal verdict with hysteresis, so the verdict does not flip back and forth around a
 * single cut-off. The class is one lazily created shared instance. updateAudioThroughput stores
 * the latest value, and isAudioThroughputNormal compares that value with two thresholds, choosing
 * which one to use from the verdict it last returned. Outside a start/stop window, updates are
 * logged and dropped, and the check answers true.
 */
package com.samsung.sht.audio;

import com.samsung.sht.log.ShtLog;

public class AudioThroughputMonitor {
    private static final String TAG = "AudioThroughputMonitor";
    private static volatile AudioThroughputMonitor mInstance = null;
    /**
     * Level a degraded stream must reach again before it counts as normal.
     */
    private static int THRESHOLD_AUDIO_THROUGHPUT_GOOD = 90;
    /**
     * Level below which a normal stream becomes abnormal.
     */
    private static int THRESHOLD_AUDIO_THROUGHPUT_BAD = 80;
    private boolean mIsMonitoring = false;
    private boolean mIsAudioThroughputNormal = false;
    private int mPreviousAudioThroughput = 0;
    private int mCurrentAudioThroughput = 0;

    public static AudioThroughputMonitor getInstance() {
        if (mInstance == null) {
            synchronized (AudioThroughputMonitor.class) {
                if (mInstance == null) {
                    mInstance = new AudioThroughputMonitor();
                }
            }
        }
        return mInstance;
    }

    public void startMonitoring() {
        mIsMonitoring = true;
        mIsAudioThroughputNormal = true;
        // Seeding with exactly the bad threshold keeps the first check normal, because 80 < 80 is
        // false, until a lower value is reported.
        mPreviousAudioThroughput = THRESHOLD_AUDIO_THROUGHPUT_BAD;
        mCurrentAudioThroughput = mPreviousAudioThroughput;
    }

    public void stopMonitoring() {
        mIsMonitoring = false;
        mIsAudioThroughputNormal = false;
        mPreviousAudioThroughput = 0;
        mCurrentAudioThroughput = 0;
    }

    public void updateAudioThroughput(int audioThroughputPercent) {
        if (!mIsMonitoring) {
            ShtLog.e(TAG, "updateAudioThroughput() : monitor is not started");
            return;
        }
        mCurrentAudioThroughput = audioThroughputPercent;
        // The previous value exists only so the log fires on changes and not on repeats.
        if (mPreviousAudioThroughput != mCurrentAudioThroughput) {
            ShtLog.i(TAG, "updateAudioThroughput() : audio throughput is updated to " + mCurrentAudioThroughput);
            mPreviousAudioThroughput = mCurrentAudioThroughput;
        }
    }

    public boolean isAudioThroughputNormal() {
        if (!mIsMonitoring) {
            ShtLog.e(TAG, "isAudioThroughputNormal() : monitor is not started");
            return true;
        }
        // Hysteresis: drop below the bad threshold to become abnormal, reach the good threshold to recover
        boolean isAudioThroughputNormal = true;
        // Example: while normal, 85 stays normal and 79 turns abnormal; once abnormal, 85 stays
        // abnormal (85 < 90) and only 90 or more recovers.
        if (mIsAudioThroughputNormal) {
            if (mCurrentAudioThroughput < THRESHOLD_AUDIO_THROUGHPUT_BAD) {
                isAudioThroughputNormal = false;
            }
        } else {
            if (mCurrentAudioThroughput < THRESHOLD_AUDIO_THROUGHPUT_GOOD) {
                isAudioThroughputNormal = false;
            }
        }

        // The remembered verdict changes, and is logged, only on a transition.
        if (mIsAudioThroughputNormal != isAudioThroughputNormal) {
            ShtLog.i(TAG, "isAudioThroughputNormal() : is audio throughput normal? " + isAudioThroughputNormal);
            mIsAudioThroughputNormal = isAudioThroughputNormal;
        }
        return isAudioThroughputNormal;
    }
}
