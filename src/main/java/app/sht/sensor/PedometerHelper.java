package app.sht.sensor;

import app.adapter.TaskHolder;
import com.sec.swpedometer.Pedometer;

/**
 * Counts the phone's steps with the pedometer and reports to its callback.
 */
public class PedometerHelper {
    public Pedometer pedometer;
    public boolean registered;
    public long lastTimestamp;
    public int stepCount;
    public int lastStepCount;
    public long startTime;
    public int status;
    public TaskHolder callback;
}
