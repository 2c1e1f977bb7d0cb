/*
 * Checks that earbuds connected through StandInEarbudLink appear in the dashboard's connected list
 * with one battery line for both sides.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import app.device.HostDashboardTable;
import app.device.HostDeviceTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceDashboardConnectedEarbudsTest {
    // The dashboard lists the connected earbuds, as the host's dashboard has them, with their battery.
    @Test
    public void connectedEarbudsAreListedWithTheirBattery() {
        ContentValues row = new ContentValues();
        // The row's address is read from StandInEarbudLink's "standin.address" setting, which ties
        // the host row to the device the link connects; no connected column is put.
        row.put("bt_id", StandInEarbudLink.setting("standin.address"));
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", "Stand-in earbuds");
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);
        // Both host tables are installed before the link connects and before the dashboard is
        // built.
        HostDashboardTable.install();
        StandInEarbudLink.connect();

        DeviceDashboardActivity dashboard = Robolectric.buildActivity(DeviceDashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(1, dashboard.connectedRecyclerView.getChildCount());
        // The expected text joins the left and right percentages with a bullet: "L 80% • R 70%".
        assertEquals("L 80% • R 70%", ((TextView) dashboard.connectedRecyclerView.getChildAt(0)
                .findViewById(R.id.item_device_battery_info_text)).getText().toString());
    }
}
