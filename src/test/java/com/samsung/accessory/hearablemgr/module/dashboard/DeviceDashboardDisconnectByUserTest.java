/*
 * Checks that tapping the connection button on a connected earbuds row stores a
 * disconnected-by-user flag for that row's address. The setup joins the permission-holding package
 * of DeviceDashboardConnectButtonTest with the StandInEarbudLink connection of
 * DeviceDashboardConnectedEarbudsTest.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.PackageInfo;

import com.samsung.accessory.hearablemgr.R;

import app.device.HostDashboardTable;
import app.device.HostDeviceTable;
import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceDashboardDisconnectByUserTest {
    // Tapping disconnect on the connected earbuds records that the user disconnected them.
    @Test
    public void disconnectTapIsRecordedAsByUser() {
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.samsung.accessory.zenithmgr";
        manager.requestedPermissions = new String[]{"com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION"};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(manager);
        // The same address goes into the host row and into the flag lookup below, so the flag is
        // checked for exactly the device that was tapped.
        String address = StandInEarbudLink.setting("standin.address");
        ContentValues row = new ContentValues();
        row.put("bt_id", address);
        row.put("package_name", manager.packageName);
        row.put("device_name", "Stand-in earbuds");
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);
        HostDashboardTable.install();
        StandInEarbudLink.connect();

        DeviceDashboardActivity dashboard = Robolectric.buildActivity(DeviceDashboardActivity.class).setup().get();
        // Idling first lets the connected list fill, so getChildAt(0) below is the earbuds row
        // rather than null.
        ShadowLooper.idleMainLooper();
        dashboard.connectedRecyclerView.getChildAt(0).findViewById(R.id.connection_button_layout).performClick();

        // The default is false, so a flag that was never written fails the assertion.
        assertTrue(BaseScreen.getBooleanPreferenceFor("home_activity.disconnected_by_user", address, false));
    }
}
