/*
 * Holds one process-wide headset profile proxy in static fields. The proxy is requested through
 * BluetoothProfileProxyRequester, and a listener sets or clears it as the profile service connects
 * and disconnects. initialize has to run first, because the other calls use the context and
 * requester it creates. An internal broadcast announces when a proxy first becomes available, and
 * getConnectionState reports disconnected whenever no proxy is held.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import android.util.Log;

public class BluetoothHeadsetStatic {
    private static final String TAG = "Zenith_BluetoothHeadsetStatic";

    public static final String ACTION_BLUETOOTH_HEADSET_STATIC_READY = "com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_HEADSET_STATIC_READY";

    private static BluetoothProfileProxyRequester sProfileProxyRequester;
    private static BluetoothHeadset sBluetoothHeadset;

    private static Context sContext;

    // service listener
    private static final BluetoothProfile.ServiceListener sProxyServiceListener = new BluetoothProfile.ServiceListener() {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Log.i(TAG, "onServiceConnected() : profile=" + profile + ", proxy=" + proxy);

            if (profile == BluetoothProfile.HEADSET) {
                apply((BluetoothHeadset) proxy);
            }
        }

        public void onServiceDisconnected(int profile) {
            Log.i(TAG, "onServiceDisconnected() : profile=" + profile);

            if (profile == BluetoothProfile.HEADSET) {
                apply(null);
            }
        }
    };

    public static synchronized void initialize(Context context) {
        Log.i(TAG, "initialize()");

        sContext = context;

        sProfileProxyRequester = new BluetoothProfileProxyRequester(sContext, sProxyServiceListener, BluetoothProfile.HEADSET);
        sProfileProxyRequester.ensureRequest();
    }

    public static synchronized void destroy() {
        Log.i(TAG, "destroy()");

        // Closing with a null proxy only logs a warning. The requester is left marked as
        // requested, so nothing asks for a proxy again until initialize runs once more.
        BluetoothAdapterCloseProfileProxy.closeProfileProxy(BluetoothProfile.HEADSET, sBluetoothHeadset);
        sBluetoothHeadset = null;
    }

    public static synchronized void apply(BluetoothHeadset proxy) {
        BluetoothHeadset oldProxy = sBluetoothHeadset;

        sBluetoothHeadset = proxy;

        // Example: null then a proxy sends the ready broadcast; a proxy then a different proxy
        // sends nothing; a proxy, then null, then a proxy sends it a second time.
        if (oldProxy == null && proxy != null) {
            SendBroadcastUtil.sendBroadcastInternal(sContext, ACTION_BLUETOOTH_HEADSET_STATIC_READY);
        }
    }

    public static synchronized BluetoothHeadset getProxy() {
        sProfileProxyRequester.ensureRequest();

        // Null until onServiceConnected delivers the proxy, so callers must handle it.
        return sBluetoothHeadset;
    }

    // static util

    public static synchronized int getConnectionState(BluetoothDevice device) {
        try {
            sProfileProxyRequester.ensureRequest();

            // Before the proxy arrives this dereferences null. The catch logs it and returns
            // STATE_DISCONNECTED, as it does for any other failure.
            return sBluetoothHeadset.getConnectionState(device);

        } catch (Throwable e) {
            logException("getConnectionState", e);

            return BluetoothHeadset.STATE_DISCONNECTED;
        }
    }

    private static void logException(String method, Throwable t) {
        t.printStackTrace();
        Log.e(TAG, method + "() : Exception : " + t.getMessage());
    }
}
