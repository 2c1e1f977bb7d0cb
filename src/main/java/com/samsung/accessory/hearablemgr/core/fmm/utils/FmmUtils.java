package com.samsung.accessory.hearablemgr.core.fmm.utils;

import com.samsung.accessory.hearablemgr.Application;

/**
 * The earbuds' software version and serial numbers as the core service last read them; null until
 * the earbuds have reported them.
 */
public final class FmmUtils {
    private FmmUtils() {
    }

    public static String getFwVersion() {
        return Application.getCoreService().getEarBudsInfo().deviceSWVer;
    }

    public static String getLeftSerialNumber() {
        return Application.getCoreService().getEarBudsInfo().serialNumber_left;
    }

    public static String getRightSerialNumber() {
        return Application.getCoreService().getEarBudsInfo().serialNumber_right;
    }
}
