package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AmbientDuringCallsConnectedTest {
    // With the earbuds connected and no call, the switch shows, and switching it on reaches the earbuds.
    @Test
    public void switchShowsAndReachesTheEarbuds() {
        StandInEarbudLink.connect();
        AmbientDuringCallsActivity activity = Robolectric.buildActivity(AmbientDuringCallsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.switchBar.getVisibility());

        activity.switchBar.performClick();

        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.sideTone);
    }
}
