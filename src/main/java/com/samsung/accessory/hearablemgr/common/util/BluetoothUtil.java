/*
 * Static wrappers over the default Bluetooth adapter and the BluetoothAddressUtil helper. Several
 * of them turn a missing adapter or a SecurityException into null or false instead of an
 * exception.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.bluetooth.helper.BluetoothAddressUtil;

public class BluetoothUtil {
    private static final String TAG = "Zenith_BluetoothUtil";
    public static final String ACTION_SSC_UHQ_ENABLED_STATE_CHANGED = "com.samsung.bluetooth.a2dp.intent.action.SSC_UHQ_ENABLED_STATE_CHANGED";
    public static final String EXTRA_UHQ_ENABLED = "uhq_enabled";

    public static BluetoothAdapter getAdapter() {
        // Null on a device without Bluetooth; both callers in this class check for that.
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The device with this address, only when it is bonded to the phone.
     */
    public static BluetoothDevice getBondedDevice(String address) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || address == null) {
            return null;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // Lower-case and upper-case forms of an address find the same device.
                if (address.equalsIgnoreCase(device.getAddress())) {
                    return device;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "getBondedDevice() : " + e);
        }
        return null;
    }

    public static String getDeviceName(String address) {
        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(address);
        try {
            return device != null ? device.getName() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getAlias(String address) {
        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(address);
        try {
            return device != null ? device.getAlias() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isConnecting(int state) {
        return state == BluetoothProfile.STATE_CONNECTING;
    }

    /**
     * The phone's Bluetooth stack announces the UHQ codec state with a sticky broadcast.
     */
    public static boolean isUhqEnabled() {
        // A null receiver registers nothing and just returns the last sticky broadcast for the
        // action, or null if none was sent.
        Intent intent = Application.instance.registerReceiver(null, new IntentFilter(ACTION_SSC_UHQ_ENABLED_STATE_CHANGED));
        // With no broadcast yet, or no extra in it, the answer is false.
        return intent != null && intent.getBooleanExtra(EXTRA_UHQ_ENABLED, false);
    }

    public static String privateAddress(String address) {
        return BluetoothAddressUtil.maskAddress(address);
    }

    public static String privateAddress(BluetoothDevice device) {
        return BluetoothAddressUtil.toDisplayString(device);
    }

    public static String stateToString(int state) {
        return BluetoothAddressUtil.stateName(state);
    }
}
