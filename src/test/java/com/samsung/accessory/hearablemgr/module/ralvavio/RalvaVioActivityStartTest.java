package com.samsung.accessory.hearablemgr.module.ralvavio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RalvaVioActivityStartTest {
    // Starting ear adaptation with both earbuds in asks the earbuds to start the test and turns their fit test on.
    @Test
    public void startAsksTheEarbudsToRunTheTest() throws Exception {
        // Robolectric decodes no audio: the test sound is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        EarbudsLink.connect();
        Application.coreService.getEarBudsInfo().wearingL = true;
        Application.coreService.getEarBudsInfo().wearingR = true;
        RalvaVioActivity activity = Robolectric.buildActivity(RalvaVioActivity.class).setup().get();

        activity.findViewById(R.id.text_button_1_line).performClick();

        assertArrayEquals(new byte[] {2}, SentFrames.await(-38).getBody());
        assertArrayEquals(new byte[] {1}, SentFrames.await(-99).getBody());
        assertEquals(1, activity.currentState);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.ear_adaptation_processing_title),
                ((TextView) activity.findViewById(R.id.text_ear_adaptation_title)).getText().toString());
    }
}
