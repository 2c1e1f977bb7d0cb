package com.samsung.accessory.hearablemgr.module.ralvavio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RalvaVioActivityBackDialogTest {
    // Going back while ear adaptation runs asks first instead of closing the screen.
    @Test
    public void backDuringTheTestAsksFirst() {
        // Robolectric decodes no audio: the test sound is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Application.coreService.getEarBudsInfo().wearingL = true;
        Application.coreService.getEarBudsInfo().wearingR = true;
        RalvaVioActivity activity = Robolectric.buildActivity(RalvaVioActivity.class).setup().get();
        activity.findViewById(R.id.text_button_1_line).performClick();

        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
