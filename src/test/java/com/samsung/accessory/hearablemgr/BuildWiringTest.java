package com.samsung.accessory.hearablemgr;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The app's manifest and aapt's compiled resources are what Robolectric loads.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildWiringTest {
    @Test
    public void loadsTheAppsManifestAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.samsung.accessory.hearablemgr", context.getPackageName());
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
