/*
 * Runs the whole path from the reminder switch through neck calibration and back. Clicking the
 * uncalibrated reminder starts calibration for a result, and that same intent builds the
 * calibration activity. Start runs until the button reads Done, and Done returns RESULT_OK. The
 * stored calibration is then checked as three angles in radians, the result is handed back to the
 * reminder, and the test waits for the StandInEarbudLink earbud to report neckStretch on.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import app.core.service.NeckPostureHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckStretchReminderCalibratedTest {
    // Switched on, the reminder first calibrates the neck from the earbuds' sensor data, keeps how
    // the earbuds sit (roll, pitch and the direction the neck bends), and is then on in the earbuds.
    @Test
    public void reminderCalibratesThenTurnsOn() throws Exception {
        // Robolectric's media player needs media info for any source the calibration plays, so a
        // provider returns one for every source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        StandInEarbudLink.connect();
        NeckStretchReminderActivity reminder = Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get();
        reminder.switchBar.performClick();
        // The intent kept here is reused to build the calibration screen and again in
        // receiveResult, so the result matches the request.
        Intent intent = shadowOf(reminder).getNextStartedActivityForResult().intent;
        NeckCalibrationActivity calibration = Robolectric.buildActivity(NeckCalibrationActivity.class, intent).setup().get();

        calibration.startButton.performClick();
        String done = calibration.getString(R.string.button_done);
        // Polls at most 300 times, about 6 s of real time and 30 s of looper time, until the
        // button is visible and reads Done.
        for (int i = 0; i < 300 && !(calibration.startButton.getVisibility() == View.VISIBLE
                && done.equals(calibration.startButton.getText().toString())); i++) {
            // The real sleep gives other threads time to deliver data; idleFor then runs the
            // main-thread work posted by then.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        calibration.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(calibration).getResultCode());
        Float[] stored = NeckPostureHelper.getPreferenceCalibration();
        // Angles are stored in radians, so 10°, -15° and 30° read back as about 0.175, -0.262 and
        // 0.524, each within 0.01.
        assertEquals(Math.toRadians(10), stored[0], 0.01);
        assertEquals(Math.toRadians(-15), stored[1], 0.01);
        assertEquals(Math.toRadians(30), stored[2], 0.01);
        shadowOf(reminder).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(reminder.switchBar.isChecked());
        // Waits until the earbud's neckStretch flag is set by what the switched-on reminder sent
        // over the link.
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.neckStretch);
    }
}
