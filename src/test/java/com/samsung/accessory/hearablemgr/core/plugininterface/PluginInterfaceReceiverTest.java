package com.samsung.accessory.hearablemgr.core.plugininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class PluginInterfaceReceiverTest {
    // The host asks for the battery of earbuds that are not connected: the answer to the asking
    // package is a failure, without data.
    @Test
    public void batteryRequestForEarbudsNotConnectedIsAnsweredWithFailure() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST")
                .putExtra("device_address", "11:22:33:44:55:66")
                .putExtra("request_action", "action_battery_level")
                .putExtra("request_package_name", "com.example.hostmanager"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE".equals(i.getAction()))
                .findFirst().get();
        assertEquals("com.example.hostmanager", answer.getPackage());
        assertEquals("failure", answer.getStringExtra("result"));
        assertEquals("action_battery_level", answer.getStringExtra("request_action"));
        assertEquals("11:22:33:44:55:66", answer.getStringExtra("device_address"));
        assertEquals(app.getPackageName(), answer.getStringExtra("request_package_name"));
        assertFalse(answer.hasExtra("data"));
    }
}
