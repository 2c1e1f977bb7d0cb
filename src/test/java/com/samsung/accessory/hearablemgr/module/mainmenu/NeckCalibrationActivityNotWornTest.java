package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckCalibrationActivityNotWornTest {
    // Calibration does not start unless both earbuds are connected and worn; the user is told to put them in.
    @Test
    public void startWithoutTheEarbudsInAsksToPutThemIn() {
        NeckCalibrationActivity activity = Robolectric.buildActivity(NeckCalibrationActivity.class).setup().get();

        activity.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.put_in_both_of_your_earbuds_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.frameProgress.getVisibility());
    }
}
