/*
 * Reads the bonded device set once and takes exactly one path: onSuccess with the set, or onError
 * with a message when the adapter is missing, the read throws a SecurityException, or the set is
 * null.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * The adapter's bonded devices, handed to a callback; a missing adapter or a refused read is an
 * error.
 */
public class BluetoothAdapterBondedDevices {

    public abstract static class Callback<T> {
        protected abstract void onSuccess(T result);

        protected abstract void onError(String message);
    }

    public static void get(Callback<Set<BluetoothDevice>> callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.onError("no bluetooth adapter");
            return;
        }
        Set<BluetoothDevice> bondedDevices;
        // getBondedDevices can throw SecurityException when the Bluetooth connect permission is
        // not granted; its text becomes the error message.
        try {
            bondedDevices = adapter.getBondedDevices();
        } catch (SecurityException e) {
            callback.onError(e.toString());
            return;
        }
        if (bondedDevices == null) {
            callback.onError("bonded devices unavailable");
            return;
        }
        callback.onSuccess(bondedDevices);
    }
}
