package support;

import android.os.Handler;

import app.calibrator.FrontCalibrator;
import app.headtracking.NeckMotionCalibrator;

/**
 * Runs the neck posture calibration: the front calibration (start message 1 to the front
 * calibrator) and the neck motion calibration (start message 3), and reports progress to the
 * listener the screen sets. Paused while the screen waits, stopped when it ends.
 */
public class RetailExperienceAppSupport implements l8.b_2 {

    public Object frontCalibrator;
    public Object neckMotionCalibrator;
    public Object listener;
    public boolean paused;

    public void pause() {
        paused = true;
    }

    public void stop() {
        paused = false;
        stopFrontCalibration();
        stopNeckMotionCalibration();
    }

    // Drops a front calibration start that has not run yet.
    public void stopFrontCalibration() {
        Handler handler = calibratorHandler();
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    public void stopNeckMotionCalibration() {
        Handler handler = calibratorHandler();
        if (handler != null) {
            handler.removeMessages(3);
        }
        if (neckMotionCalibrator instanceof NeckMotionCalibrator && ((NeckMotionCalibrator) neckMotionCalibrator).handler != null) {
            ((NeckMotionCalibrator) neckMotionCalibrator).handler.removeMessages(3);
        }
    }

    @Override
    public void b(int neckMotionEventType) {
        if (listener instanceof l8.b_2) {
            ((l8.b_2) listener).b(neckMotionEventType);
        }
    }

    @Override
    public void p(int frontCalibrationEventType) {
        if (listener instanceof l8.b_2) {
            ((l8.b_2) listener).p(frontCalibrationEventType);
        }
    }

    @Override
    public void g() {
        if (listener instanceof l8.b_2) {
            ((l8.b_2) listener).g();
        }
    }

    private Handler calibratorHandler() {
        return frontCalibrator instanceof FrontCalibrator ? ((FrontCalibrator) frontCalibrator).handler : null;
    }
}
