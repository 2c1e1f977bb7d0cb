package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TouchControlsActivityOptionTest {
    // Switching double tap off stores it and sends the whole touch set-up to the earbuds (message 0x90).
    @Test
    public void switchingDoubleTapOffSendsTheTouchSetUp() throws Exception {
        EarbudsLink.connect();
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.touchControls = true;
        info.tapOn = true;
        info.doubleTapOn = true;
        info.tripleTapOn = true;
        info.touchAndHoldOn = true;
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();
        assertTrue(activity.switchDoubleTap.isChecked());

        activity.switchDoubleTap.performClick();

        assertFalse(info.doubleTapOn);
        // touch lock off, tap on, double tap off, triple tap on, touch and hold on, no call options
        assertArrayEquals(new byte[] {0, 1, 0, 1, 1, 0, 0}, SentFrames.await(0x90).getBody());
    }
}
