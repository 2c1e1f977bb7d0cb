/*
 * Keeps a process-wide map from a group member's address to the address of the lead device last
 * seen connected for its group. The lookup can still answer after the lead is no longer reported
 * as connected. Null lead addresses are never stored, and get() returns null for addresses never
 * put.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth.leaudio;

import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;

import java.util.HashMap;
import java.util.Map;

import android.util.Log;

class BluetoothLeAudioLeadDeviceCache {
    private static final String TAG = "Zenith_BluetoothLeAudioLeadDeviceCache";

    protected static final boolean ENABLED = true;

    private static final Map<String, String> sLeadDeviceCache = new HashMap<>();

    static void put(String memberDeviceAddress, String leadDeviceAddress) {
        if (leadDeviceAddress == null) return;

        if (ENABLED) {
            sLeadDeviceCache.put(memberDeviceAddress, leadDeviceAddress);
        }
    }

    static String get(String memberDeviceAddress) {
        Log.e(TAG, "BluetoothLeAudioLeadDeviceCache.get() : " + BluetoothUtil.privateAddress(memberDeviceAddress));
        if (ENABLED) {
            return sLeadDeviceCache.get(memberDeviceAddress);
        } else {
            return null;
        }
    }
}
