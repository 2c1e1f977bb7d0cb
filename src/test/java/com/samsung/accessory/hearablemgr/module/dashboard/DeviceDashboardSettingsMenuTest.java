package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceDashboardSettingsMenuTest {
    // The dashboard's settings menu item opens the app's settings.
    @Test
    public void settingsMenuOpensTheAppSettings() {
        DeviceDashboardActivity dashboard = Robolectric.buildActivity(DeviceDashboardActivity.class).setup().get();

        shadowOf(dashboard).clickMenuItem(2);

        assertEquals(GalaxyWearableSettingActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
