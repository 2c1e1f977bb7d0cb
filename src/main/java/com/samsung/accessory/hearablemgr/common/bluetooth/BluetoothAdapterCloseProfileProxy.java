/*
 * Releases a profile proxy through the default adapter, turning every failure into a logged
 * warning instead of an exception, including a null proxy or a missing adapter.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import android.util.Log;

public class BluetoothAdapterCloseProfileProxy {
    private static final String TAG = "Zenith_BluetoothAdapterCloseProfileProxy";

    public static void closeProfileProxy(int profile, BluetoothProfile proxy) {
        try {
            if (proxy == null) {
                // Throwing routes the null case into the same warning path as adapter failures.
                throw new Exception("proxy == null");
            }

            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);

        } catch (Throwable e) {
            Log.w(TAG, "closeProfileProxy() : Exception : " + e.getMessage());
        }
    }
}
