package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GalaxyWearableSettingPermissionActivityRowTest {
    // The Buds Manager row of the permissions screen opens the screen that explains this app's permissions.
    @Test
    public void budsManagerRowOpensItsPermissionsScreen() {
        GalaxyWearableSettingPermissionActivity activity = Robolectric.buildActivity(GalaxyWearableSettingPermissionActivity.class).setup().get();

        activity.budsManagerPermissionLayout.performClick();

        assertEquals(BudsManagerPermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
