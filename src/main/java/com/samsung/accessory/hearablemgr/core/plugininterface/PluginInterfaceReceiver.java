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

public class PluginInterfaceReceiver extends BroadcastReceiver {

    public static String getBatteryData(String deviceAddress) throws Exception {
        Logger2.logInfo("getBatteryData() : ", deviceAddress, "Zenith_PluginInterfaceReceiver");
        CoreService coreService = Application.coreService;
        BluetoothDevice connectedDevice = coreService.getConnectedDevice();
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
        if (jSONObject.length() == 0) {
            throw new Exception("json.length() == 0");
        }
        return jSONObject.toString();
    }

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
            String stringExtra = intent.getStringExtra("device_address");
            String stringExtra2 = intent.getStringExtra("request_action");
            String stringExtra3 = intent.getStringExtra("request_package_name");
            String stringExtra4 = intent.getStringExtra("device_type");
            String stringExtra5 = intent.getStringExtra("data");
            String stringExtra6 = intent.getStringExtra("result");
            String stringExtra7 = intent.getStringExtra("extended_data");
            switch (intent.getAction()) {
                case "com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST":
                    try {
                        switch (stringExtra2) {
                            case "action_battery_level":
                                String str8 = getBatteryData(stringExtra);
                                new PluginResponseTask(context, "success", str8, stringExtra3, stringExtra, stringExtra2).run();
                                return;
                            case "action_disconnect":
                                disconnectDevice(stringExtra);
                                new PluginResponseTask(context, "success", null, stringExtra3, stringExtra, stringExtra2).run();
                                return;
                            default:
                                return;
                        }
                    } catch (Throwable e) {
                        Log.e("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_REQUEST : Exception : " + e);
                        new PluginResponseTask(context, "failure", null, stringExtra3, stringExtra, stringExtra2).run();
                        return;
                    }
                case "com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE":
                case "com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE":
                    try {
                        switch (stringExtra2 == null ? "" : stringExtra2) {
                            case "action_battery_level":
                                e_2.s("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_BATTERY_LEVEL : " + BluetoothAddressUtil.maskAddress(stringExtra) + " result=" + stringExtra6 + " type=" + stringExtra4 + " data : " + stringExtra5 + " extraData: " + stringExtra7);
                                if ("success".equals(stringExtra6) && stringExtra != null) {
                                    if (stringExtra4 == null) {
                                        stringExtra4 = "";
                                    }
                                    if (stringExtra5 == null) {
                                        stringExtra5 = "-1";
                                    } else {
                                        stringExtra7 = "-1";
                                    }
                                    PluginInterface.updateBatteryLevel(stringExtra, stringExtra4, stringExtra5);
                                }
                                break;
                            case "action_disconnect":
                                e_2.s("Zenith_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_DISCONNECT : result=" + stringExtra6);
                                break;
                            default:
                                break;
                        }
                        // Forwards cradle battery updates to the dashboard.
                        if ("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE".equals(intent.getAction())) {
                            Intent intent2 = new Intent("com.samsung.accessory.hearablemgr.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE");
                            intent2.putExtra("deviceAddress", stringExtra);
                            Application.instance.sendBroadcast(intent2);
                        }
                    } catch (Throwable e) {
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
