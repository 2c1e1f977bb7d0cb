/*
 * Registers a watch in the host device table under an upper-case address with its plugin package.
 * It asks PluginInterface twice for that watch's battery, once in each letter case, with nothing
 * cached, and checks that one ACTION_PLUGIN_REQUEST went to that package. The plugin's success
 * response is then broadcast with data "57", and the level read back as total 57.
 */
package com.samsung.accessory.hearablemgr.core.plugininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.device.HostDeviceTable;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class PluginBatteryRequestTest {
    // With no cached level, the battery of another device is asked of the plugin that the device
    // table names for it, once within the request period; the plugin's answer is then read.
    @Test
    public void asksTheDevicesPluginForItsBatteryOnceAndReadsTheAnswer() {
        Context app = RuntimeEnvironment.getApplication();
        ContentValues watch = new ContentValues();
        watch.put("bt_id", "AA:BB:CC:DD:EE:01");
        watch.put("package_name", "com.example.watchplugin");
        // HostDeviceTable.install() supplies the Uri the row goes to; the row maps bt_id to the
        // plugin's package_name.
        app.getContentResolver().insert(HostDeviceTable.install(), watch);

        // Both calls return null, as nothing is cached; the second, in the other letter case,
        // falls within the request period, so it sends no second request (asserted as one below).
        assertNull(PluginInterface.getBatteryLevel("aa:bb:cc:dd:ee:01"));
        assertNull(PluginInterface.getBatteryLevel("AA:BB:CC:DD:EE:01"));

        List<Intent> requests = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST".equals(i.getAction()))
                .collect(Collectors.toList());
        // One request, so the two letter cases count as the same device; the lower-case lookup
        // also found the upper-case table row.
        assertEquals(1, requests.size());
        assertEquals("com.example.watchplugin", requests.get(0).getPackage());
        assertEquals("action_battery_level", requests.get(0).getStringExtra("request_action"));
        // The request carries the address as first asked, in lower case, not as stored in the
        // table.
        assertEquals("aa:bb:cc:dd:ee:01", requests.get(0).getStringExtra("device_address"));
        assertEquals(app.getPackageName(), requests.get(0).getStringExtra("request_package_name"));

        // The response uses upper case, while the read below uses lower case, so the cached level
        // is matched regardless of letter case.
        app.sendBroadcast(new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE")
                .putExtra("device_address", "AA:BB:CC:DD:EE:01")
                .putExtra("request_action", "action_battery_level")
                .putExtra("result", "success")
                .putExtra("device_type", "watch")
                .putExtra("data", "57"));
        // The response receiver runs on the main looper, which must be idled before the cache is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The "57" data string comes back as the Integer total.
        assertEquals(Integer.valueOf(57), PluginInterface.getBatteryLevel("aa:bb:cc:dd:ee:01").total);
    }
}
