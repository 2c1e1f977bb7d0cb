/*
 * Takes profile service callbacks and passes the proxy to the A2DP holder or the headset holder,
 * depending on the type given at construction. A type 0 listener reacts only to profile 2 and uses
 * A2dpHolder. Any other type reacts only to profile 1 and uses HeadsetHolder. A disconnect sets
 * the same holder to null, so the next connect counts as a fresh transition and broadcasts the
 * ready intent again.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {

    // 0 listens for the A2DP proxy, any other value for the headset proxy
    public final int type;

    public BluetoothProfileListener(int i) {
        this.type = i;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        switch (this.type) {
            case 0:
                // This check throws before anything is logged if the framework passes a null
                // proxy.
                Intrinsics.checkNotNullParameter(bluetoothProfile, "proxy");
                Log.i("Zenith_BluetoothHeadsetStatic", "onServiceConnected() : profile=" + i + ", proxy=" + bluetoothProfile);
                // Profile 2 is BluetoothProfile.A2DP. Callbacks for other profiles are only
                // logged.
                if (i == 2) {
                    A2dpHolder.INSTANCE.setA2dp((BluetoothA2dp) bluetoothProfile);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(bluetoothProfile, "proxy");
                Log.i("Zenith_BluetoothHeadsetStatic", "onServiceConnected() : profile=" + i + ", proxy=" + bluetoothProfile);
                // Profile 1 is BluetoothProfile.HEADSET, so the cast below holds only for that
                // value.
                if (i == 1) {
                    HeadsetHolder.INSTANCE.setHeadset((BluetoothHeadset) bluetoothProfile);
                    return;
                }
                return;
        }
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int i) {
        switch (this.type) {
            case 0:
                Logger2.logValue("onServiceDisconnected() : profile=", "Zenith_BluetoothHeadsetStatic", i);
                if (i == 2) {
                    // Clearing the holder lets the next connect trigger the ready broadcast again.
                    A2dpHolder.INSTANCE.setA2dp(null);
                    return;
                }
                return;
            default:
                Logger2.logValue("onServiceDisconnected() : profile=", "Zenith_BluetoothHeadsetStatic", i);
                if (i == 1) {
                    HeadsetHolder.INSTANCE.setHeadset(null);
                    return;
                }
                return;
        }
    }
}
