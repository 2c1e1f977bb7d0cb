package com.samsung.accessory.hearablemgr.module.ralvavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RalvaVioActivityFitResultTest {
    // Ear adaptation checks the fit; the earbuds' status shows each side's fit (the
    // stand-in's right earbud sits loose), and a poor fit links to the guide.
    @Test
    public void poorFitShowsEachSideAndLinksToTheGuide() throws Exception {
        // Robolectric decodes no audio: the test sound is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        StandInEarbudLink.connect();
        RalvaVioActivity activity = Robolectric.buildActivity(RalvaVioActivity.class).setup().get();

        // The earbuds answer while the test runs: the app's own 5 s timeout never comes due.
        activity.findViewById(R.id.text_button_1_line).performClick();
        StandInEarbudLink.await(() -> activity.currentState == 2);

        assertEquals(activity.getString(R.string.good_fit), ((TextView) activity.findViewById(R.id.text_fit_test_left_result)).getText().toString());
        assertEquals(activity.getString(R.string.poor_fit), ((TextView) activity.findViewById(R.id.text_fit_test_right_result)).getText().toString());
        // A second tap counts half a second after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.text_ear_adaptation_contents2).performClick();
        assertEquals(RalvaVioGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
