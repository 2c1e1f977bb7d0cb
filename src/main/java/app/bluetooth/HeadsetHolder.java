/*
 * Process-wide holder for the current headset proxy. setHeadset stores the proxy and broadcasts a
 * ready intent when the stored value goes from null to non-null.
 */
package app.bluetooth;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;
import app.proxy.ProxyConnector;

public final class HeadsetHolder {
    public static Context sContext;
    public static BluetoothHeadset sBluetoothHeadset;
    public static ProxyConnector sCallback;
    public static final HeadsetHolder INSTANCE = new HeadsetHolder();
    /**
     * A type 1 listener sends profile 1 connect and disconnect events to setHeadset.
     */
    public static final BluetoothProfileListener sServiceListener = new BluetoothProfileListener(1);

    public final synchronized void setHeadset(BluetoothHeadset bluetoothHeadset) {
        BluetoothHeadset bluetoothHeadset2 = sBluetoothHeadset;
        sBluetoothHeadset = bluetoothHeadset;
        // A missing context skips the broadcast instead of throwing. Later sets will not send it
        // either, because the stored proxy is no longer null.
        if (bluetoothHeadset2 == null && bluetoothHeadset != null && sContext != null) {
            SendBroadcastUtil.sendBroadcastInternal(sContext, new Intent("com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_HEADSET_STATIC_READY"));
        }
    }
}
