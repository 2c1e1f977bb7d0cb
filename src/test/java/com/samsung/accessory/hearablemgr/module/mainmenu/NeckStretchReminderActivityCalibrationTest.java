package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckStretchReminderActivityCalibrationTest {
    // Turning neck stretch reminders on before the neck is calibrated opens calibration and leaves them off.
    @Test
    public void switchingOnUncalibratedOpensNeckCalibration() {
        NeckStretchReminderActivity activity = Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get();
        assertFalse(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NeckCalibrationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.switchBar.isChecked());
        assertFalse(Application.coreService.getEarBudsInfo().neckStretchCalibration);
    }
}
