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
public class SpatialAudioActivitySwitchTest {
    // Switching spatial audio on stores it and sends it to the earbuds (message 124, first byte 1).
    @Test
    public void switchingSpatialAudioOnStoresItAndTellsTheEarbuds() throws Exception {
        EarbudsLink.connect();
        SpatialAudioActivity activity = Robolectric.buildActivity(SpatialAudioActivity.class).setup().get();
        assertFalse(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        assertTrue(Application.coreService.getEarBudsInfo().spatialAudio);
        assertEquals(1, SentFrames.await(124).getBody()[0]);
    }
}
