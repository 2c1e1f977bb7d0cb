package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NoiseControlsWithOneEarBudActivitySwitchTest {
    // Switching noise controls with one earbud on sends the new setting to the earbuds (message 111).
    @Test
    public void switchingOnSendsTheSettingToTheEarbuds() throws Exception {
        EarbudsLink.connect();
        NoiseControlsWithOneEarBudActivity activity = Robolectric.buildActivity(NoiseControlsWithOneEarBudActivity.class).setup().get();
        assertFalse(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        assertArrayEquals(new byte[] {1}, SentFrames.await(111).getBody());
    }
}
