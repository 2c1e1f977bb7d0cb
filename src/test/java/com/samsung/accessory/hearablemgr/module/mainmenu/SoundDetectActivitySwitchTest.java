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
public class SoundDetectActivitySwitchTest {
    // Switching sound detect on stores it, shows the sound options and sends them (message 100).
    @Test
    public void switchingSoundDetectOnStoresItAndSendsTheOptions() throws Exception {
        EarbudsLink.connect();
        SoundDetectActivity activity = Robolectric.buildActivity(SoundDetectActivity.class).setup().get();
        assertFalse(activity.switchBar.isChecked());
        assertEquals(3, activity.optionContainer.getChildCount());

        activity.switchBar.performClick();

        assertTrue(Application.coreService.getEarBudsInfo().soundDetect);
        assertTrue(activity.optionContainer.isShown());
        assertEquals(100, SentFrames.await(100).msgId);
    }
}
