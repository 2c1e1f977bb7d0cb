/*
 * Turns phone step events into a timed head-tracking switch: each MOBILE_STEP input while started
 * turns head tracking off at once and posts a task on the given looper that turns it back on after
 * one second. A later step inside that second cancels and re-posts the task, so tracking stays off
 * until steps stop for a full second.
 */
package com.samsung.sht.sensor;

import android.os.Handler;
import android.os.Looper;

import com.samsung.sht.log.ShtLog;

public class MobileStepContextMonitor implements ContextMonitor {
    private static final String TAG = "MobileStepContextMonitor";
    private static final long SPATIAL_AUDIO_DISABLE_DURATION_AFTER_STEP_MS = 1000;

    private boolean isRunning = false;
    private ContextListener mListener = null;

    private Handler mHandler = null;
    private Runnable mHeadTrackingEnableTask = () -> {
        synchronized (MobileStepContextMonitor.this) {
            // Checked again under the lock because the task may already be running on the looper
            // thread when stop clears the listener.
            if (mListener != null && isRunning) {
                ShtLog.i(TAG, "Step not detected - headtracking enabled");
                mListener.onHeadTrackingOn();
            }
        }
    };

    public MobileStepContextMonitor(Looper looper) {
        mHandler = new Handler(looper);
    }

    @Override
    public synchronized boolean isRunning() {
        return isRunning;
    }

    @Override
    public synchronized boolean start(ContextListener l) {
        mListener = l;
        isRunning = true;
        return true;
    }

    @Override
    public synchronized void stop() {
        mListener = null;
        mHandler.removeCallbacks(mHeadTrackingEnableTask);
        isRunning = false;
    }

    @Override
    public synchronized void inputData(int sensorType, float[] values) {
        // Other sensor types, and steps that arrive before start or after stop, are ignored.
        if (sensorType == MOBILE_STEP && mListener != null && isRunning) {
            ShtLog.i(TAG, "Step detected- headtracking disabled");
            // Removing the pending task first restarts the one-second window instead of queuing a
            // second enable.
            mHandler.removeCallbacks(mHeadTrackingEnableTask);
            mListener.onHeadTrackingOff();
            mHandler.postDelayed(mHeadTrackingEnableTask,
                    SPATIAL_AUDIO_DISABLE_DURATION_AFTER_STEP_MS);
        }
    }
}
