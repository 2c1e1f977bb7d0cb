package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeBatteryTest {
    // The 8.x home screen lists its cards and shows the battery levels the earbuds report.
    @Test
    public void homeScreenShowsTheReportedBatteryLevels() throws Exception {
        ShadowSystemProperties.override("ro.build.version.oneui", "80000");
        EarbudsLink.connect();
        HomeOneUI8xActivity home = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();

        assertEquals(home.cards.size(), home.recyclerView.getChildCount());

        EarbudsLink.sendExtendedStatus(80, 70);

        assertEquals("80%", home.primaryBatteryInfo.getText().toString());
        assertEquals("70%", home.secondaryBatteryInfo.getText().toString());
    }
}
