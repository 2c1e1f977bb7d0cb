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
public class InEarDetectionActivitySwitchTest {
    // The screen shows the earbuds' in-ear detection; switching it off stores that and sends message 110.
    @Test
    public void switchingInEarDetectionOffStoresItAndTellsTheEarbuds() throws Exception {
        EarbudsLink.connect();
        Application.coreService.getEarBudsInfo().inEarDetection = true;
        InEarDetectionActivity activity = Robolectric.buildActivity(InEarDetectionActivity.class).setup().get();
        assertTrue(activity.inEarSwitchBar.isChecked());

        activity.inEarSwitchBar.performClick();

        assertFalse(Application.coreService.getEarBudsInfo().inEarDetection);
        assertEquals(110, SentFrames.await(110).msgId);
    }
}
