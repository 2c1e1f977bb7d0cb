package com.samsung.accessory.hearablemgr.core.fota.util;

import android.util.Log;

import com.samsung.accessory.fotaprovider.AccessoryEventHandler;
import com.samsung.accessory.fotaprovider.AutoUpdateState;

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

    // The auto-update setting as the value the fota provider stores.
    public static int getAutoUpdateValue() {
        return AccessoryEventHandler.getInstance().getAutoUpdateState().getValue();
    }

    // The provider's state for a stored value; an unknown value means never.
    public static AutoUpdateState setAutoUpdateValue(int value) {
        for (AutoUpdateState state : AutoUpdateState.values()) {
            if (state.getValue() == value) {
                return state;
            }
        }
        return AutoUpdateState.NEVER;
    }
}
