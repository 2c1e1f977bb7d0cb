package app.latency;

import android.util.Log;

/**
 * Measures the time from an injected test sample to the step that reports it.
 */
public class LatencyTracker {
    private static final String TAG = "ShtCoreLatency";

    public final int step;
    public long startTime;

    public LatencyTracker(int step) {
        this.step = step;
    }

    public static void notifyLatency(LatencyTracker tracker, int step) {
        if (tracker == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (tracker.startTime == 0L) {
            tracker.startTime = now;
        }
        Log.i(TAG, "step " + step + " after " + (now - tracker.startTime) + " ms");
    }
}
