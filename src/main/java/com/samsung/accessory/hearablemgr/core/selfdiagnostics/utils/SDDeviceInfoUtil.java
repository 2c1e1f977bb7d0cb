/*
 * Static getters that gather identity data for self-diagnostics reports: model, firmware and case
 * values, serial numbers and the connected earbuds' Bluetooth address. Each getter logs the value
 * it returns. The values come from preferences, from FmmUtils, or from the core service's
 * connected device. getDeviceVersion and getBudsBtAddress return "" when their source gives null,
 * while the serial getters pass their FmmUtils result through unchanged.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.core.fmm.utils.FmmUtils;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class SDDeviceInfoUtil {

    private static final String TAG = "SDDeviceInfoUtil";

    public static String getModelFullNumber() {
        // Returns "" when the preference was never stored.
        String modelFullNumber = Preferences.getString("model_full_number_pref_key", "");
        SDLog.i(TAG, "getModelFullNumber", "modelFullNumber - " + modelFullNumber);
        return modelFullNumber;
    }

    public static String getModelNumber() {
        // A fixed literal, the same whatever device is connected.
        String modelNumber = "SM-R510";

        SDLog.i(TAG, "getModelNumber", "modelNumber : " + modelNumber);
        return modelNumber;
    }

    public static String getModelName() {
        String modelName = "Galaxy Buds2 Pro";
        SDLog.i(TAG, "getModelName", "modelName : " + modelName);
        return modelName;
    }

    public static String getDeviceVersion() {
        String deviceVersion = FmmUtils.getFwVersion();
        // A null firmware version becomes "", so callers never get null from this getter.
        if (deviceVersion != null) {
            SDLog.i(TAG, "getDeviceVersion", "deviceVersion : " + deviceVersion);
            return deviceVersion;
        } else {
            SDLog.e(TAG, "getDeviceVersion", "deviceVersion is null, returning empty string");
        }
        return "";
    }

    public static String getBudsBtAddress() {
        String budsBTAddress;
        // With no connected device the method returns "" instead of an address.
        BluetoothDevice bluetoothDevice = Application.getCoreService().getConnectedDevice();
        if (bluetoothDevice != null) {
            budsBTAddress = bluetoothDevice.getAddress();
            SDLog.i(TAG, "getBudsBtAddress", "budsBTAddress : " + budsBTAddress);
            return budsBTAddress;
        } else {
            SDLog.e(TAG, "getBudsBtAddress", "bluetoothDevice is null, returning empty budsBTAddress");
        }
        return "";
    }

    public static String getSerialRight() {
        // No null substitution here; whatever FmmUtils returns is passed on.
        String serialRight = FmmUtils.getRightSerialNumber();
        SDLog.i(TAG, "getSerialRight", "serialRight : " + serialRight);
        return serialRight;
    }

    public static String getSerialLeft() {

        String serialLeft = FmmUtils.getLeftSerialNumber();
        SDLog.i(TAG, "getSerialLeft", "serialLeft : " + serialLeft);
        return serialLeft;
    }

    public static String getCradleSerialNumber() {
        // Read from preferences with "" as the default, like getCradleVersion below.
        String caseSerialNumber = Preferences.getString("case_serial_number_pref_key", "");
        SDLog.i(TAG, "getCradleSerialNumber", "caseSerialNumber : " + caseSerialNumber);
        return caseSerialNumber;
    }

    public static String getCradleVersion() {
        String caseSoftwareVersion = Preferences.getString("case_software_version_pref_key", "");
        SDLog.i(TAG, "getCradleVersion", "caseSoftwareVersion : " + caseSoftwareVersion);
        return caseSoftwareVersion;
    }
}
