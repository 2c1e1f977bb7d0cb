package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import calibration.CalibrationService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GyroCalibrationResultTest {
    // With both earbuds in the case, Start asks the earbuds to calibrate their gyro (id 0xC3,
    // control 10) and their answer (10, 1) shows the calibrated screen.
    @Test
    public void startCalibratesTheEarbudsAndShowsTheirAnswer() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(50, 50);
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.caseDetected = true;
        info.placementL = 3;
        info.placementR = 3;
        GyroCalibrationActivity activity = Robolectric.buildActivity(GyroCalibrationActivity.class).setup().get();

        activity.startButton.performClick();
        // The gyro bias query (control 9) went out with the extended status; wait for the start.
        for (int i = 0; i < 500 && SentFrames.await(0xC3).getBody()[0] != 10; i++) {
            Thread.sleep(20);
        }
        assertEquals(10, SentFrames.await(0xC3).getBody()[0]);
        EarbudsLink.receive(new MsgSimpleArray((byte) 0xC3, new byte[]{10, 1}));
        EarbudsLink.await(() -> !activity.isCalibrating);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(activity.getString(R.string.earbuds_calibrated), activity.progressText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(((CalibrationService) activity.gyroCalibrator.target).isCalibrated());
    }
}
