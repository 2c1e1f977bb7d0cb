package com.samsung.accessory.hearablemgr.module.advancedfeature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;
import com.samsung.accessory.hearablemgr.module.SentFrames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AdvancedFeatureAmbientDuringCallsTest {
    // Turning on ambient sound during calls on the advanced features screen sends it to the earbuds (id 0x8B).
    @Test
    public void ambientDuringCallsGoesToTheEarbuds() throws Exception {
        EarbudsLink.connect();
        AdvancedFeatureActivity activity = Robolectric.buildActivity(AdvancedFeatureActivity.class).setup().get();

        activity.findViewById(R.id.visible_layout_ambient_sound).performClick();

        assertTrue(activity.ambientSoundSwitch.isChecked());
        assertTrue(Application.coreService.getEarBudsInfo().sideToneStatus);
        assertArrayEquals(new byte[]{1}, SentFrames.await(0x8B).getBody());
    }
}
