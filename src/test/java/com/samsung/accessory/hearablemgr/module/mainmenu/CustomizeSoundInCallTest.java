package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class CustomizeSoundInCallTest {
    // During a phone call the customize sound switch and the conversation boost switch are off limits.
    @Test
    public void switchesAreDisabledDuringACall() throws Exception {
        EarbudsLink.connect();
        ((AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);

        CustomizeSoundActivity activity = Robolectric.buildActivity(CustomizeSoundActivity.class).setup().get();

        assertFalse(activity.switchBar.isEnabled());
        assertFalse(activity.conversationBoostSwitch.isEnabled());
    }
}
