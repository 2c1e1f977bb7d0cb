package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class CustomizeSoundSwitchTest {
    // Turning customize sound on enables its controls and, half a second later, sends the sound
    // settings to the earbuds (id 0x82: on, left, right, tone, conversation boost, noise reduction).
    @Test
    public void switchSendsTheSoundSettings() throws Exception {
        EarbudsLink.connect();
        CustomizeSoundActivity activity = Robolectric.buildActivity(CustomizeSoundActivity.class).setup().get();
        assertFalse(activity.layoutNoiseReduction.isEnabled());

        activity.findViewById(R.id.switch_bar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(activity.layoutNoiseReduction.isEnabled());
        assertArrayEquals(new byte[]{1, 0, 0, 0, 0, 0}, SentFrames.await(0x82).getBody());
    }
}
