package com.samsung.accessory.hearablemgr.core.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RemoveTaskMonitorOneUi8Test {
    // From One UI 8 the host starts plugins under the hearablemgr action and permission; the
    // monitor still quits the app when another plugin starts.
    @Test
    public void quitsTheAppOnTheOneUi8PluginStart() {
        ShadowSystemProperties.override("ro.build.version.oneui", "80000");
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(RemoveTaskMonitor.class, new Intent(app, RemoveTaskMonitor.class)).create().startCommand(0, 1);

        app.sendBroadcast(new Intent("com.samsung.accessory.hearablemgr.ACTION_START_DEVICE_PLUGIN")
                .putExtra("package_name", "com.example.watchplugin"),
                "com.samsung.accessory.hearablemgr.permission.ACCESS_UNIFIED_HOST_MANAGER");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
