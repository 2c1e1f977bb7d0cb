/*
 * Works out an operation mode for each address from the headset, A2DP and LE Audio connection
 * states. It caches the mode by address string and broadcasts a change intent when a cached value
 * is new or different. isSwbMode fills the cache on a miss and reports whether the mode is 2.
 * Cache reads and writes go through synchronized methods on the single INSTANCE.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothA2dpStatic;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothHeadsetStatic;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;
import app.bluetooth2.LeAudioDevices;
import app.bluetooth2.LeAudioStateManager;
import app.proxy.ProxyConnector;
import app.receiver.MultiEventReceiver;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class OperationModeCache {
    public static Context sContext;
    public static final OperationModeCache INSTANCE = new OperationModeCache();
    public static HashMap modeCache = new HashMap();
    public static final MultiEventReceiver modeLock = new MultiEventReceiver(3);

    /**
     * Any null argument is filled from live state: num is the default mode, num2 the headset
     * state, num3 the A2DP state and num4 the LE Audio integrated state. With LE state 2, headset
     * 0 and A2DP 0, the mode is 2. With LE state 2 and A2DP 2, it is 1. With LE state not 2 and
     * neither classic state 2, it is the default. Otherwise it is 0.
     */
    public static int getOperationMode(String str, Integer num, Integer num2, Integer num3, Integer num4) {
        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(str);
        int mode = 0;
        // With no explicit default, a device in the LE Audio connected list defaults to 2. Any
        // other device, including an address that gives a null device, defaults to 0.
        int defaultMode = num != null ? num.intValue() : device != null && LeAudioDevices.getConnectedDevices().contains(device) ? 2 : 0;
        if (num2 == null) {
            num2 = BluetoothHeadsetStatic.getConnectionState(device);
        }
        if (num3 == null) {
            num3 = BluetoothA2dpStatic.getConnectionState(device);
        }
        if ((num4 == null ? Integer.valueOf(LeAudioStateManager.getIntegratedState(device)) : num4).intValue() == 2) {
            mode = num2.intValue() != 2 && num3.intValue() != 2 ? 2 : 1;
        } else if (num2.intValue() != 2 && num3.intValue() != 2) {
            mode = defaultMode;
        }
        return mode;
    }

    public static final boolean isSwbMode(String str) {
        OperationModeCache operationModeCache = INSTANCE;
        Integer cachedMode = operationModeCache.getCachedMode(str);
        if (cachedMode == null) {
            // On a miss, the mode is computed from live state and stored, which may send a change
            // broadcast.
            cachedMode = Integer.valueOf(getOperationMode(str, null, null, null, null));
            operationModeCache.putCachedMode(cachedMode.intValue(), str);
        }
        return cachedMode.intValue() == 2;
    }

    public final synchronized Integer getCachedMode(String str) {
        HashMap hashMap = modeCache;
        Intrinsics.checkNotNull(hashMap);
        return (Integer) hashMap.get(str);
    }

    public final synchronized void putCachedMode(int i, String str) {
        Integer cachedMode = getCachedMode(str);
        HashMap hashMap = modeCache;
        Intrinsics.checkNotNull(hashMap);
        hashMap.put(str, Integer.valueOf(i));
        // Only a first entry or a changed value causes the log and broadcast. Writing the same
        // mode again stays silent.
        if (cachedMode == null || cachedMode.intValue() != i) {
            com.bumptech.glide.e_2.E0("Zenith_BluetoothOperationMode", "putOperationModeToCache() : " + BluetoothAddressUtil.maskAddress(str) + " : " + cachedMode + " -> " + i);
            Intent intent = new Intent("com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED");
            intent.putExtra("address", str);
            intent.putExtra("mode", i);
            SendBroadcastUtil.sendBroadcastInternal(sContext, intent);
            com.bumptech.glide.e_2.E0("Zenith_BluetoothOperationMode", "sendChangedBroadcast() : ACTION_BT_OPERATION_MODE_CHANGED");
        }
    }
}
