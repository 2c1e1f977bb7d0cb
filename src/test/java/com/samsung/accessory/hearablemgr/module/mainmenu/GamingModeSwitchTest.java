package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GamingModeSwitchTest {
    // Turning gaming mode on sends it to the connected earbuds (id 0x85).
    @Test
    public void gamingModeGoesToTheEarbuds() throws Exception {
        EarbudsLink.connect();
        GamingModeActivity activity = Robolectric.buildActivity(GamingModeActivity.class).setup().get();

        activity.findViewById(R.id.switch_bar).performClick();

        assertTrue(Application.coreService.getEarBudsInfo().adjustSoundSync);
        assertArrayEquals(new byte[]{1}, SentFrames.await(0x85).getBody());
    }
}
