/*
 * Holds the one LE Audio profile proxy for the process and wraps its queries. On API 33 and above,
 * initialize() requests the proxy, and the service listener stores it through apply(). Each query
 * first asks the requester again, then returns a fixed fallback when the API level is too low, the
 * proxy is absent, or the call throws. All access to the shared proxy field goes through
 * class-synchronized methods.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth.leaudio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothAdapterCloseProfileProxy;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothProfileProxyRequester;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import java.util.LinkedList;
import java.util.List;

import android.util.Log;

public class BluetoothLeAudioStatic {
    private static final String TAG = "Zenith_BluetoothLeAudioStatic";

    public static final int GROUP_ID_INVALID = -1;

    public static final String ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED = "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED";
    public static final String ACTION_LE_AUDIO_ACTIVE_DEVICE_CHANGED = "android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED";

    /**
     * Broadcast once each time the proxy goes from absent to present, so listeners know queries
     * can now return real data.
     */
    public static final String ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY =
            "com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY";

    /**
     * Created only on API 33 and above; it stays null on older versions, so ensureRequest() does
     * nothing there.
     */
    private static BluetoothProfileProxyRequester sProfileProxyRequester;

    private static Context sContext;

    private static BluetoothLeAudio sBluetoothLeAudio;

    public synchronized static void initialize(Context context) {
        Log.i(TAG, "initialize()");
        sContext = context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sProfileProxyRequester = new BluetoothProfileProxyRequester(sContext, sProxyServiceListener, BluetoothProfile.LE_AUDIO);
            sProfileProxyRequester.ensureRequest();
        }
    }

    /**
     * Closes and clears the proxy; queries made afterwards pass through checkPrecondition, which
     * asks the requester again.
     */
    public synchronized static void destroy() {
        Log.i(TAG, "destroy()");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BluetoothAdapterCloseProfileProxy.closeProfileProxy(BluetoothProfile.LE_AUDIO, sBluetoothLeAudio);
            sBluetoothLeAudio = null;
        }
    }

    private static final BluetoothProfile.ServiceListener sProxyServiceListener =
            new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    Log.i(TAG, "onServiceConnected()"
                            + " : profile=" + profile
                            + ", proxy=" + proxy);

                    // Other profiles reaching this listener are ignored, and the cast is guarded
                    // by the API check because the class used in the cast only exists from API 33.
                    if (profile == BluetoothProfile.LE_AUDIO) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            apply((BluetoothLeAudio) proxy);
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    Log.i(TAG, "onServiceDisconnected()"
                            + " : profile=" + profile);

                    // A disconnect clears the proxy through apply(null), so the next connection
                    // counts as a null-to-present change and sends the ready broadcast again.
                    if (profile == BluetoothProfile.LE_AUDIO) {
                        apply(null);
                    }
                }
            };

    /**
     * Replaces the stored proxy and sends the ready broadcast only on a null-to-present change;
     * replacing one live proxy with another sends nothing.
     */
    public static synchronized void apply(BluetoothLeAudio proxy) {
        final BluetoothLeAudio last = sBluetoothLeAudio;
        sBluetoothLeAudio = proxy;

        if ((last == null) && (proxy != null)) {
            SendBroadcastUtil.sendBroadcastInternal(sContext, ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY);
        }
    }

    public static synchronized BluetoothLeAudio getProxy() {
        return sBluetoothLeAudio;
    }

    /**
     * Returns an empty list instead of null when the proxy is unavailable, so callers can iterate
     * or copy the result without checks.
     */
    public static synchronized List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
        try {
            checkPrecondition();
            return sBluetoothLeAudio.getDevicesMatchingConnectionStates(states);
        } catch (Throwable e) {
            logException("getDevicesMatchingConnectionStates", e);
        }
        return new LinkedList<>();
    }

    /**
     * Returns GROUP_ID_INVALID when the proxy is missing, the API level is below 33, or the call
     * throws.
     */
    public static synchronized int getGroupId(BluetoothDevice device) {
        try {
            checkPrecondition();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return sBluetoothLeAudio.getGroupId(device);
            }
        } catch (Throwable e) {
            logException("getGroupId", e);
        }
        return GROUP_ID_INVALID;
    }

    public static synchronized BluetoothDevice getConnectedGroupLeadDevice(int groupId) {
        try {
            checkPrecondition();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return sBluetoothLeAudio.getConnectedGroupLeadDevice(groupId);
            }
        } catch (Throwable e) {
            logException("getGroupId", e);
        }
        return null;
    }

    /**
     * Any failure reads as disconnected, so an unavailable proxy looks the same to callers as a
     * device that is not connected.
     */
    public static synchronized int getConnectionState(BluetoothDevice device) {
        try {
            checkPrecondition();
            return sBluetoothLeAudio.getConnectionState(device);
        } catch (Throwable e) {
            logException("getConnectionState", e);
        }
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    /**
     * Throws to route the caller into its own fallback return, so each query has one catch path.
     */
    private static void checkPrecondition() throws Exception {
        // Re-requesting on every query lets a proxy that was lost or never bound be obtained again
        // lazily.
        ensureRequest();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            throw new Exception("Build.VERSION.SDK_INT < " + Build.VERSION_CODES.TIRAMISU);
        }

        if (sBluetoothLeAudio == null) {
            throw new Exception("sBluetoothLeAudio == null");
        }
    }

    private static void logException(String methodName, Throwable e) {
        Log.w(TAG, methodName + "() : Exception : " + e.getMessage());
    }

    private static void ensureRequest() {
        if (sProfileProxyRequester != null) {
            sProfileProxyRequester.ensureRequest();
        }
    }
}
