/*
 * Checks that the dashboard splits the host device table into two lists by each row's connected
 * value and shows each row's device_name.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import app.device.HostDeviceTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceDashboardListsDevicesTest {
    /**
     * Inserts one row per call; every row uses the same package_name, so only the address, name
     * and connected value tell the rows apart.
     */
    private static void putDevice(Uri table, String address, String name, int connected) {
        ContentValues row = new ContentValues();
        row.put("bt_id", address);
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", name);
        row.put("connected", connected);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, row);
    }

    // The dashboard lists the host's devices, connected ones apart from disconnected ones.
    @Test
    public void dashboardSplitsDevicesByConnection() {
        // install() is called once and its URI reused, so both rows go into the same table.
        Uri table = HostDeviceTable.install();
        // A connected value of 2 is expected in the connected list and 0 in the disconnected list,
        // one row in each.
        putDevice(table, "AA:BB:CC:DD:EE:01", "Buds Near", 2);
        putDevice(table, "AA:BB:CC:DD:EE:02", "Buds Away", 0);

        DeviceDashboardActivity dashboard = Robolectric.buildActivity(DeviceDashboardActivity.class).setup().get();
        // Idling the main looper runs the queued main-thread work, so both recycler views have
        // laid out their children before they are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(1, dashboard.connectedRecyclerView.getChildCount());
        assertEquals(1, dashboard.disconnectedRecyclerView.getChildCount());
        assertEquals("Buds Near", ((TextView) dashboard.connectedRecyclerView.getChildAt(0)
                .findViewById(R.id.item_device_desc)).getText().toString());
        assertEquals("Buds Away", ((TextView) dashboard.disconnectedRecyclerView.getChildAt(0)
                .findViewById(R.id.item_device_desc)).getText().toString());
    }
}
