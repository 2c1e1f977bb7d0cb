// Stand-in for com.samsung.android.bluetooth.SemLeBroadcastAssistant, outside code that no registry here serves: asks the framework's Bluetooth adapter.
package com.samsung.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

public class SemLeBroadcastAssistant {

    public static boolean isLeBroadcastAssistantSupported() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || Build.VERSION.SDK_INT < 33) {
            return false;
        }
        return adapter.isLeAudioBroadcastAssistantSupported() == BluetoothStatusCodes.FEATURE_SUPPORTED;
    }
}
