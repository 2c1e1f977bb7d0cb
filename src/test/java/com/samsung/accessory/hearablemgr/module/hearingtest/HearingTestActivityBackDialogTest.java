package com.samsung.accessory.hearablemgr.module.hearingtest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HearingTestActivityBackDialogTest {
    // Going back in the middle of the hearing test asks whether to stop it instead of leaving.
    @Test
    public void backDuringTheTestAsksToStop() {
        // Robolectric decodes no audio: each tone is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HearingTestActivity activity = Robolectric.buildActivity(HearingTestActivity.class).setup().get();
        activity.findViewById(R.id.layout_auto_adjust_test_button).performClick();
        ShadowLooper.idleMainLooper();

        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
