/*
 * Answers battery-level and disconnect requests that arrive as broadcasts from a plugin host, and
 * handles that host's responses and cradle battery updates. onReceive reads every string extra up
 * front and dispatches first on the intent action, then on the request_action extra. Requests call
 * getBatteryData or disconnectDevice and reply through PluginResponseTask with "success" or, when
 * anything throws, "failure". Successful battery responses go to
 * PluginInterface.updateBatteryLevel, and cradle updates are also rebroadcast to the dashboard.
 * Both helpers read the static Application fields coreService and bluetoothManager and report
 * every problem by throwing.
 */
package com.samsung.accessory.hearablemgr.core.plugininterface;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.log.Logger2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import org.json.JSONException;
import org.json.JSONObject;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import plugin.PluginResponseTask;
import strings.StringUtil;

/**
 * Keeps no state of its own; everything it uses comes from intent extras or static fields on
 * Application.
 */
public class PluginInterfaceReceiver extends BroadcastReceiver {

    /**
     * Builds a JSON string of the connected buds' battery levels for deviceAddress, leaving out
     * any bud or total level that is zero or negative. For example, batteryTotal 80, batteryL 0
     * and batteryR 75 with both placements below 3 give
     * {"totalBatteryLevel":80,"rightBatteryLevel":75}.
     */
    public static String getBatteryData(String deviceAddress) throws Exception {
        Logger2.logInfo("getBatteryData() : ", deviceAddress, "Zenith_PluginInterfaceReceiver");
        CoreService coreService = Application.coreService;
        BluetoothDevice connectedDevice = coreService.getConnectedDevice();
        // The request is refused unless deviceAddress exactly matches the currently connected
        // device; a null deviceAddress also fails here, because equals returns false.
        if (connectedDevice == null || !connectedDevice.getAddress().equals(deviceAddress)) {
            throw new Exception(StringUtil.concat("not connected device : ", deviceAddress));
        }
        JSONObject jSONObject = new JSONObject();
        EarBudsInfo earbudSettings = coreService.getEarBudsInfo();
        int i = earbudSettings.batteryTotal;
        if (i > 0) {
            try {
                jSONObject.put("totalBatteryLevel", i);
            } catch (JSONException e) {
                Log.w("Zenith_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e);
            }
        }
        int i2 = earbudSettings.batteryL;
        if (i2 > 0) {
            try {
                jSONObject.put("leftBatteryLevel", i2);
            } catch (JSONException e2) {
                Log.w("Zenith_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e2);
            }
        }
        int i3 = earbudSettings.batteryR;
        if (i3 > 0) {
            try {
                jSONObject.put("rightBatteryLevel", i3);
            } catch (JSONException e3) {
                Log.w("Zenith_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e3);
            }
        }
        // The case level is reported only when at least one placement is 3 or more, and unlike the
        // bud levels a value of 0 is still included.
        if (earbudSettings.placementL >= 3 || earbudSettings.placementR >= 3) {
            int i4 = earbudSettings.batteryCase;
            if (i4 >= 0) {
                try {
                    jSONObject.put("cradleBatteryLevel", i4);
                } catch (JSONException e4) {
                    Log.w("Zenith_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e4);
                }
            }
        }
        // An empty object means no level was usable, which the caller turns into a failure
        // response instead of sending "{}".
        if (jSONObject.length() == 0) {
            throw new Exception("json.length() == 0");
        }
        return jSONObject.toString();
    }

    /**
     * Disconnects the headset profile and then A2DP for the given address, throwing at the first
     * step that cannot be done.
     */
    public static void disconnectDevice(String str) throws Exception {
        Logger2.logInfo("disconnectDevice() : ", str, "Zenith_PluginInterfaceReceiver");
        BluetoothManager bluetoothManager = Application.bluetoothManager;
        if (bluetoothManager == null || !bluetoothManager.isReady()) {
            throw new Exception("manager.isReady() == false");
        }
        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(str);
        if (device == null) {
            throw new Exception("device == null");
        }
        // Because of the else-if, A2DP is attempted only after the headset disconnect returns
        // true.
        if (!bluetoothManager.disconnectHeadset(device)) {
            throw new Exception("disconnectHeadset(device) == false");
        } else if (!bluetoothManager.disconnectA2dp(device)) {
            throw new Exception("disconnectA2dp(device) == false");
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            e_2.s("Zenith_PluginInterfaceReceiver", "onReceive()");
            String deviceAddress = intent.getStringExtra("device_address");
            String requestAction = intent.getStringExtra("request_action");
            String requestPackageName = intent.getStringExtra("request_package_name");
            String deviceType = intent.getStringExtra("device_type");
            String data = intent.getStringExtra("data");
            String result = intent.getStringExtra("result");
            String extendedData = intent.getStringExtra("extended_data");
            switch (intent.getAction()) {
                case "com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST":
                    try {
                        // A null request_action makes this string switch throw
                        // NullPointerException, which the catch below answers with a failure
                        // response; an unrecognised action returns without any response.
                        switch (requestAction) {
                            case "action_battery_level":
                                String batteryData = getBatteryData(deviceAddress);
                                new PluginResponseTask(context, "success", batteryData, requestPackageName, deviceAddress, requestAction).run();
                                return;
                            case "action_disconnect":
                                disconnectDevice(deviceAddress);
                                new PluginResponseTask(context, "success", null, requestPackageName, deviceAddress, requestAction).run();
                                return;
                            default:
                                return;
                        }
                    } catch (Throwable e) {
                        Log.e("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_REQUEST : Exception : " + e);
                        new PluginResponseTask(context, "failure", null, requestPackageName, deviceAddress, requestAction).run();
                        return;
                    }
                case "com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE":
                case "com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE":
                    try {
                        // Null is mapped to "" so that a response or cradle update without
                        // request_action falls through to default instead of throwing, and the
                        // cradle forwarding below still runs.
                        switch (requestAction == null ? "" : requestAction) {
                            case "action_battery_level":
                                e_2.s("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_BATTERY_LEVEL : " + BluetoothAddressUtil.maskAddress(deviceAddress) + " result=" + result + " type=" + deviceType + " data : " + data + " extraData: " + extendedData);
                                // Battery state is updated only for successful results that carry
                                // an address; a missing device type is passed as "" and missing
                                // data as "-1".
                                if ("success".equals(result) && deviceAddress != null) {
                                    if (deviceType == null) {
                                        deviceType = "";
                                    }
                                    if (data == null) {
                                        data = "-1";
                                    } else {
                                        extendedData = "-1";
                                    }
                                    PluginInterface.updateBatteryLevel(deviceAddress, deviceType, data);
                                }
                                break;
                            case "action_disconnect":
                                e_2.s("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_DISCONNECT : result=" + result);
                                break;
                            default:
                                break;
                        }
                        // Forwards cradle battery updates to the dashboard.
                        if ("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE".equals(intent.getAction())) {
                            // Runs whatever request_action arrived, including none, and passes on
                            // only the device address.
                            Intent dashboardIntent = new Intent("com.samsung.accessory.hearablemgr.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE");
                            dashboardIntent.putExtra("deviceAddress", deviceAddress);
                            Application.instance.sendBroadcast(dashboardIntent);
                        }
                    } catch (Throwable e) {
                        // Errors on the response and cradle path are only logged; no reply is sent
                        // back.
                        Log.e("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : Exception : " + e);
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
            Logger2.logException("onReceive() : Exception : ", "Zenith_PluginInterfaceReceiver", th);
        }
    }
}
