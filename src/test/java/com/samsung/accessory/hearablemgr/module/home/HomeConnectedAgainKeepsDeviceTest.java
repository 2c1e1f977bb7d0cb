/*
 * Checks that a second connected report for a watch that home already shows neither drops it nor
 * adds it again. A watch row goes into the dashboard table and an earbuds row into the host device
 * table. The earbuds are connected and DeviceCheck is refreshed, all before HomeActivity is built,
 * so home starts with two connected devices. The test then broadcasts a connection-state change
 * for the watch that carries the same status value as its stored row. After the looper is drained,
 * it checks that the count is still two and that the watch's id is still there.
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import app.device.DeviceCheck;
import app.device.HostDashboardTable;
import app.device.HostDeviceTable;
import app.ui.click.DashboardDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeConnectedAgainKeepsDeviceTest {
    // The host reports again that a watch home already shows is connected: it stays in the pager.
    @Test
    public void connectedAgainKeepsTheDevice() {
        ContentValues row = new ContentValues();
        row.put("device_id", "AA:BB:CC:DD:EE:02");
        row.put("package_name", "com.example.watch");
        row.put("device_name", "Watch");
        row.put("connection_status", 2);
        // The image column gets a one-byte array.
        row.put("image", new byte[]{1});
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDashboardTable.install(), row);
        ContentValues earbuds = new ContentValues();
        earbuds.put("bt_id", StandInEarbudLink.setting("standin.address"));
        earbuds.put("package_name", "com.samsung.accessory.zenithmgr");
        earbuds.put("device_name", "Stand-in earbuds");
        earbuds.put("connected", 2);
        // The earbuds' bt_id is the address the link reports, so this row matches the device that
        // connects next.
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), earbuds);
        StandInEarbudLink.connect();
        // The refresh runs after connect and before the activity, so the starting count of two
        // includes both devices.
        DeviceCheck.refreshDevices();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Delivers queued main-thread work so connectedDevices is filled before the first count.
        ShadowLooper.idleMainLooper();
        assertEquals(2, home.connectedDevices.size());

        Intent connected = new Intent("com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED");
        // The device_id and connection_status match the dashboard row inserted above, so this is a
        // repeat of a known state.
        connected.putExtra("device_id", "AA:BB:CC:DD:EE:02");
        connected.putExtra("connection_status", 2);
        RuntimeEnvironment.getApplication().sendBroadcast(connected);
        // The broadcast reaches receivers on the main looper only when it is drained here.
        ShadowLooper.idleMainLooper();

        // Two rules out both outcomes: 1 if the watch was dropped, 3 if it was added twice.
        assertEquals(2, home.connectedDevices.size());
        // Each entry is cast to DashboardDevice to read its deviceId, so any entry of another type
        // would throw here.
        assertTrue(home.connectedDevices.stream().anyMatch(device -> "AA:BB:CC:DD:EE:02".equals(((DashboardDevice) device).deviceId)));
    }
}
