/*
 * Tracks, per device address, whether a device works in classic, LE Audio or dual mode, derived
 * from its headset, A2DP and LE Audio connection states. get computes and caches a mode on first
 * request. After that, a registered receiver updates the cached entry from profile connection
 * broadcasts, and each new or changed value is announced with ACTION_BT_OPERATION_MODE_CHANGED.
 * initialize must run before use; destroy unregisters the receiver and drops the cache. Any state
 * that an event does not carry is queried live from the static headset, A2DP and LE Audio helpers.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioDevice;
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStaticUtil;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import java.util.HashMap;
import java.util.Map;

import android.util.Log;

public class BluetoothOperationMode {
    private static final String TAG = "Zenith_BluetoothOperationMode";

    public static final String ACTION_BT_OPERATION_MODE_CHANGED = "com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_MODE = "mode";

    public static final int MODE_CLASSIC = 0;
    public static final int MODE_DUAL = 1;
    public static final int MODE_LE_AUDIO = 2;

    /**
     * Compared against the states of all three profiles, including the LE Audio state.
     */
    private static final int STATE_CONNECTED = BluetoothProfile.STATE_CONNECTED;

    private static Context sContext;

    /**
     * Maps a device address to its last computed mode. Entries are created only through get,
     * because the event handlers update existing entries only.
     */
    private static Map<String, Integer> sOperationModeCache = new HashMap<>();

    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing device extra throws here and lands in the catch. A missing state
                // becomes -1, which calcOperationMode treats as not connected.
                String address = ((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)).getAddress();
                int state      = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);

                if (address == null || address.length() == 0) {
                    throw new Exception("address is empty");
                }

                String action = intent.getAction();

                // A null action throws and is logged by the catch; unmatched actions fall through
                // and do nothing.
                switch (action) {
                    case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                        onHeadsetConnectionStateChanged(address, state);
                        break;

                    case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                        onA2dpConnectionStateChanged(address, state);
                        break;

                    case "com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED":
                        onLeAudioDeviceConnectionStateChanged(address, state);
                        break;
                }

            } catch (Throwable e) {
                Log.e(TAG, "onReceive() : Exception : " + e.getMessage());
            }
        }
    };

    private static final class ReceiverFilter extends IntentFilter {
        public ReceiverFilter() {
            super();

            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            addAction("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
        }
    }

    public static synchronized void initialize(Context context) {
        Log.i(TAG, "initialize()");

        sContext = context;
        // A fresh map on each initialize discards any modes cached before a destroy.
        sOperationModeCache = new HashMap<>();

        context.registerReceiver(RECEIVER, new ReceiverFilter());
    }

    public static synchronized void destroy() {
        Log.i(TAG, "destroy()");

        sContext.unregisterReceiver(RECEIVER);
        sContext = null;

        sOperationModeCache.clear();
        sOperationModeCache = null;
    }

    protected static void onHeadsetConnectionStateChanged(String address, int state) {
        Integer cachedMode = getOperationModeFromCache(address);

        // Events for addresses never requested through get are ignored. Only the state carried by
        // the event is passed in; the other two profiles are queried live.
        if (cachedMode != null) {
            int newMode = calcOperationMode(address, cachedMode, state, null, null);

            putOperationModeToCache(address, newMode);
        }
    }

    protected static void onA2dpConnectionStateChanged(String address, int state) {
        Integer cachedMode = getOperationModeFromCache(address);

        if (cachedMode != null) {
            int newMode = calcOperationMode(address, cachedMode, null, state, null);

            putOperationModeToCache(address, newMode);
        }
    }

    protected static void onLeAudioDeviceConnectionStateChanged(String address, int state) {
        Integer cachedMode = getOperationModeFromCache(address);

        if (cachedMode != null) {
            int newMode = calcOperationMode(address, cachedMode, null, null, state);

            putOperationModeToCache(address, newMode);
        }
    }

    public static int get(String address) {
        Integer cachedMode = getOperationModeFromCache(address);

        if (cachedMode == null) {
            // With no cached mode, calcOperationMode falls back to getDefaultMode when nothing is
            // connected.
            int newMode = calcOperationMode(address, null, null, null, null);

            putOperationModeToCache(address, newMode);

            return newMode;

        } else {
            return cachedMode;
        }
    }

    private static synchronized Integer getOperationModeFromCache(String address) {
        return sOperationModeCache.get(address);
    }

    private static synchronized void putOperationModeToCache(String address, int newMode) {
        Integer oldMode = getOperationModeFromCache(address);

        sOperationModeCache.put(address, newMode);

        // The null check comes before the unboxing comparison. A first entry or a changed value
        // logs and broadcasts; an unchanged value stays silent. Example: cached 0 and new 0 sends
        // nothing, while cached 0 and new 1 sends one broadcast.
        if (oldMode == null || oldMode != newMode) {
            Log.v(TAG, "putOperationModeToCache() : " + BluetoothUtil.privateAddress(address) + " : " + oldMode + " -> " + newMode);

            sendChangedBroadcast(address, newMode);
        }
    }

    private static void sendChangedBroadcast(String address, int newMode) {
        Intent intent = new Intent(ACTION_BT_OPERATION_MODE_CHANGED);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_MODE, newMode);

        SendBroadcastUtil.sendBroadcastInternal(sContext, intent);

        Log.v(TAG, "sendChangedBroadcast() : ACTION_BT_OPERATION_MODE_CHANGED");
    }

    /**
     * Each null argument means the value is looked up: the mode falls back to the device default,
     * and each profile state is queried from its static helper.
     */
    private static int calcOperationMode(String address, Integer operationMode, Integer headsetState, Integer a2dpState, Integer leAudioState) {
        BluetoothDevice device = BluetoothUtil.getBondedDevice(address);

        int mode = (operationMode != null) ? operationMode : getDefaultMode(device);
        int headset = (headsetState != null) ? headsetState : BluetoothHeadsetStatic.getConnectionState(device);
        int a2dp = (a2dpState != null) ? a2dpState : BluetoothA2dpStatic.getConnectionState(device);
        int leAudio = (leAudioState != null) ? leAudioState : BluetoothLeAudioDevice.getConnectionState(device);

        // Example: LE Audio and A2DP connected gives MODE_DUAL (1); LE Audio connected alone gives
        // MODE_LE_AUDIO (2); only the headset connected gives MODE_CLASSIC (0). With nothing
        // connected, the incoming mode is kept, so a device keeps its last mode across
        // disconnection.
        if (leAudio == STATE_CONNECTED) {
            if (headset == STATE_CONNECTED || a2dp == STATE_CONNECTED) {
                mode = MODE_DUAL;

            } else {
                mode = MODE_LE_AUDIO;
            }
        } else if (headset == STATE_CONNECTED || a2dp == STATE_CONNECTED) {
            mode = MODE_CLASSIC;
        }

        return mode;
    }

    private static int getDefaultMode(BluetoothDevice device) {
        // A null device falls back to MODE_CLASSIC without calling the LE Audio check.
        if (device != null && BluetoothLeAudioStaticUtil.isLeAudioDevice(device)) {
            return MODE_LE_AUDIO;

        } else {
            return MODE_CLASSIC;
        }
    }

    public static boolean isLeAudioOnlyMode(String address) {
        // Goes through get, so on first use it can compute, cache and broadcast a mode.
        return get(address) == MODE_LE_AUDIO;
    }
}
