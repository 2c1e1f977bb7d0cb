package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeCaseBatteryTest {
    // With the earbuds in their case, the 8.x home shows the case row with its label and level.
    @Test
    public void caseRowShowsItsLabelAndLevel() throws Exception {
        ShadowSystemProperties.override("ro.build.version.oneui", "80000");
        StandInEarbudLink.connect();
        HomeOneUI8xActivity home = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();

        StandInEarbudLink.earbud.placementLeft = 3;
        StandInEarbudLink.earbud.placementRight = 3;
        StandInEarbudLink.earbud.setBattery(45, 35, 25);
        StandInEarbudLink.await(() -> "25%".equals(home.caseBatteryInfo.getText().toString()));
        assertEquals(home.getString(R.string.widget_cradle), home.caseBatteryText.getText().toString());
    }
}
