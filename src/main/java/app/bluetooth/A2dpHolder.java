/*
 * Process-wide holder for the current A2DP proxy. setA2dp stores the proxy and sends an internal
 * ready broadcast, but only when the stored proxy goes from none to a proxy.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;
import app.proxy.ProxyConnector;
import kotlin.jvm.internal.Intrinsics;

public final class A2dpHolder {
    public static Context sContext;
    public static BluetoothA2dp sBluetoothA2dp;
    public static ProxyConnector sCallback;
    public static final A2dpHolder INSTANCE = new A2dpHolder();
    /**
     * A type 0 listener sends A2DP connect and disconnect events to setA2dp.
     */
    public static final BluetoothProfileListener sServiceListener = new BluetoothProfileListener(0);

    public final synchronized void setA2dp(BluetoothA2dp bluetoothA2dp) {
        BluetoothA2dp bluetoothA2dp2 = sBluetoothA2dp;
        sBluetoothA2dp = bluetoothA2dp;
        // Setting a new proxy over an existing one, or clearing it to null, sends nothing.
        if (bluetoothA2dp2 == null && bluetoothA2dp != null) {
            Context context = sContext;
            // sContext must be assigned before the first proxy arrives, or this check throws.
            Intrinsics.checkNotNull(context);
            SendBroadcastUtil.sendBroadcastInternal(context, new Intent("com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_A2DP_STATIC_READY"));
        }
    }
}
