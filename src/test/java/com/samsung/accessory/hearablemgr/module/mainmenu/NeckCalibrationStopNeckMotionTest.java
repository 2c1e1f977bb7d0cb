package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.headtracking.NeckMotionCalibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckCalibrationStopNeckMotionTest {
    // Stopping the calibration drops a neck motion start still waiting on the neck motion calibrator.
    @Test
    public void stopDropsThePendingNeckMotionStart() {
        NeckCalibrationActivity activity = Robolectric.buildActivity(NeckCalibrationActivity.class).setup().get();
        boolean[] started = new boolean[1];
        NeckMotionCalibrator neckMotionCalibrator = new NeckMotionCalibrator();
        neckMotionCalibrator.handler = new Handler(Looper.getMainLooper(), message -> started[0] = message.what == 3);
        activity.calibrationManager.neckMotionCalibrator = neckMotionCalibrator;

        neckMotionCalibrator.startCalibration();
        activity.calibrationManager.stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(started[0]);
    }
}
