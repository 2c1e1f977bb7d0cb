package helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the task once, delayMillis after the last trigger: triggers that come closer together than
 * that are coalesced into one run.
 */
public final class Debouncer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long delayMillis;

    public Debouncer(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    public void trigger() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
}
