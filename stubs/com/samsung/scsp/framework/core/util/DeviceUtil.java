// Stand-in for com.samsung.scsp.framework.core.util.DeviceUtil, outside code that no registry here serves: device facts read from the framework's build values and system properties.
package com.samsung.scsp.framework.core.util;

import android.os.Build;
import android.os.SystemProperties;

import java.util.Locale;

public class DeviceUtil {

    public static String getSystemProperty(String name) {
        return SystemProperties.get(name, "");
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getSerialNumber() {
        return SystemProperties.get("ro.serialno", Build.UNKNOWN);
    }

    public static String getCountryIso() {
        String iso = SystemProperties.get("ro.csc.countryiso_code", "");
        return iso.isEmpty() ? Locale.getDefault().getCountry() : iso;
    }

    public static String getSalesCode() {
        return SystemProperties.get("ro.csc.sales_code", "");
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
