package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import app.device.DeviceCheck;
import app.device.HostDeviceTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceBarListsConnectedDevicesTest {
    /**
     * Inserts one row through the app's ContentResolver, with the given address, package and
     * display name, and connected set to 2 in every row.
     */
    private static void putDevice(Uri table, String address, String packageName, String name) {
        ContentValues row = new ContentValues();
        row.put("bt_id", address);
        row.put("package_name", packageName);
        row.put("device_name", name);
        row.put("connected", 2);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, row);
    }

    // The home's device bar lists the host's other connected devices, not the earbuds it shows.
    @Test
    public void barListsTheOtherConnectedDevices() {
        Uri table = HostDeviceTable.install();
        putDevice(table, StandInEarbudLink.setting("standin.address"), "com.samsung.accessory.zenithmgr", "Stand-in earbuds");
        putDevice(table, "AA:BB:CC:DD:EE:02", "com.example.watch", "Watch");
        StandInEarbudLink.connect();
        // The refresh comes after both inserts and the connection, so the device list holds both
        // rows before the home builds its bar.
        DeviceCheck.refreshDevices();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        RecyclerView bar = home.findViewById(R.id.recycler_view_mutiple_bar);
        // Two connected rows minus the earbuds shown on the home leave one child.
        assertEquals(1, bar.getChildCount());
        assertEquals("Watch", ((TextView) bar.getChildAt(0)).getText().toString());
    }
}
