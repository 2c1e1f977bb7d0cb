/*
 * Watches the UHM device registry and moves the app's foreground device when connection states
 * change. Each database-updated broadcast compares the current device list with the
 * mLastDeviceList snapshot. The first check looks for a plugin device that went from not connected
 * to connected. Only if that check switches nothing does the second check look for any device that
 * went from connected to disconnected, and then picks the first connected plugin device. A switch
 * stores the new last-launch id, disconnects other devices, may post a last-launch update and
 * reconnects. The public entry points and the update handler are synchronized, and the snapshot is
 * replaced after every update, even one that throws.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.SetupWizardUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.uhmdb.UhmDatabase;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

public class BgSwitchingManager {

    private static final String TAG = "Zenith_BgSwitchingManager";

    private final Context mContext;
    /**
     * Snapshot from the previous update. A device missing from it can never count as newly
     * connected or disconnected, because both checks need a previous entry.
     */
    public List<DeviceRegistryData> mLastDeviceList = new ArrayList<>();

    private final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(@NonNull IntentFilter intentFilter) {
            intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            onDatabaseUpdated();
        }
    };

    public BgSwitchingManager(Context context) {
        Log.d(TAG, "BackgroundSwitching()");
        mContext = context;
        init();
    }

    /**
     * Runs from the constructor. If the UHM database is null, the snapshot keeps its earlier
     * contents.
     */
    public synchronized void init() {
        Log.d(TAG, "init()");
        BroadcastReceiverUtil.register(mContext, mReceiver);

        if (isNotNull(Application.getUhmDatabase())) {
            mLastDeviceList = Application.getUhmDatabase().getDeviceList();
        }
    }

    public synchronized void destroy() {
        Log.d(TAG, "destroy()");
        BroadcastReceiverUtil.unregister(mContext, mReceiver);
        mLastDeviceList.clear();
    }

    private synchronized void onDatabaseUpdated() {
        Log.d(TAG, "onDatabaseUpdated()");
        List<DeviceRegistryData> currDeviceList = Application.getUhmDatabase().getDeviceList();

        try {
            // At most one switch happens per update, because the disconnect check is skipped once
            // a new connection has switched.
            if (!checkNewConnectedSwitching(currDeviceList)) {
                checkDisconnectedSwitching(currDeviceList);
            }
        } catch (final Throwable tr) {
            Log.e(TAG, "onDatabaseUpdated() : Exception : " + tr);
        } finally {
            // Set in finally so the next update compares against this list even if a check threw.
            mLastDeviceList = currDeviceList;
        }
    }

    /**
     * Only plugin devices count here, and the loop returns at the first device that leads to a
     * switch.
     */
    public boolean checkNewConnectedSwitching(List<DeviceRegistryData> currDeviceList) {
        for (DeviceRegistryData currDevice : currDeviceList) {
            if (isPluginDevice(currDevice)) {
                DeviceRegistryData lastDevice = getDevice(currDevice.deviceId, mLastDeviceList);
                if (isNewConnected(currDevice, lastDevice)) {
                    Log.e(TAG, "CONNECTED : " + privateAddress(currDevice.deviceId) + " (" + privateAddress(BaseScreen.getLastBtAddress()) + "), " + SetupWizardUtil.isDone(currDevice.deviceId));
                    // A switch also needs the core service to report no disconnected-exception
                    // state.
                    if (needToSwitching(currDevice) && !Application.getCoreService().isStateDisconnectedException()) {
                        switching(currDeviceList, currDevice);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike the connect check, a disconnect of any device, plugin or not, starts the search for a
     * replacement.
     */
    public boolean checkDisconnectedSwitching(List<DeviceRegistryData> currDeviceList) {
        for (DeviceRegistryData currDevice : currDeviceList) {
            DeviceRegistryData lastDevice = getDevice(currDevice.deviceId, mLastDeviceList);
            if (isDisconnected(currDevice, lastDevice)) {
                // Takes the first connected plugin device in list order, or null if there is none.
                DeviceRegistryData newConnectedDevice = findConnectedDevice(currDeviceList);
                Log.e(TAG, "DISCONNECTED : " + privateAddress(currDevice.deviceId)
                        + " (" + privateAddress(BaseScreen.getLastBtAddress()) + " -> " + privateAddress(newConnectedDevice) + ")"
                        + ", " + SetupWizardUtil.isDone(currDevice.deviceId));
                if (isNotNull(newConnectedDevice) && needToSwitching(newConnectedDevice) && !Application.getCoreService().isStateDisconnectedException()) {
                    switching(currDeviceList, newConnectedDevice);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For example, a previous state of STATE_DISCONNECTED and a current state of STATE_CONNECTED
     * gives true, while a device with no previous entry gives false.
     */
    private static boolean isNewConnected(DeviceRegistryData currDevice, @Nullable DeviceRegistryData lastDevice) {
        return isNotNull(lastDevice) && !isConnected(lastDevice) && isConnected(currDevice);
    }

    private static boolean isDisconnected(DeviceRegistryData currDevice, @Nullable DeviceRegistryData lastDevice) {
        return isNotNull(lastDevice) && isConnected(lastDevice) && !isConnected(currDevice);
    }

    private static @Nullable
    DeviceRegistryData findConnectedDevice(List<DeviceRegistryData> currDeviceList) {
        for (DeviceRegistryData device : currDeviceList) {
            if (isPluginDevice(device)) {
                if (isConnected(device)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Skips the device that is already the last address and any device whose setup wizard is not
     * done.
     */
    private static boolean needToSwitching(DeviceRegistryData currDevice) {
        return !equalsDeviceId(currDevice.deviceId, BaseScreen.getLastBtAddress())
                && SetupWizardUtil.isDone(currDevice.deviceId);
    }

    /**
     * The last-launch id is stored before other devices are disconnected and before
     * connectToDevice is called.
     */
    private static void switching(List<DeviceRegistryData> deviceList, DeviceRegistryData fgDevice) {
        Log.e(TAG, "SWITCHING : " + privateAddress(fgDevice.deviceId));
        UhmFwUtil.setLastLaunchDeviceId(fgDevice.deviceId);
        Application.getCoreService().disconnectOtherDevice(fgDevice.deviceId);

        DeviceRegistryData lastDevice = getLastLaunchedDevice(deviceList);
        if (needToUpdateLastLaunchDevice(fgDevice, lastDevice)) {
            updateLastLaunchDevice();
        }

        Application.getCoreService().connectToDevice();
    }

    /**
     * True only when a different plugin device is currently marked as last launched in the list.
     */
    private static boolean needToUpdateLastLaunchDevice(DeviceRegistryData currDevice, @Nullable DeviceRegistryData lastLaunchedDevice) {
        return isNotNull(currDevice) && isNotNull(lastLaunchedDevice)
                && isPluginDevice(lastLaunchedDevice)
                && !equalsDeviceId(lastLaunchedDevice.deviceId, currDevice.deviceId);
    }

    private static void updateLastLaunchDevice() {
        Log.e(TAG, "LAST_LAUNCHED : " + privateAddress(BaseScreen.getLastBtAddress()));
        Application.getUhmDatabase().postUpdateLastLaunchDevice();
    }

    private static boolean isPluginDevice(DeviceRegistryData deviceRegistryData) {
        return UhmDatabase.isPluginPackageName(deviceRegistryData.packageName);
    }

    private static @Nullable
    DeviceRegistryData getDevice(String deviceId, List<DeviceRegistryData> deviceList) {
        for (DeviceRegistryData device : deviceList) {
            if (equalsDeviceId(deviceId, device.deviceId)) {
                return device;
            }
        }
        return null;
    }

    private static @Nullable
    DeviceRegistryData getLastLaunchedDevice(List<DeviceRegistryData> deviceList) {
        for (DeviceRegistryData device : deviceList) {
            if (isLastLaunched(device)) {
                return device;
            }
        }
        return null;
    }

    private static boolean isConnected(@NonNull DeviceRegistryData deviceRegistryData) {
        return deviceRegistryData.connected == BluetoothProfile.STATE_CONNECTED;
    }

    private static boolean isLastLaunched(@NonNull DeviceRegistryData deviceRegistryData) {
        // A device is last launched only when lastLaunch is exactly 1.
        return deviceRegistryData.lastLaunch == 1;
    }

    private static String privateAddress(String address) {
        return BluetoothUtil.privateAddress(address);
    }

    private static String privateAddress(DeviceRegistryData deviceRegistryData) {
        // Null-safe, because findConnectedDevice may return null.
        return deviceRegistryData == null ? null : privateAddress(deviceRegistryData.deviceId);
    }

    private static boolean equalsDeviceId(String a, String b) {
        // Ids are compared without regard to case, so "AA:BB" and "aa:bb" are treated as the same
        // device.
        return Util.equalsIgnoreCase(a, b);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
