/*
 * Checks that a dashboard connect-request broadcast, sent after Bluetooth is turned on, ends with
 * the earbuds connected on the app's headset profile.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ExternalConnectRequestTest {
    /**
     * Used both in the request and to fetch the expected device, so the comparison is on one
     * address.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:FF";

    // The device dashboard asks to connect the earbuds: the headset profile connects them.
    @Test
    public void connectRequestConnectsTheHeadsetProfile() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is enabled and announced on before the request;
        // ExternalConnectRequestFailsTest shows that a request made while
        // Application.bluetoothManager is not ready only shows fail_to_connect.
        shadowOf(adapter).setEnabled(true);
        Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        on.putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        on.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_TURNING_ON);
        app.sendBroadcast(on);
        // Idling after each broadcast lets the state change be handled before the request is sent.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent("com.samsung.android.wearable.dashboard.action.CONNECT_REQUEST")
                .putExtra("device_address", ADDRESS));
        shadowOf(Looper.getMainLooper()).idle();

        BluetoothDevice buds = adapter.getRemoteDevice(ADDRESS);
        // The headset proxy sits in a private field, so it is read by reflection; List.of(buds)
        // requires exactly that one device to be connected.
        Field headset = BluetoothManager.class.getDeclaredField("headset");
        headset.setAccessible(true);
        assertEquals(List.of(buds), ((BluetoothHeadset) headset.get(Application.bluetoothManager)).getConnectedDevices());
    }
}
