package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationHealthActivityHrmRawTest {
    // Starting the raw heart-rate stream for the first earbud tells the earbuds (message 53) and leaves only "end" enabled.
    @Test
    public void hrmRawStartForTheFirstEarbud() throws Exception {
        EarbudsLink.connect();
        VerificationHealthActivity activity = Robolectric.buildActivity(VerificationHealthActivity.class).setup().get();
        activity.firstBudsOption.performClick();

        activity.hrmRawStartButton.performClick();

        assertArrayEquals(new byte[] {1, 0}, SentFrames.await(53).getBody());
        assertFalse(activity.hrmRawStartButton.isEnabled());
        assertTrue(activity.hrmRawEndButton.isEnabled());
    }
}
