/*
 * Runs LaunchActivity with no stored preferences and checks that it hands off to the host app's
 * device selection. It does this by registering a fake host activity with Robolectric's package
 * manager and reading the intent the screen started.
 */
package com.samsung.accessory.hearablemgr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private static final String HOST = "com.samsung.android.app.watchmanager";

    // A new user has no earbuds yet: the host app's device selection opens, and this screen ends.
    @Test
    public void newUserGoesToTheHostsDeviceSelection() {
        // Both the package and the class name are filled in, so the resolved entry names a
        // complete activity for whichever intent matches it.
        ResolveInfo host = new ResolveInfo();
        host.activityInfo = new ActivityInfo();
        host.activityInfo.packageName = HOST;
        host.activityInfo.name = HOST + ".Main";
        // The same entry is registered under both the info and the launcher category. Each query
        // is scoped to the host package, so either main-action lookup finds the host.
        for (String category : new String[]{Intent.CATEGORY_INFO, Intent.CATEGORY_LAUNCHER}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(HOST), host);
        }
        // setup() takes the activity through create, start and resume, so any routing done in
        // those callbacks has already happened before the assertions.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HOST, next.getComponent().getPackageName());
        assertEquals("device_selection", next.getStringExtra("launch_target"));
        assertTrue(activity.isFinishing());
    }
}
