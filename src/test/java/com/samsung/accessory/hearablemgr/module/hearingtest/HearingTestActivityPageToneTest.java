package com.samsung.accessory.hearablemgr.module.hearingtest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HearingTestActivityPageToneTest {
    // The test's pages behind the start page play nothing while hidden; the first step plays its
    // tone once it shows.
    @Test
    public void onlyTheShownPagePlaysItsTone() {
        // Robolectric decodes no audio: each tone is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HearingTestActivity activity = Robolectric.buildActivity(HearingTestActivity.class).setup().get();
        assertFalse(activity.musicPlaying);

        activity.findViewById(R.id.layout_auto_adjust_test_button).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.musicPlaying);
        assertTrue(activity.mediaPlayer.isPlaying());
    }
}
