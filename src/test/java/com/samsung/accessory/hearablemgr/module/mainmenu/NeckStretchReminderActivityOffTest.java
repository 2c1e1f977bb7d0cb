/*
 * Checks that switching neck stretch reminders off, on a screen that opens switched on, clears the
 * calibration flag in the device model, writes false to the neck stretch settings preference and
 * sends a frame with message id 0xC9 whose body is the single byte 0.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckStretchReminderActivityOffTest {
    // Switching neck stretch reminders off stores that and tells the earbuds (message 0xC9, value 0).
    @Test
    public void switchingOffStoresItAndTellsTheEarbuds() throws Exception {
        EarbudsLink.connect();
        // Both the model flag and the preference are set true so that the switch starts checked,
        // which is asserted before the click.
        Application.coreService.getEarBudsInfo().neckStretchCalibration = true;
        BaseScreen.putBooleanPreference("preference_neck_stretch_settings", true);
        NeckStretchReminderActivity activity = Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get();
        assertTrue(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        assertFalse(Application.coreService.getEarBudsInfo().neckStretchCalibration);
        // The default of true makes this fail if the preference were left unwritten rather than
        // written false.
        assertFalse(BaseScreen.getBooleanPreference("preference_neck_stretch_settings", true));
        assertArrayEquals(new byte[] {0}, SentFrames.await(0xC9).getBody());
    }
}
