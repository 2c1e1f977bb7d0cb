package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeBatteryTest {
    // The 8.x home screen lists its cards and shows the battery levels the earbuds report, and
    // their next report when the levels change.
    @Test
    public void homeScreenShowsTheReportedBatteryLevels() throws Exception {
        ShadowSystemProperties.override("ro.build.version.oneui", "80000");
        StandInEarbudLink.connect();
        HomeOneUI8xActivity home = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();

        assertEquals(home.cards.size(), home.recyclerView.getChildCount());
        assertEquals(StandInEarbudLink.earbud.batteryLeft + "%", home.primaryBatteryInfo.getText().toString());
        assertEquals(StandInEarbudLink.earbud.batteryRight + "%", home.secondaryBatteryInfo.getText().toString());

        StandInEarbudLink.earbud.setBattery(45, 35, 25);
        StandInEarbudLink.await(() -> "35%".equals(home.secondaryBatteryInfo.getText().toString()));
        assertEquals("45%", home.primaryBatteryInfo.getText().toString());
    }
}
