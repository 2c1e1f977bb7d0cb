package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GyroCalibrationStartTest {
    // Calibration runs only with both earbuds in the case: with them out, start asks for that and stays on the description.
    @Test
    public void startAsksForTheEarbudsInTheCase() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(50, 50);
        GyroCalibrationActivity activity = Robolectric.buildActivity(GyroCalibrationActivity.class).setup().get();

        activity.startButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.put_both_earbuds_in_the_case_to_start), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isCalibrating);
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
    }
}
