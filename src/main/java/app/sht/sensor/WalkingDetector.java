package app.sht.sensor;

/**
 * Decides from the step count whether the user walks or stands still.
 */
public class WalkingDetector {
    public int state;
    public long lastTime;
    public int stepCount;
    public int prevStepCount;
    public PedometerHelper pedometerHelper;
    public boolean enabled;
    public int walkCount;
    public int stopCount;
    public boolean isStopped;
    public long stopTime;
    public boolean isWalking;
    public Object listener;
}
