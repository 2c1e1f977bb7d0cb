/*
 * Checks that the settings screen offers the auto-update row when the watch manager package is
 * installed with its background auto-update metadata flag, and that tapping the row hands off to
 * that package. The package is registered in Robolectric's shadow package manager before the
 * activity is built, so it is already present while the activity goes through setup. The test then
 * reads the captured launch intent and checks its component and both extras.
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GalaxyWearableSettingAutoUpdateTest {
    /**
     * Used both as the installed package's name and as the expected target package, so the two
     * checks always agree.
     */
    private static final String WATCH_MANAGER = "com.samsung.android.app.watchmanager";

    // With a watch manager that declares background auto update, the settings list shows the
    // auto-update row, and the row opens the watch manager's update setting.
    @Test
    public void autoUpdateRowOpensTheWatchManagersSetting() {
        PackageInfo watchManager = new PackageInfo();
        watchManager.packageName = WATCH_MANAGER;
        watchManager.applicationInfo = new ApplicationInfo();
        watchManager.applicationInfo.packageName = WATCH_MANAGER;
        // The flag goes in the application's metadata Bundle, so the ApplicationInfo and its
        // Bundle must exist before putBoolean.
        watchManager.applicationInfo.metaData = new Bundle();
        watchManager.applicationInfo.metaData.putBoolean("com.samsung.android.app.watchmanager.BACKGROUND_AUTO_UPDATE", true);
        // Must run before buildActivity, or the package is missing when setup() runs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(watchManager);

        // setup() drives create, start and resume, so the views exist before they are looked up.
        GalaxyWearableSettingActivity activity = Robolectric.buildActivity(GalaxyWearableSettingActivity.class).setup().get();

        // Visibility is checked on the frame, while the click goes to the inner row layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_frame_for_auto_update).getVisibility());
        activity.findViewById(R.id.layout_auto_update).performClick();
        // Robolectric records the intent instead of launching it; if nothing was started this
        // returns null and the next line fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WATCH_MANAGER, next.getComponent().getPackageName());
        assertEquals("com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin", next.getComponent().getClassName());
        // The default false makes a missing extra fail the check.
        assertTrue(next.getBooleanExtra("isFromPlugin", false));
        assertEquals("isUpdateSetting", next.getStringExtra("launchGWFragment"));
    }
}
