/*
 * Two profile proxies are requested from the adapter and arrive later through profileListener, in
 * either order. The object's monitor guards both proxy fields, and ready means both are non-null.
 * While a proxy is missing, the state, connect and disconnect methods answer STATE_DISCONNECTED or
 * false instead of touching it. notifyAdapterOn and notifyAdapterOff are called from outside.
 * Neither binds nor closes proxies: that is left to connectProfileProxies and closeProfileProxies.
 */
package com.samsung.accessory.hearablemgr.core.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import app.core.service.ModuleReceiver;

/**
 * Holds the phone's A2DP and headset profile proxies and connects the earbuds' audio profiles
 * through them. It is ready while both proxies are bound, and says so with ACTION_READY; when
 * Bluetooth goes off it lets the proxies go and sends ACTION_STOPPED.
 */
public class BluetoothManager {
    private static final String TAG = "Zenith_BluetoothManager";
    public static final String ACTION_READY = "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY";
    public static final String ACTION_STOPPED = "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED";

    public final Context context;
    public final ModuleReceiver receiver;
    private final BluetoothAdapter adapter;
    private BluetoothA2dp a2dp;
    private BluetoothHeadset headset;

    private final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Log.i(TAG, "onServiceConnected() : profile=" + profile);
            // wasReady is taken before the assignment, inside the same lock, so ACTION_READY goes
            // out only on the change from not ready to ready. A repeat callback while already
            // ready sends nothing.
            boolean becameReady;
            synchronized (BluetoothManager.this) {
                boolean wasReady = isReady();
                if (profile == BluetoothProfile.A2DP) {
                    a2dp = (BluetoothA2dp) proxy;
                } else if (profile == BluetoothProfile.HEADSET) {
                    headset = (BluetoothHeadset) proxy;
                }
                becameReady = !wasReady && isReady();
            }
            // The broadcast is sent after the synchronized block ends, so it is not made while the
            // monitor is held.
            if (becameReady) {
                sendReady();
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Log.i(TAG, "onServiceDisconnected() : profile=" + profile);
            // Losing one proxy makes isReady false without any broadcast. When that profile binds
            // again, onServiceConnected sees wasReady false and sends ACTION_READY once more.
            synchronized (BluetoothManager.this) {
                if (profile == BluetoothProfile.A2DP) {
                    a2dp = null;
                } else if (profile == BluetoothProfile.HEADSET) {
                    headset = null;
                }
            }
        }
    };

    public BluetoothManager() {
        context = Application.getContext();
        adapter = BluetoothAdapter.getDefaultAdapter();
        receiver = new ModuleReceiver(10, this);
        BroadcastReceiverUtil.register(context, receiver);
        // With the adapter off at construction, no proxies are requested here, and isReady stays
        // false until connectProfileProxies is called later.
        if (adapter != null && adapter.isEnabled()) {
            connectProfileProxies();
        }
    }

    public synchronized boolean isReady() {
        return a2dp != null && headset != null;
    }

    public void connectProfileProxies() {
        if (adapter == null) {
            Log.e(TAG, "connectProfileProxies() : no Bluetooth adapter");
            return;
        }
        Log.i(TAG, "connectProfileProxies()");
        // Each request can later produce one onServiceConnected call on profileListener. The
        // return value of getProfileProxy is not checked.
        adapter.getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
        adapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);
    }

    public void closeProfileProxies() {
        Log.i(TAG, "closeProfileProxies()");
        BluetoothA2dp oldA2dp;
        BluetoothHeadset oldHeadset;
        // The fields are cleared under the lock and closed outside it, so any caller sees
        // not-ready from this point on even before the close calls run. No ACTION_STOPPED is sent
        // here.
        synchronized (this) {
            oldA2dp = a2dp;
            oldHeadset = headset;
            a2dp = null;
            headset = null;
        }
        if (adapter != null && oldA2dp != null) {
            adapter.closeProfileProxy(BluetoothProfile.A2DP, oldA2dp);
        }
        if (adapter != null && oldHeadset != null) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, oldHeadset);
        }
    }

    /**
     * The proxies bind asynchronously after the adapter comes on; ACTION_READY goes out here only
     * when they are bound already.
     */
    public void notifyAdapterOn() {
        if (isReady()) {
            sendReady();
        }
    }

    public void notifyAdapterOff() {
        // This only broadcasts. The proxy fields and isReady are left as they are.
        Log.i(TAG, "notifyAdapterOff() : ACTION_STOPPED");
        SendBroadcastUtil.sendBroadcastInternal(context, new Intent(ACTION_STOPPED));
    }

    private void sendReady() {
        Log.i(TAG, "ACTION_READY");
        SendBroadcastUtil.sendBroadcastInternal(context, new Intent(ACTION_READY));
    }

    public synchronized int getHeadsetState(BluetoothDevice device) {
        // A null device and a missing proxy both read as STATE_DISCONNECTED, so the caller cannot
        // tell them from a device that is really not connected.
        if (headset == null || device == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return headset.getConnectionState(device);
    }

    public synchronized int getA2dpState(BluetoothDevice device) {
        if (a2dp == null || device == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return a2dp.getConnectionState(device);
    }

    public boolean isHeadsetConnecting(BluetoothDevice device) {
        // This is true only for STATE_CONNECTING. A device already connected gives false.
        return getHeadsetState(device) == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isA2dpConnecting(BluetoothDevice device) {
        return getA2dpState(device) == BluetoothProfile.STATE_CONNECTING;
    }

    public synchronized boolean connectHeadset(BluetoothDevice device) {
        Log.i(TAG, "connectHeadset() : " + BluetoothUtil.privateAddress(device));
        // The && chain returns false without calling connect when either the proxy or the device
        // is null. Otherwise it returns whatever the proxy reports.
        return headset != null && device != null && headset.connect(device);
    }

    public synchronized boolean connectA2dp(BluetoothDevice device) {
        Log.i(TAG, "connectA2dp() : " + BluetoothUtil.privateAddress(device));
        return a2dp != null && device != null && a2dp.connect(device);
    }

    public synchronized boolean disconnectHeadset(BluetoothDevice device) {
        Log.i(TAG, "disconnectHeadset() : " + BluetoothUtil.privateAddress(device));
        return headset != null && device != null && headset.disconnect(device);
    }

    public synchronized boolean disconnectA2dp(BluetoothDevice device) {
        Log.i(TAG, "disconnectA2dp() : " + BluetoothUtil.privateAddress(device));
        return a2dp != null && device != null && a2dp.disconnect(device);
    }
}
