package com.samsung.accessory.hearablemgr.module.mainmenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GyroCalibrationInCaseTest {
    // With both earbuds in their case, as the earbuds report it, Start calibrates their gyro.
    @Test
    public void startCalibratesEarbudsInTheirCase() {
        System.setProperty("standin.placement.left", "3");
        System.setProperty("standin.placement.right", "3");
        StandInEarbudLink.connect();
        GyroCalibrationActivity activity = Robolectric.buildActivity(GyroCalibrationActivity.class).setup().get();

        activity.startButton.performClick();

        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.gyroCalibrated);
    }
}
