package app.sht.core;

import app.common.StateCallback;

/**
 * Manual gyro calibration of the earbuds, driven from the calibration window.
 */
public class GyroCalTask {
    public final ShtCoreImpl core;
    public StateCallback listener;
    public boolean calibrating;
    public boolean biasExists;

    public GyroCalTask(ShtCoreImpl core) {
        this.core = core;
    }

    /**
     * Starts only while the sensor runs and no calibration is in progress; the window hears
     * "Ready" (6).
     */
    public boolean startCalibration(StateCallback listener) {
        if (calibrating || !core.isSensorRunning) {
            return false;
        }
        this.listener = listener;
        calibrating = true;
        listener.onStateChanged((short) 6);
        return true;
    }

    public void cancelCalibration() {
        calibrating = false;
    }

    public void resetCalibration() {
        calibrating = false;
        biasExists = false;
    }

    public boolean hasBias() {
        return biasExists;
    }
}
