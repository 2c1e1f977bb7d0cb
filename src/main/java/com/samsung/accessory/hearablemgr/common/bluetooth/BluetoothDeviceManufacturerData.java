package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * The manufacturer data the platform keeps for a bonded device, read and written through the
 * platform's own device calls; null or false where the platform has none.
 */
public class BluetoothDeviceManufacturerData {
    private static final String TAG = "Zenith_BluetoothDeviceManufacturerData";
    private final BluetoothDevice mDevice;

    public BluetoothDeviceManufacturerData(BluetoothDevice device) {
        mDevice = device;
    }

    public byte[] get() {
        try {
            return (byte[]) BluetoothDevice.class.getMethod("semGetManufacturerData").invoke(mDevice);
        } catch (Throwable e) {
            Log.e(TAG, "get() : " + e);
            return null;
        }
    }

    public boolean set(byte[] data) {
        try {
            return (Boolean) BluetoothDevice.class.getMethod("semSetManufacturerData", byte[].class).invoke(mDevice, (Object) data);
        } catch (Throwable e) {
            Log.e(TAG, "set() : " + e);
            return false;
        }
    }
}
