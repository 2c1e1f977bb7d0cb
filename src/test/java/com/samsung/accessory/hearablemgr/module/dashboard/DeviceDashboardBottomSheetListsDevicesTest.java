/*
 * Checks that the bottom-sheet dashboard reads the host device table and shows a category heading
 * only over a list that has devices.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.view.View;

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
public class DeviceDashboardBottomSheetListsDevicesTest {
    // The bottom-sheet dashboard lists a connected device under its heading and hides the empty
    // disconnected heading.
    @Test
    public void sheetShowsOnlyTheHeadingsOfListsWithDevices() {
        ContentValues row = new ContentValues();
        row.put("bt_id", "AA:BB:CC:DD:EE:01");
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", "Buds Near");
        // In this test a row with connected set to 2 lands in connectedAdapter; with no other row,
        // the disconnected list stays empty.
        row.put("connected", 2);
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);

        DeviceDashboardBottomSheetActivity sheet = Robolectric.buildActivity(DeviceDashboardBottomSheetActivity.class).setup().get();
        // Idling the main looper runs the work queued during setup, so the adapters are filled
        // before they are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(1, sheet.connectedAdapter.getItemCount());
        assertEquals(0, sheet.disconnectedAdapter.getItemCount());
        // With one connected row and zero disconnected rows, the connected heading is VISIBLE and
        // the disconnected one GONE.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.connected_device_category).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.disconnected_device_category).getVisibility());
    }
}
