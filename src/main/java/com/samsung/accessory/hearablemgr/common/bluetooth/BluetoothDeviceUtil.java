/*
 * Decides whether a device advertises hands-free support by scanning the service UUIDs it reports
 * for HandsfreeUuids.handsfreeUuid.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import android.util.Log;

import app.bluetooth.HandsfreeUuids;

public class BluetoothDeviceUtil {
    private static final String TAG = "Zenith_BluetoothDeviceUtil";

    public static boolean isHeadsetDevice(BluetoothDevice device) {
        try {
            // A null device or any other failure is logged and counted as not a headset.
            return findUuid(device.getUuids(), HandsfreeUuids.handsfreeUuid);

        } catch (Throwable e) {
            Log.w(TAG, "isHeadsetDevice() : Exception : " + e.getMessage());

            return false;
        }
    }

    private static boolean findUuid(ParcelUuid[] uuids, ParcelUuid uuid) {
        // A null UUID array, which occurs when no services are reported, yields false. Null
        // entries are skipped.
        if (uuids != null) {
            for (ParcelUuid u : uuids) {
                if (u != null) {
                    if (u.equals(uuid)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
