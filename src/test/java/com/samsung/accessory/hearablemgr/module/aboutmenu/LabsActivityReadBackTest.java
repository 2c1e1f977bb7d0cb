package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LabsActivityReadBackTest {
    // Double tap side switched on reaches the earbuds, and Labs opened again shows it on.
    @Test
    public void doubleTapSideReachesTheEarbudsAndReadsBack() {
        StandInEarbudLink.connect();
        LabsActivity labs = Robolectric.buildActivity(LabsActivity.class).setup().get();
        labs.doubleTapSideSwitch.performClick();
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.outsideDoubleTap);

        LabsActivity again = Robolectric.buildActivity(LabsActivity.class).setup().get();

        assertTrue(again.doubleTapSideSwitch.isChecked());
    }
}
