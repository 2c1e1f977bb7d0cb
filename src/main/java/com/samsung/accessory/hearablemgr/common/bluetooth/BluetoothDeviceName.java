package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;

/**
 * The name a Bluetooth device reports, null when it is unknown or may not be read.
 */
public class BluetoothDeviceName {
    private final BluetoothDevice mDevice;

    public BluetoothDeviceName(BluetoothDevice device) {
        mDevice = device;
    }

    public String get() {
        return BluetoothUtil.getDeviceName(mDevice.getAddress());
    }
}
