package com.samsung.accessory.hearablemgr.common.util.remotename;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

import util.DeviceSettings;

// The earbuds' own name: how long it may be, whether it can be changed now, and the change itself.
public class WearableDeviceDelimiterUtil {

    private static final int NOT_SUPPORT = -1;

    public static int getNameLengthLimit(BluetoothDevice device) {
        if (device == null) {
            return NOT_SUPPORT;
        }
        return DeviceSettings.getInstance(device.getAddress()).getMaxLength();
    }

    public static boolean isBudsConnectedWithProfile(BluetoothDevice device) {
        return device != null && device.isConnected();
    }

    public static boolean changeBudsName(BluetoothDevice device, byte[] nameBytes) {
        return DeviceSettings.getInstance(device.getAddress()).setName(new String(nameBytes, StandardCharsets.UTF_8));
    }
}
