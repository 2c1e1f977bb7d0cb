/*
 * Checks that a disconnected device row keeps its connect button when the package named in the row
 * is installed and requests the device-dashboard permission.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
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
public class DeviceDashboardConnectButtonTest {
    // A disconnected device whose manager supports the dashboard keeps its connect button.
    @Test
    public void disconnectedDeviceOffersConnectButton() {
        // The package is registered with Robolectric's package-manager shadow before the row is
        // inserted, so it is present when the dashboard loads the row that names it.
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.samsung.accessory.zenithmgr";
        manager.requestedPermissions = new String[]{"com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION"};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(manager);
        ContentValues row = new ContentValues();
        row.put("bt_id", "AA:BB:CC:DD:EE:02");
        row.put("package_name", manager.packageName);
        row.put("device_name", "Buds Away");
        // A connected value of 0 puts the row in the disconnected list, as
        // DeviceDashboardListsDevicesTest also shows.
        row.put("connected", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);

        DeviceDashboardActivity dashboard = Robolectric.buildActivity(DeviceDashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // getChildAt(0) is the only disconnected row, and the button layout on it must be VISIBLE.
        assertEquals(View.VISIBLE, dashboard.disconnectedRecyclerView.getChildAt(0)
                .findViewById(R.id.connection_button_layout).getVisibility());
    }
}
