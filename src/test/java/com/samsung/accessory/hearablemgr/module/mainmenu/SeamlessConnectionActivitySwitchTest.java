package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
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
public class SeamlessConnectionActivitySwitchTest {
    // The screen shows seamless connection; switching it off stores that and sends message 0xAF.
    @Test
    public void switchingSeamlessConnectionOffStoresItAndTellsTheEarbuds() throws Exception {
        EarbudsLink.connect();
        Application.coreService.getEarBudsInfo().seamlessConnection = true;
        SeamlessConnectionActivity activity = Robolectric.buildActivity(SeamlessConnectionActivity.class).setup().get();
        assertTrue(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        assertFalse(Application.coreService.getEarBudsInfo().seamlessConnection);
        assertEquals((byte) 0xAF, SentFrames.await(0xAF).msgId);
    }
}
