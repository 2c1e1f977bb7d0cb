package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.res.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SoundEffectActivityVoiceBoostTest {
    // Tapping the voice boost row switches it on and sends both flags to the earbuds (id 106).
    @Test
    public void voiceBoostRowSwitchesItOnAndTellsTheEarbuds() throws Exception {
        EarbudsLink.connect();
        SoundEffectActivity activity = Robolectric.buildActivity(SoundEffectActivity.class).setup().get();
        assertFalse(activity.voiceBoostSwitch.isChecked());

        activity.findViewById(IdRes.layout_voice_boost).performClick();

        assertTrue(activity.voiceBoostSwitch.isChecked());
        assertTrue(Application.coreService.getEarBudsInfo().conversationBoost);
        assertArrayEquals(new byte[]{1, 0}, SentFrames.await(106).getBody());
    }
}
