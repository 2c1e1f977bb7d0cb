/*
 * Checks that, with a connected and coupled pair placed in both ears, tapping Start on the neck
 * calibration screen hides the button, shows the progress frame with the "ready" text, and after
 * one second of main-looper time switches that text to "calibrating".
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckCalibrationActivityStartTest {
    // With both earbuds in, Start shows "ready" in place of the description, then a second later the calibration itself.
    @Test
    public void startLeadsFromReadyToCalibrating() throws Exception {
        EarbudsLink.connect();
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.coupled = true;
        // Placement 1 on both sides, with coupled set, is what this test gives for earbuds that
        // are worn; the not-worn test sets none of these and gets the put-in-your-earbuds toast
        // instead.
        info.placementL = 1;
        info.placementR = 1;
        // The fields are set before the activity is built, so the screen sees them from its first
        // setup.
        NeckCalibrationActivity activity = Robolectric.buildActivity(NeckCalibrationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());

        activity.startButton.performClick();
        // idle runs only what is due now, not delayed work, so the "ready" state can be checked
        // before the one-second step.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.frameProgress.getVisibility());
        assertEquals(View.GONE, activity.startButton.getVisibility());
        assertEquals(activity.getString(R.string.ready), activity.progressText.getText().toString());

        // Moving the paused main-looper clock on by one second runs the delayed step that replaces
        // "ready" with "calibrating".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(activity.getString(R.string.calibrating_your_earbuds), activity.progressText.getText().toString());
    }
}
