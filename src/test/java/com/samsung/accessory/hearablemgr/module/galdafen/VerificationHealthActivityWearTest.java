package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationHealthActivityWearTest {
    // The wear button sends a wear-on event to the earbuds (message 54) and keeps the new state.
    @Test
    public void wearButtonSendsWearOnToTheEarbuds() throws Exception {
        EarbudsLink.connect();
        VerificationHealthActivity activity = Robolectric.buildActivity(VerificationHealthActivity.class).setup().get();
        assertEquals("Wear Off", activity.wearOnOffButton.getText().toString());

        activity.wearOnOffButton.performClick();

        assertArrayEquals(new byte[] {4, 2, 1}, SentFrames.await(54).getBody());
        assertEquals("Wear On", activity.wearOnOffButton.getText().toString());
        assertTrue(activity.prefs.getBoolean("KEY_WEAR_ON_OFF_EVENT", false));
    }
}
