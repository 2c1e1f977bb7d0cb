package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GalaxyWearableSettingPermissionActivityWearableRowTest {
    // The Galaxy Wearable row opens the wearable app's own permissions page, saying it comes from the plugin.
    @Test
    public void wearableRowOpensTheWearableAppsPermissionsPage() {
        GalaxyWearableSettingPermissionActivity activity = Robolectric.buildActivity(GalaxyWearableSettingPermissionActivity.class).setup().get();

        activity.galaxyWearablePermissionLayout.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UhmFwUtil.getUhmPackageName(), next.getComponent().getPackageName());
        assertEquals("com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromPlugin", false));
        assertEquals("isGWPermission", next.getStringExtra("launchGWFragment"));
    }
}
