/*
 * Tracks, by upper-cased Bluetooth address, plugin devices for which a re-pair-for-LE-Audio
 * broadcast arrived, until they report bonded again. The receiver registered in the constructor
 * adds a device on that action. It removes the device when ACTION_BOND_STATE_CHANGED reports
 * BOND_BONDED. Devices whose database entry does not have a plugin package name are ignored. Other
 * code asks isTargetDevice whether an address is still pending, and destroy must be called to
 * unregister the receiver.
 */
package com.samsung.accessory.hearablemgr.core.uhmdb;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;

import java.util.HashSet;
import java.util.Set;

import android.util.Log;

public class ExceptionToIgnoreDeleteDevice {
    private static final String TAG = "Zenith_ExceptionToIgnoreDeleteDevice";

    private static final String ACTION_RE_PAIR_FOR_LEAUDIO = "com.samsung.bluetooth.device.action.RE_PAIR_FOR_LEAUDIO";

    private final Context mContext;
    /**
     * Stores upper-cased addresses so lookups ignore case; it is only touched inside methods
     * synchronized on this object.
     */
    private final Set<String> mTargetDeviceList = new HashSet<>();

    /**
     * The receiver is live as soon as the object exists, so destroy must follow for every
     * instance.
     */
    ExceptionToIgnoreDeleteDevice(Context context) {
        mContext = context;

        BroadcastReceiverUtil.register(mContext, mReceiver);
    }

    void destroy() {
        BroadcastReceiverUtil.unregister(mContext, mReceiver);
    }

    /**
     * Any failure, such as a null device, is logged and leaves the set unchanged.
     */
    public synchronized void addTarget(BluetoothDevice device) {
        try {
            Log.d(TAG, "addTarget() : " + BluetoothUtil.privateAddress(device));
            mTargetDeviceList.add(device.getAddress().toUpperCase());
        } catch (Throwable t) {
            Log.e(TAG, "addTarget() : Exception : " + t.getMessage());
        }
    }

    public synchronized void removeTarget(BluetoothDevice device) {
        try {
            Log.d(TAG, "removeTarget() : " + BluetoothUtil.privateAddress(device));
            mTargetDeviceList.remove(device.getAddress().toUpperCase());
        } catch (Throwable t) {
            Log.e(TAG, "removeTarget() : Exception : " + t.getMessage());
        }
    }

    /**
     * Upper-cases the query to match the stored form, so "aa:bb" finds "AA:BB". A null address
     * throws inside the try and yields false.
     */
    public synchronized boolean isTargetDevice(String address) {
        try {
            return mTargetDeviceList.contains(address.toUpperCase());
        } catch (Throwable t) {
            Log.e(TAG, "isTargetDevice() : Exception : " + t.getMessage());
        }
        return false;
    }

    /**
     * Returns false when the device, its database record or the lookup fails, so the receiver
     * ignores unknown devices.
     */
    private static boolean isPluginDevice(BluetoothDevice device) {
        try {
            return UhmDatabase.isPluginPackageName(Application.getUhmDatabase().getDevice(device.getAddress()).packageName);
        } catch (Throwable t) {
            Log.e(TAG, "isPluginDevice() : Exception : " + t.getMessage());
        }
        return false;
    }

    private final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {

        @Override
        public void setIntentFilter(IntentFilter filter) {
            filter.addAction(ACTION_RE_PAIR_FOR_LEAUDIO);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.v(TAG, "onReceive() : " + intent.getAction());

                // A missing extra gives null here, which isPluginDevice turns into false.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (!isPluginDevice(device)) {
                    return;
                }

                switch (intent.getAction()) {
                    case ACTION_RE_PAIR_FOR_LEAUDIO:
                        addTarget(device);
                        break;
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        // Defaults to ERROR when the extra is absent, so it can never match
                        // BOND_BONDED.
                        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                        // Other bond states, such as bonding or none, keep the device in the set.
                        if (isTargetDevice(device.getAddress()) && bondState == BluetoothDevice.BOND_BONDED) {
                            removeTarget(device);
                        }
                        break;
                }

            } catch (Throwable t) {
                Log.e(TAG, "onReceive() : Exception : " + t.getMessage());
            }
        }
    };
}
