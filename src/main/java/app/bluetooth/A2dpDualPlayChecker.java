/*
 * Asks an A2DP proxy, through a vendor method found through reflection, whether dual play mode is
 * on. Any failure is treated as off.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;

import app.bluetooth.helper.DebugLog;

public final class A2dpDualPlayChecker {

    public final BluetoothA2dp a2dp;

    public A2dpDualPlayChecker(BluetoothA2dp bluetoothA2dp) {
        this.a2dp = bluetoothA2dp;
    }

    public final boolean isDualPlayMode() {
        try {
            // If the result is null, unboxing throws inside the try, so that case also gives
            // false.
            return (Boolean) BluetoothA2dp.class.getMethod("semIsDualPlayMode").invoke(this.a2dp);
        } catch (Throwable th) {
            DebugLog.logException(th);
            return false;
        }
    }
}
