/*
 * Renames a Bluetooth device by encoding the requested name as UTF-8 and trimming it to a byte
 * limit for that device. The limit comes from WearableDeviceDelimiterUtil, and a limit of -1 means
 * the device cannot be renamed. The isSupport check for a device also requires
 * MetadataBluetoothDevice support. changeRemoteName looks up the limit, shortens the name with
 * toNameBytes and returns false without sending anything if either step fails.
 */
package com.samsung.accessory.hearablemgr.common.util.remotename;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

import android.util.Log;

public class RemoteNameChangeUtil {

    private static final String TAG = "Zenith_RemoteNameChangeUtil";
    private static final int NOT_SUPPORT = -1;

    public static boolean isSupport() {
        return MetadataBluetoothDevice.isSupport();
    }

    public static boolean isSupport(BluetoothDevice device) {
        if (isSupport() == false) {
            return false;
        }

        int maxByte = WearableDeviceDelimiterUtil.getNameLengthLimit(device);
        if (maxByte == NOT_SUPPORT) {
            return false;
        }

        return true;
    }

    public static boolean isEditable(BluetoothDevice device) {
        return WearableDeviceDelimiterUtil.isBudsConnectedWithProfile(device);
    }

    public static boolean changeRemoteName(BluetoothDevice device, String remoteName) {
        int maxByte = WearableDeviceDelimiterUtil.getNameLengthLimit(device);
        // Any limit below 1 is refused here, which covers -1 as well as 0, because no character
        // could fit.
        if (maxByte < 1) {
            Log.e(TAG, "changeRemoteName() : maxByte < 1 (" + maxByte + ")");
            return false;
        }

        byte[] nameBytes = toNameBytes(remoteName, maxByte);
        if (nameBytes == null) {
            Log.e(TAG, "changeRemoteName() : nameBytes == null");
            return false;
        }

        return WearableDeviceDelimiterUtil.changeBudsName(device, nameBytes);
    }

    public static int getNameLengthLimit(BluetoothDevice device) {
        return WearableDeviceDelimiterUtil.getNameLengthLimit(device);
    }

    // Drops trailing characters until the UTF-8 encoding fits within maxByte.
    private static byte[] toNameBytes(String remoteName, int maxByte) {
        char[] originalName = remoteName.toCharArray();

        // Drops whole characters from the end until the UTF-8 bytes fit, never cutting a
        // two-char symbol such as an emoji in half. For example, "café" is 5 bytes, so with
        // maxByte 4 it becomes "caf" at 3 bytes.
        for (int idx = originalName.length; idx > 0; idx--) {
            // The idx < length check keeps originalName[idx] in range on the first pass, when the
            // whole name is tried.
            if (idx < originalName.length && Character.isSurrogatePair(originalName[idx - 1], originalName[idx])) {
                continue;
            }
            String shortName = new String(originalName, 0, idx);
            byte[] nameBytes = shortName.getBytes(StandardCharsets.UTF_8);
            if (nameBytes.length <= maxByte) {
                return nameBytes;
            }
        }
        // Reached when even the first character alone is too long, such as a 3-byte UTF-8
        // character with maxByte 2. It is also reached when the name is empty and the loop never
        // runs.
        return null;
    }
}
