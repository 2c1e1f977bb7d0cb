/*
 * Handles connect and disconnect broadcasts that carry a "device_address" extra, driving both the
 * headset and the A2DP profile of that device through the application's BluetoothManager.
 * connectDevice and disconnectDevice report every failure by throwing; onReceive catches it, shows
 * a failure toast unless DeviceUtils.isRestrictedMode is true, and logs the error. Other actions
 * are ignored.
 */
package com.samsung.accessory.hearablemgr.module.dashboard;

import app.res.StringRes;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;

public class ExternalRequestReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("Zenith_ExternalRequestReceiver", "onReceive()");
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Read once for both actions and not checked here, so a missing extra reaches the helpers
        // as null.
        String deviceAddress = intent.getStringExtra("device_address");
        // There is no default case, so any other action does nothing.
        switch (action) {
            case "com.samsung.android.wearable.dashboard.action.CONNECT_REQUEST":
                try {
                    connectDevice(deviceAddress);
                } catch (Exception error1) {
                    if (!DeviceUtils.isRestrictedMode()) {
                        Toast.makeText(context, context.getString(StringRes.fail_to_connect), Toast.LENGTH_SHORT).show();
                    }
                    Log.i("Zenith_ExternalRequestReceiver",
                            "ACTION_CONNECT_REQUEST error = " + error1);
                }
                break;
            case "com.samsung.android.wearable.dashboard.action.DISCONNECT_REQUEST":
                try {
                    disconnectDevice(deviceAddress);
                } catch (Exception error2) {
                    if (!DeviceUtils.isRestrictedMode()) {
                        Toast.makeText(context, context.getString(StringRes.fail_to_disconnect), Toast.LENGTH_SHORT).show();
                    }
                    Log.i("Zenith_ExternalRequestReceiver",
                            "ACTION_DISCONNECT_REQUEST error = " + error2);
                }
                break;
        }
    }

    /**
     * Throws before any connect attempt if the manager is null or not ready, or if no remote
     * device is returned. Both profile calls always run before their results are checked, so a
     * headset failure does not stop the A2DP attempt. Example: headset true and A2DP false throws
     * "connectA2dp(device) == false"; both true returns normally.
     */
    public static void connectDevice(String deviceAddress) throws Exception {
        Log.i("Zenith_ExternalRequestReceiver",
                "connectDevice() : " + BluetoothAddressUtil.maskAddress(deviceAddress));
        BluetoothManager manager = Application.bluetoothManager;
        if (manager == null || !manager.isReady()) {
            throw new Exception("manager.isReady() == false");
        }

        BluetoothDevice device =
                BluetoothAddressUtil.getRemoteDevice(deviceAddress);
        if (device == null) {
            throw new Exception("device == null");
        }

        boolean successConnectHeadset =
                manager.connectHeadset(device);
        boolean successConnectA2dp =
                manager.connectA2dp(device);

        if (!successConnectHeadset && !successConnectA2dp) {
            throw new Exception("connectHeadset(device) == false && disconnectA2dp(device) == false");
        } else if (!successConnectHeadset) {
            throw new Exception("connectHeadset(device) == false");
        } else if (!successConnectA2dp) {
            throw new Exception("connectA2dp(device) == false");
        }
    }

    /**
     * Same order and checks as connectDevice, but disconnecting: both profile calls run, and each
     * failure combination throws its own message. Example: both false throws the combined message;
     * only the headset false throws "disconnectHeadset(device) == false".
     */
    public static void disconnectDevice(String deviceAddress) throws Exception {
        Log.i("Zenith_ExternalRequestReceiver",
                "disconnectDevice() : " + BluetoothAddressUtil.maskAddress(deviceAddress));
        BluetoothManager manager = Application.bluetoothManager;
        if (manager == null || !manager.isReady()) {
            throw new Exception("manager.isReady() == false");
        }

        BluetoothDevice device =
                BluetoothAddressUtil.getRemoteDevice(deviceAddress);
        if (device == null) {
            throw new Exception("device == null");
        }

        boolean successDisconnectHeadset =
                manager.disconnectHeadset(device);
        boolean successDisconnectA2dp =
                manager.disconnectA2dp(device);

        if (!successDisconnectHeadset && !successDisconnectA2dp) {
            throw new Exception("disconnectHeadset(device) == false && disconnectA2dp(device) == false");
        } else if (!successDisconnectHeadset) {
            throw new Exception("disconnectHeadset(device) == false");
        } else if (!successDisconnectA2dp) {
            throw new Exception("disconnectA2dp(device) == false");
        }
    }
}
