package app.adapter;

import android.os.Handler;

import app.neck.NeckTracker;

/**
 * A callback that hands events to its owner; kind picks what the owner is. Kind 7 carries
 * calibration progress to the neck tracker's handler as message 12.
 */
public class TaskHolder {
    public final int kind;
    public Object owner;

    public TaskHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void notifyProgress(int state) {
        if (owner instanceof NeckTracker) {
            Handler handler = ((NeckTracker) owner).handler;
            if (handler != null) {
                handler.obtainMessage(12, state).sendToTarget();
            }
        }
    }
}
