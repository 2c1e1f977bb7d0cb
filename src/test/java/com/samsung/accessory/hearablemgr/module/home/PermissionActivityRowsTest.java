package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutgalaxybuds.AboutGalaxyBudsUnitePermissionsActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.BudsManagerPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityRowsTest {
    // The permissions screen opens the manager's and the Buds Unite permission lists from its two rows.
    @Test
    public void eachRowOpensItsPermissionList() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        activity.findViewById(R.id.buds_manager_permission_layout).performClick();
        assertEquals(BudsManagerPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.buds_unite_permission_layout).performClick();
        assertEquals(AboutGalaxyBudsUnitePermissionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
