/*
 * Holds an A2DP proxy and reads the device that is streaming audio by calling a vendor method
 * found through reflection. Returns null when that read fails.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;

import app.bluetooth.helper.DebugLog;

public final class A2dpActiveDeviceReader {

    public final BluetoothA2dp a2dp;

    public A2dpActiveDeviceReader(BluetoothA2dp bluetoothA2dp) {
        this.a2dp = bluetoothA2dp;
    }

    public final BluetoothDevice getActiveStreamDevice() {
        try {
            // Any failure is logged and turned into null. This includes a method this platform
            // lacks or a null proxy.
            return (BluetoothDevice) BluetoothA2dp.class.getMethod("semGetActiveStreamDevice").invoke(this.a2dp);
        } catch (Throwable th) {
            DebugLog.logException(th);
            return null;
        }
    }
}
