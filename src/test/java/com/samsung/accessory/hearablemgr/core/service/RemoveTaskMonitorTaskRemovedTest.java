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
public class RemoveTaskMonitorTaskRemovedTest {
    // When the app's task is removed the monitor stops itself and no longer listens for plugin
    // starts.
    @Test
    public void stopsAndStopsListeningWhenTheTaskIsRemoved() {
        Context app = RuntimeEnvironment.getApplication();
        RemoveTaskMonitor monitor = Robolectric.buildService(RemoveTaskMonitor.class, new Intent(app, RemoveTaskMonitor.class))
                .create().startCommand(0, 1).get();

        monitor.onTaskRemoved(new Intent(app, RemoveTaskMonitor.class));
        assertTrue(shadowOf(monitor).isStoppedBySelf());

        app.sendBroadcast(new Intent("com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN")
                .putExtra("package_name", "com.example.watchplugin"),
                "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
