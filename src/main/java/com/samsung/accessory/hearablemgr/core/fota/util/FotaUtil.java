package com.samsung.accessory.hearablemgr.core.fota.util;

import android.util.Log;

/**
 * Flags of the earbuds' software update that the core service keeps while it runs.
 */
public class FotaUtil {

    private static final String TAG = "Zenith_FotaUtil";

    private static volatile boolean sIsFOTA;
    private static volatile boolean sEmergencyFOTAIsRunning;

    public static void setIsFOTA(boolean isFOTA) {
        Log.d(TAG, "setIsFOTA(): " + isFOTA);
        sIsFOTA = isFOTA;
    }

    public static void setEmergencyFOTAIsRunning(boolean running) {
        Log.d(TAG, "setEmergencyFOTAIsRunning(): " + running);
        sEmergencyFOTAIsRunning = running;
    }

    public static boolean getEmergencyFOTAIsRunning() {
        return sEmergencyFOTAIsRunning;
    }
}
