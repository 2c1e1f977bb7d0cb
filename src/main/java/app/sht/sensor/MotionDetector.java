package app.sht.sensor;

import android.os.Handler;

/**
 * Tells whether the phone is moving; a pending check (checkTask) marks it still when no motion
 * arrives in time.
 */
public class MotionDetector {
    public boolean running;
    public float[] lastEvent;
    public Handler handler;
    public Runnable checkTask;
}
