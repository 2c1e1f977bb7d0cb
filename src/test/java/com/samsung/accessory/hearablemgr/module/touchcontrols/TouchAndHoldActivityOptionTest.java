/*
 * Connects a simulated earbud link and sets both earbuds' touch-and-hold option to 2. It then
 * opens the touch-and-hold screen and taps the third entry of the left list. It checks that the
 * left option becomes 3 both in memory and in preferences, and that a frame with message id 0x92
 * carries both choices.
 */
package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TouchAndHoldActivityOptionTest {
    // Picking "volume" for the left earbud stores it and sends both earbuds' choices (message 0x92).
    @Test
    public void pickingVolumeForTheLeftEarbudSendsIt() throws Exception {
        EarbudsLink.connect();
        // Both options are set before the activity is built, so the screen opens on option 2 for
        // each earbud. The visibility check below expects the noise controls options layout to be
        // shown with this value.
        Application.coreService.getEarBudsInfo().touchpadOptionLeft = 2;
        Application.coreService.getEarBudsInfo().touchpadOptionRight = 2;
        TouchAndHoldActivity activity = Robolectric.buildActivity(TouchAndHoldActivity.class).setup().get();
        // Runs whatever the screen posted to the main looper during setup, before the list rows
        // are read by index.
        ShadowLooper.idleMainLooper();
        ViewGroup left = (ViewGroup) activity.leftView;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_noise_controls_options).getVisibility());

        // The entry at child index 2 corresponds to option 3 here: the expected stored value is
        // one above the index tapped.
        left.getChildAt(2).findViewById(R.id.item_list).performClick();

        assertEquals(3, Application.coreService.getEarBudsInfo().touchpadOptionLeft);
        assertEquals(3, Preferences.getInt("preference_touchpad.touchpad_option_left", 0));
        // The body lists left then right: the changed left value 3 first, the untouched right
        // value 2 second.
        assertArrayEquals(new byte[] {3, 2}, SentFrames.await(0x92).getBody());
    }
}
