package app.app.devicemanager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.HashSet;
import java.util.Locale;

import app.bluetooth.helper.BluetoothAddressUtil;

/**
 * Remembers the earbuds that the phone is re-pairing for LE audio, so that the unpairing in
 * between does not delete them; and passes the max-buffer broadcasts on to the receivers that
 * asked for them.
 */
public final class DeviceManager {
    private static final String TAG = "Zenith_ExceptionToIgnoreDeleteDevice";

    private final HashSet<String> rePairTargets = new HashSet<>();
    public final HashSet<BroadcastReceiver> maxBufferReceivers = new HashSet<>();

    public static void handleRePair(DeviceManager manager, BluetoothDevice device) {
        Log.i(TAG, "addTarget() : " + BluetoothAddressUtil.maskDevice(device));
        synchronized (manager) {
            manager.rePairTargets.add(device.getAddress().toUpperCase(Locale.ROOT));
        }
    }

    public static void onRePairBonded(DeviceManager manager, BluetoothDevice device) {
        Log.i(TAG, "removeTarget() : " + BluetoothAddressUtil.maskDevice(device));
        synchronized (manager) {
            manager.rePairTargets.remove(device.getAddress().toUpperCase(Locale.ROOT));
        }
    }

    public synchronized boolean isRePairTarget(String address) {
        return address != null && rePairTargets.contains(address.toUpperCase(Locale.ROOT));
    }
}
