package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TouchControlsActivityLastOptionTest {
    // The last touch option left on cannot be switched off: the switch and the setting stay on.
    @Test
    public void theLastOptionStaysOn() {
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.touchControls = true;
        info.tapOn = true;
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();
        assertTrue(activity.switchTap.isChecked());

        activity.switchTap.performClick();

        assertTrue(activity.switchTap.isChecked());
        assertTrue(info.tapOn);
    }
}
