package com.samsung.accessory.hearablemgr.module.hearingtest;

import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HearingTestActivityStartTest {
    // Starting the hearing test moves to its first step.
    @Test
    public void startMovesToTheFirstStep() {
        // Robolectric decodes no audio: each tone is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HearingTestActivity activity = Robolectric.buildActivity(HearingTestActivity.class).setup().get();
        assertEquals(0, activity.viewPager.getCurrentItem());

        activity.findViewById(R.id.layout_auto_adjust_test_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(HearingTestActivity.PAGE_INDEX_TEST_STEP1, activity.viewPager.getCurrentItem());
    }
}
