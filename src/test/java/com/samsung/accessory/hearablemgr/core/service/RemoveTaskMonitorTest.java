package com.samsung.accessory.hearablemgr.core.service;

import static org.junit.Assert.assertFalse;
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

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RemoveTaskMonitorTest {
    private static final String START_DEVICE_PLUGIN = "com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN";
    private static final String HOST_PERMISSION = "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER";

    // The started monitor quits the app when the host starts another device's plugin, and not
    // when the host starts this app.
    @Test
    public void quitsTheAppWhenTheHostStartsAnotherPlugin() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(RemoveTaskMonitor.class, new Intent(app, RemoveTaskMonitor.class)).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(START_DEVICE_PLUGIN).putExtra("package_name", app.getPackageName()), HOST_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        app.sendBroadcast(new Intent(START_DEVICE_PLUGIN).putExtra("package_name", "com.example.watchplugin"), HOST_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
