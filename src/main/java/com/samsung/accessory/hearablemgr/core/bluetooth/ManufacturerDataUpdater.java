/*
 * On a Bluetooth-ready broadcast and each time a device finishes bonding, this schedules a pass
 * over the bonded devices on a dedicated worker thread. The pass rewrites one byte of the
 * manufacturer data of each device the local database supports. init must run first: it keeps the
 * context, creates the worker handler and registers the receiver once, and destroy undoes this.
 * Everything is gated by ENABLED: while it is false, init, destroy and both update methods return
 * at once, so the receiver is never registered.
 */
package com.samsung.accessory.hearablemgr.core.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothAdapterBondedDevices;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothDeviceManufacturerData;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.ByteUtil;
import app.bluetooth.helper.WorkerHandler;
import com.samsung.accessory.hearablemgr.core.uhmdb.UhmDatabase;

import java.util.Set;

import android.util.Log;

public class ManufacturerDataUpdater {

    private static final String TAG = "Zenith_ManufacturerDataUpdater";
    private static final boolean ENABLED = false;
    private static final boolean IS_NEOBEAN_MODEL = false;

    /**
     * Static state shared by all calls; the context is kept so destroy can unregister with the
     * same one used by init.
     */
    private static Context sContext;
    /**
     * Stops repeated init calls from registering the receiver twice; destroy clears it so a later
     * init registers again.
     */
    private static boolean sRegistered;
    private static WorkerHandler sWorkerHandler;

    static void init(final Context context) {
        if (!ENABLED) return;
        sContext = context;
        sWorkerHandler = WorkerHandler.createWorkerHandler("manufacturer_data_updater_worker@" + ManufacturerDataUpdater.class.hashCode());
        if (!sRegistered) {
            BroadcastReceiverUtil.register(sContext, sReceiver);
            sRegistered = true;
        }
    }

    static void destroy() {
        if (!ENABLED) return;
        BroadcastReceiverUtil.unregister(sContext, sReceiver);
        sRegistered = false;
        sWorkerHandler.quit();
        sContext = null;
    }

    /**
     * Runs on the worker thread. It gets the bonded set through a callback, then reads,
     * conditionally edits and writes back the manufacturer data of each supported device.
     */
    private static void updateManufacturerData() {
        if (!ENABLED) return;
        Log.d(TAG, "updateManufacturerData()");
        BluetoothAdapterBondedDevices.get(new BluetoothAdapterBondedDevices.Callback<Set<BluetoothDevice>>() {
            @Override
            protected void onSuccess(final Set<BluetoothDevice> bondedDevices) {
                Log.d(TAG, "updateManufacturerData() : bondedDevices.size()=" + bondedDevices.size());
                for (final BluetoothDevice bondedDevice : bondedDevices) {
                    if (isPluginDevice(bondedDevice)) {
                        Log.d(TAG, "updateManufacturerData() : device=" + BluetoothUtil.privateAddress(bondedDevice));
                        final byte[] manufacturerData = new BluetoothDeviceManufacturerData(bondedDevice).get();
                        // A device with no manufacturer data has nothing to edit and is skipped.
                        if (manufacturerData != null) {
                            Log.d(TAG, "updateManufacturerData() : " + ByteUtil.toString(manufacturerData));
                            // Indices 5, 7 and 11 need at least 12 bytes; a shorter array throws
                            // ArrayIndexOutOfBoundsException, which is caught and logged below,
                            // and the loop moves on to the next device.
                            try {
                                // Change byte 11 from 3 to 4 when bytes 5 and 7 match
                                if (manufacturerData[5] == (byte) 0x9 &&
                                        manufacturerData[7] == (byte) 0x0 &&
                                        manufacturerData[11] == (byte) 0x3) {
                                    // Example: data with [5]=0x09, [7]=0x00 and [11]=0x03 is
                                    // written back with [11]=0x04. Any other value at 11,
                                    // including 0x04 already, leaves it untouched, so repeated
                                    // passes do not write again.
                                    manufacturerData[11] = (byte) 0x4;
                                    final boolean set = new BluetoothDeviceManufacturerData(bondedDevice).set(manufacturerData);
                                    Log.i(TAG, "updateManufacturerData() : setManufacturerData() = " + set);
                                    if (set) {
                                        // Reads the data again from a new wrapper, so the log
                                        // shows what the device now reports rather than the edited
                                        // local array.
                                        Log.i(TAG, "updateManufacturerData() : [updated] " + ByteUtil.toString(new BluetoothDeviceManufacturerData(bondedDevice).get()));
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Log.e(TAG, "updateManufacturerData() : Exception : " + e);
                            }
                        }
                    }
                }
            }

            @Override
            protected void onError(final String message) {
                Log.e(TAG, "onError() : " + message);
            }
        });
        Log.d(TAG, "updateManufacturerData()_end");
    }

    public static void postUpdateManufacturerData() {
        if (!ENABLED) return;
        Log.d(TAG, "postUpdateManufacturerData()");
        // Read into a local once; before init it is null and the request is dropped instead of
        // failing.
        final WorkerHandler workerHandler = sWorkerHandler;
        if (workerHandler != null) {
            workerHandler.post(ManufacturerDataUpdater::updateManufacturerData);
        }
    }

    /**
     * Both actions lead to postUpdateManufacturerData, so the update runs on the worker thread
     * rather than in the broadcast callback.
     */
    private static BroadcastReceiverUtil.Receiver sReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(final IntentFilter intentFilter) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY");
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY": {
                    postUpdateManufacturerData();
                    break;
                }
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                    // Defaulting to ERROR means an intent without the extra never counts as
                    // bonded; bonding-in-progress and unbonding states do not trigger an update.
                    final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    if (bondState == BluetoothDevice.BOND_BONDED) {
                        postUpdateManufacturerData();
                    }
                    break;
                }
            }
        }
    };

    private static boolean isPluginDevice(BluetoothDevice bluetoothDevice) {
        return UhmDatabase.isSupportedDevice(bluetoothDevice);
    }
}
