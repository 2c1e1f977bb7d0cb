package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DoubleTapSideActivitySwitchTest {
    // Switching double tap on the side on stores it and sends it to the earbuds (message 0x95).
    @Test
    public void switchingOnStoresItAndTellsTheEarbuds() throws Exception {
        EarbudsLink.connect();
        DoubleTapSideActivity activity = Robolectric.buildActivity(DoubleTapSideActivity.class).setup().get();
        assertFalse(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        assertTrue(Application.coreService.getEarBudsInfo().outsideDoubleTap);
        assertArrayEquals(new byte[] {1}, SentFrames.await(0x95).getBody());
    }
}
