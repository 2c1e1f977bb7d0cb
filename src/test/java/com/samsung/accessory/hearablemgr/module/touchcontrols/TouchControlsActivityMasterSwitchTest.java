package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TouchControlsActivityMasterSwitchTest {
    // Switching touch controls off locks the touchpad, keeps each touch option as it was, and hides the option lists.
    @Test
    public void switchingTouchControlsOffLocksTheTouchpad() throws Exception {
        EarbudsLink.connect();
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.touchControls = true;
        info.tapOn = true;
        info.doubleTapOn = true;
        info.touchAndHoldOn = true;
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();
        assertTrue(activity.switchBar.isChecked());

        activity.switchBar.performClick();

        assertFalse(info.touchControls);
        assertTrue(info.tapOn);
        // touch lock on, tap on, double tap on, triple tap off, touch and hold on, no call options
        assertArrayEquals(new byte[] {1, 1, 1, 0, 1, 0, 0}, SentFrames.await(0x90).getBody());
        assertEquals(View.GONE, activity.findViewById(R.id.visible_layout_tap_list).getVisibility());
    }
}
