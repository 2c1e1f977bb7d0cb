/*
 * Fills the in-memory host device table with three rows and checks which addresses the app accepts
 * and how it names them. It then bonds one of its two earbuds and checks that cleanup removes the
 * other from both the app's list and the host table.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {
    /**
     * Only the three columns the test needs are filled; the rest of the Device row stays null.
     */
    private static ContentValues row(String address, String packageName, String name) {
        ContentValues values = new ContentValues();
        values.put("bt_id", address);
        values.put("package_name", packageName);
        values.put("device_name", name);
        return values;
    }

    // The host's device table: this app serves only the earbuds the host lists under its plugin
    // package, finds them by address in any letter case, and drops them once no longer paired.
    @Test
    public void findsItsEarbudsInTheHostTableAndDropsUnpairedOnes() {
        Context app = RuntimeEnvironment.getApplication();
        Uri table = HostDeviceTable.install();
        app.getContentResolver().insert(table, row("AA:BB:CC:DD:EE:FF", "com.samsung.accessory.zenithmgr", "Buds"));
        app.getContentResolver().insert(table, row("AA:BB:CC:DD:EE:01", "com.samsung.accessory.zenithmgr", "Old buds"));
        // The watch row is in the table under another package, and it must not count as supported.
        app.getContentResolver().insert(table, row("11:22:33:44:55:66", "com.example.watchplugin", "Watch"));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice buds = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");

        assertTrue(DeviceCheck.isSupportedDevice(buds));
        assertFalse(DeviceCheck.isSupportedDevice(adapter.getRemoteDevice("11:22:33:44:55:66")));
        DeviceCheck uhmDatabase = Application.uhmDatabase;
        uhmDatabase.updateDeviceList(false);
        // The rows were stored in upper case, so this lower-case lookup shows that matching
        // ignores letter case.
        assertEquals("Buds", uhmDatabase.getDeviceName("aa:bb:cc:dd:ee:ff"));
        assertEquals("com.samsung.accessory.zenithmgr", uhmDatabase.getDevice("aa:bb:cc:dd:ee:ff").packageName);

        // Only Buds is bonded; Old buds is never bonded in this test, so cleanup treats it as
        // unpaired.
        shadowOf(buds).setBondState(BluetoothDevice.BOND_BONDED);
        uhmDatabase.cleanUpUnpairedDevices();
        assertEquals("Buds", uhmDatabase.getDeviceName("AA:BB:CC:DD:EE:FF"));
        assertNull(uhmDatabase.getEntry("AA:BB:CC:DD:EE:01"));
        try (Cursor rows = app.getContentResolver().query(table, null, null, null, null)) {
            // Three rows were inserted and one was removed, leaving Buds and Watch. So cleanup
            // also deleted the unpaired row from the host table and left the other package's row
            // alone.
            assertEquals(2, rows.getCount());
        }
    }
}
