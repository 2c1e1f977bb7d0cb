package app.task;

import com.samsung.sht.sensor.RelativeQuat;

/**
 * A task run later for its target; kind 19 resets a relative quaternion so the next sample
 * becomes the new reference.
 */
public class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 19) {
            RelativeQuat quat = (RelativeQuat) target;
            quat.initialized = false;
            quat.isFirst = true;
        }
    }
}
