package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LabsActivityDoubleTapSideTest {
    // Labs shows the double-tap-side setting and its row opens that setting's screen.
    @Test
    public void showsDoubleTapSideAndOpensItsScreen() {
        Application.coreService.getEarBudsInfo().outsideDoubleTap = true;
        LabsActivity activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        assertTrue(activity.doubleTapSideSwitch.isChecked());

        activity.findViewById(R.id.layout_double_tap_side_switch).performClick();

        assertEquals(DoubleTapSideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
