/*
 * Opens the system Bluetooth settings screen from the given activity. A failed launch, for example
 * when no activity handles the settings action, is logged instead of thrown.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import android.util.Log;

public class BluetoothSettings {
    private static final String TAG = "Zenith_BluetoothSettings";

    public static void startActivityFrom(Activity parent) {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);

        try {
            parent.startActivity(intent);

        } catch (Throwable e) {
            Log.e(TAG, "startActivityFrom() : Exception : " + e.getMessage());
        }
    }
}
