/*
 * Checks that, with conversation detect on and duration index 1, clicking the third of three
 * option rows sets the duration to 2 in the device model, stores 2 under
 * preference_voice_detect.index and sends message 123 with body {2}.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VoiceDetectActivityOptionTest {
    // Picking "15 seconds" for conversation detect stores the choice and sends it (message 123).
    @Test
    public void pickingADurationStoresItAndSendsIt() throws Exception {
        EarbudsLink.connect();
        Application.coreService.getEarBudsInfo().voiceDetect = true;
        // Starting from 1 makes the change visible; if the model began at 2, the asserts below
        // would pass without the click doing anything.
        Application.coreService.getEarBudsInfo().voiceDetectDuration = 1;
        VoiceDetectActivity activity = Robolectric.buildActivity(VoiceDetectActivity.class).setup().get();
        LinearLayout options = activity.findViewById(R.id.layout_voice_detect_option);
        assertEquals(3, options.getChildCount());

        // Child 2 is the third row, and it yields index 2, stored value 2 and sent byte 2.
        options.getChildAt(2).performClick();

        assertEquals(2, Application.coreService.getEarBudsInfo().voiceDetectDuration);
        // The default of -1 makes a missing preference fail this check.
        assertEquals(2, Preferences.getInt("preference_voice_detect.index", -1));
        assertArrayEquals(new byte[] {2}, SentFrames.await(123).getBody());
    }
}
