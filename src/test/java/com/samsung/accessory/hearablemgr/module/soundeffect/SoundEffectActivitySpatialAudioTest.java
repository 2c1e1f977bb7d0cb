package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SoundEffectActivitySpatialAudioTest {
    // Switching 360 audio on stores it, tells the earbuds (id 124) and shows the head tracking state under it.
    @Test
    public void switchingSpatialAudioOnShowsHeadTracking() throws Exception {
        EarbudsLink.connect();
        SoundEffectActivity activity = Robolectric.buildActivity(SoundEffectActivity.class).setup().get();
        assertEquals(View.GONE, activity.headTrackingText.getVisibility());

        activity.spatialAudioSwitch.performClick();

        assertTrue(Application.coreService.getEarBudsInfo().spatialAudio);
        assertEquals(1, SentFrames.await(124).getBody()[0]);
        assertEquals(View.VISIBLE, activity.headTrackingText.getVisibility());
        assertEquals(activity.getString(R.string.head_tracking_off), activity.headTrackingText.getText().toString());
    }
}
