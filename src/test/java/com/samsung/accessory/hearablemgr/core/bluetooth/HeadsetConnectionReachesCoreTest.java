/*
 * Stores a host-device row and a last-used address preference, and bonds one remote device. It
 * then replays two system broadcasts: the adapter turning on, and the headset profile moving that
 * device from disconnected to connecting. After each broadcast, settle drains the main and worker
 * loopers. Finally the core service must report CONNECTING, and a device-connecting broadcast must
 * have been sent.
 */
package com.samsung.accessory.hearablemgr.core.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.device.HostDeviceTable;
import app.prefs.BaseScreen;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HeadsetConnectionReachesCoreTest {
    /**
     * The same value feeds the table row, the bonded device, the preference and the headset
     * intent.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:FF";

    /**
     * Drains main, then worker, then main again: work the main thread hands to the worker runs
     * second, and what the worker posts back runs third. A chain any deeper would need another
     * pass.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Application.coreService.getWorker().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Bluetooth comes on, the profiles bind, and the headset profile connecting the last-used
    // earbuds moves the core service to CONNECTING and tells the app.
    @Test
    public void headsetConnectingMovesTheCoreServiceToConnecting() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put("bt_id", ADDRESS);
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", "Buds");
        app.getContentResolver().insert(HostDeviceTable.install(), row);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice buds = adapter.getRemoteDevice(ADDRESS);
        shadowOf(adapter).setBondedDevices(Collections.singleton(buds));
        // Written before Bluetooth comes on, so it is already in place when the state change is
        // handled.
        BaseScreen.putPreference("launch_activity.last_bt_address", ADDRESS, "manager", false);

        // The shadow adapter is enabled before the broadcast, so code reading the adapter state
        // agrees with the STATE_ON it receives.
        shadowOf(adapter).setEnabled(true);
        Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        on.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        on.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_TURNING_ON);
        app.sendBroadcast(on);
        // Settling here lets the profiles bind before the headset event arrives, the order the
        // test relies on.
        settle();

        Intent headset = new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        headset.putExtra(BluetoothDevice.EXTRA_DEVICE, buds);
        headset.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTING);
        headset.putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_DISCONNECTED);
        app.sendBroadcast(headset);
        // Settles again so the state change made on the worker and the broadcast posted back both
        // land before the checks.
        settle();

        assertEquals(BluetoothProfile.STATE_CONNECTING, Application.coreService.getConnectionState());
        // Any matching broadcast passes, including one sent during the Bluetooth-on step.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> CoreService.ACTION_DEVICE_CONNECTING.equals(i.getAction())));
    }
}
