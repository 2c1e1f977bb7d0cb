/*
 * Broadcasts a cradle battery update carrying a JSON payload with left, right and cradle levels
 * for a lower-case address, then idles the main looper so the receiver runs. It reads the cached
 * level back with an upper-case address and checks that both follow-on broadcasts were sent: the
 * level-updated one and the dashboard cradle update.
 */
package com.samsung.accessory.hearablemgr.core.plugininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class PluginCradleBatteryUpdateTest {
    // A battery update from the host's plugin is cached for the device (whatever letter case),
    // announced, and a cradle update is handed on to the dashboard.
    @Test
    public void cradleBatteryUpdateIsCachedAndHandedToTheDashboard() {
        Context app = RuntimeEnvironment.getApplication();
        // The data holds three separate levels and no single overall level.
        app.sendBroadcast(new Intent("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE")
                .putExtra("device_address", "aa:bb:cc:dd:ee:ff")
                .putExtra("request_action", "action_battery_level")
                .putExtra("result", "success")
                .putExtra("device_type", "earbud")
                .putExtra("data", "{\"leftBatteryLevel\":80,\"rightBatteryLevel\":75,\"cradleBatteryLevel\":40}"));
        shadowOf(Looper.getMainLooper()).idle();

        // Asked in upper case although the update used lower case, so the cache is matched
        // regardless of letter case.
        PluginInterface.BatteryLevel level = PluginInterface.getBatteryLevel("AA:BB:CC:DD:EE:FF");
        // total stays null, since only left, right and cradle were given.
        assertNull(level.total);
        assertEquals(Integer.valueOf(80), level.left);
        assertEquals(Integer.valueOf(75), level.right);
        assertEquals(Integer.valueOf(40), level.cradle);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The level-updated broadcast keys the address as device_address, while the dashboard
        // broadcast below uses deviceAddress.
        assertTrue(sent.stream().anyMatch(i -> "com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED".equals(i.getAction())
                && "aa:bb:cc:dd:ee:ff".equals(i.getStringExtra("device_address"))));
        assertTrue(sent.stream().anyMatch(i -> "com.samsung.accessory.hearablemgr.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE".equals(i.getAction())
                && "aa:bb:cc:dd:ee:ff".equals(i.getStringExtra("deviceAddress"))));
    }
}
