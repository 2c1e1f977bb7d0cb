package com.samsung.accessory.hearablemgr.module.hearingtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.Lifecycle;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HearingTestActivityPauseAfterNoToneTest {
    // Tone 0 (the try-again page's choice with no stored result) stops the playing tone and plays
    // nothing; leaving the screen afterwards does not crash.
    @Test
    public void pausingAfterToneZeroDoesNotCrash() {
        // Robolectric decodes no audio: each tone is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityController<HearingTestActivity> controller = Robolectric.buildActivity(HearingTestActivity.class).setup();
        HearingTestActivity activity = controller.get();
        activity.findViewById(R.id.layout_auto_adjust_test_button).performClick();
        ShadowLooper.idleMainLooper();
        // As on a phone, the playing tone's player throws once it is used after release.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        activity.playTestMusic(0);

        controller.pause();

        assertEquals(Lifecycle.State.STARTED, activity.getLifecycle().getCurrentState());
    }
}
