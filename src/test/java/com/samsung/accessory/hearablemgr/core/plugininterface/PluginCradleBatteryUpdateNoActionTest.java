package com.samsung.accessory.hearablemgr.core.plugininterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class PluginCradleBatteryUpdateNoActionTest {
    // A cradle battery update without a request action is still handed on to the dashboard.
    @Test
    public void cradleBatteryUpdateWithoutRequestActionIsHandedToTheDashboard() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE")
                .putExtra("device_address", "aa:bb:cc:dd:ee:01"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.samsung.accessory.hearablemgr.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE".equals(i.getAction())
                        && "aa:bb:cc:dd:ee:01".equals(i.getStringExtra("deviceAddress"))));
    }
}
