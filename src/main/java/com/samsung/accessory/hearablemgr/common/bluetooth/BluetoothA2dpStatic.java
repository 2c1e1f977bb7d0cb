/*
 * Keeps one process-wide A2DP profile proxy in static fields. The proxy is requested through
 * BluetoothProfileProxyRequester, and a listener stores or clears it as the profile service
 * connects and disconnects. initialize has to run first, because the other calls use the context
 * and requester it creates. An internal broadcast announces when a proxy first becomes available,
 * and getConnectionState reports disconnected whenever no proxy is held.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import android.util.Log;

public class BluetoothA2dpStatic {
    private static final String TAG = "Zenith_BluetoothHeadsetStatic";

    public static final String ACTION_BLUETOOTH_A2DP_STATIC_READY = "com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_A2DP_STATIC_READY";

    private static BluetoothProfileProxyRequester sProfileProxyRequester;
    private static BluetoothA2dp sBluetoothA2dp;
    private static Context sContext;

    // service listener
    private static final BluetoothProfile.ServiceListener sProxyServiceListener = new BluetoothProfile.ServiceListener() {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Log.i(TAG, "onServiceConnected() : profile=" + profile + ", proxy=" + proxy);

            if (profile == BluetoothProfile.A2DP) {
                apply((BluetoothA2dp) proxy);
            }
        }

        public void onServiceDisconnected(int profile) {
            Log.i(TAG, "onServiceDisconnected() : profile=" + profile);

            if (profile == BluetoothProfile.A2DP) {
                apply(null);
            }
        }
    };

    public static synchronized void initialize(Context context) {
        Log.i(TAG, "initialize()");

        sContext = context;

        sProfileProxyRequester = new BluetoothProfileProxyRequester(sContext, sProxyServiceListener, BluetoothProfile.A2DP);
        sProfileProxyRequester.ensureRequest();
    }

    public static synchronized void destroy() {
        Log.i(TAG, "destroy()");

        // A null proxy here only logs a warning. The requester stays marked as requested, so
        // nothing asks for a proxy again until initialize builds a new one.
        BluetoothAdapterCloseProfileProxy.closeProfileProxy(BluetoothProfile.A2DP, sBluetoothA2dp);
        sBluetoothA2dp = null;
    }

    public static synchronized void apply(BluetoothA2dp proxy) {
        BluetoothA2dp oldProxy = sBluetoothA2dp;

        sBluetoothA2dp = proxy;

        // Broadcasts only on the null-to-proxy transition: swapping one live proxy for another is
        // silent, while a reconnect after apply(null) announces readiness again.
        if (oldProxy == null && proxy != null) {
            SendBroadcastUtil.sendBroadcastInternal(sContext, ACTION_BLUETOOTH_A2DP_STATIC_READY);
        }
    }

    public static synchronized BluetoothA2dp getProxy() {
        sProfileProxyRequester.ensureRequest();

        // Null until onServiceConnected has delivered the proxy, so callers must check the result.
        return sBluetoothA2dp;
    }

    // static util

    public static synchronized int getConnectionState(BluetoothDevice device) {
        try {
            sProfileProxyRequester.ensureRequest();

            // With no proxy yet this dereferences null; the catch logs it and answers
            // STATE_DISCONNECTED, the same answer as for a device that is really disconnected.
            return sBluetoothA2dp.getConnectionState(device);

        } catch (Throwable e) {
            logException("getConnectionState", e);

            return BluetoothA2dp.STATE_DISCONNECTED;
        }
    }

    private static void logException(String method, Throwable t) {
        t.printStackTrace();
        Log.e(TAG, method + "() : Exception : " + t.getMessage());
    }
}
