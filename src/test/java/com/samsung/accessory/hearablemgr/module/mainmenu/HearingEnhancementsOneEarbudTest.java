package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.shadows.ShadowMediaPlayer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HearingEnhancementsOneEarbudTest {
    // Turning on noise controls with one earbud sends it to the earbuds (id 0x6F) half a second later.
    @Test
    public void oneEarbudNoiseControlsGoToTheEarbuds() throws Exception {
        // The balance sample's player: Robolectric's media player knows no media it is not told of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        EarbudsLink.connect();
        HearingEnhancementsActivity activity = Robolectric.buildActivity(HearingEnhancementsActivity.class).setup().get();

        activity.findViewById(R.id.layout_noise_controls_with_one_earbud_switch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(activity.noiseControlsSwitch.isChecked());
        assertArrayEquals(new byte[]{1}, SentFrames.await(0x6F).getBody());
    }
}
