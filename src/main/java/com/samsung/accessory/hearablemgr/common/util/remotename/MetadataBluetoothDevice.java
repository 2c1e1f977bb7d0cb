package com.samsung.accessory.hearablemgr.common.util.remotename;

import android.os.Build;

// The platform keeps metadata for a paired device (BluetoothDevice.setMetadata) from Android 10 on.
public class MetadataBluetoothDevice {

    public static boolean isSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
