/*
 * Runs LaunchActivity three times in one test with a stored earbuds address and finished setup.
 * Between launches only the One UI version property and an extra change, and each launch is
 * checked for the screen it opens. The helper builds each launch and requires that the launch
 * screen finishes.
 */
package com.samsung.accessory.hearablemgr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LaunchConnectedDeviceTest {
    /**
     * Each call builds a fresh activity, so the launches share only the stored preferences and the
     * current property override. It returns the next started intent, which is null if nothing was
     * started.
     */
    private static Intent launch(Intent intent) {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    // Set-up earbuds: the home screen for the platform version opens, or the tips when asked.
    @Test
    public void setUpDeviceOpensTheHomeScreenForThePlatformVersion() {
        // Both preferences are stored before the first launch, so every launch below sees a paired
        // device with setup done.
        BaseScreen.putPreference("launch_activity.last_bt_address", "11:22:33:44:55:66", "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);
        Intent main = new Intent(Intent.ACTION_MAIN);

        // With 70100 the result is HomeActivity and with 80000 it is HomeOneUI8xActivity, so the
        // version property alone picks the home screen here.
        ShadowSystemProperties.override("ro.build.version.oneui", "70100");
        Intent home = launch(main);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ShadowSystemProperties.override("ro.build.version.oneui", "80000");
        assertEquals(HomeOneUI8xActivity.class.getName(), launch(main).getComponent().getClassName());

        // The tips intent is copied from main and runs while the 80000 override is still set, so
        // the target_page extra is what moves the target away from HomeOneUI8xActivity.
        Intent tips = new Intent(main).putExtra("target_page", "tips");
        assertEquals(TipsListActivity.class.getName(), launch(tips).getComponent().getClassName());
    }
}
