/*
 * Keeps the auto update choice as an int in the provider's preference file through one shared
 * instance, mapping the stored int to AutoUpdateState by its value. c_2.u reads the same file and
 * key with its own 0 to 2 check.
 */
package com.samsung.accessory.fotaprovider;

import android.content.SharedPreferences;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Settings the app hands to its fota provider. The auto update state is kept in the provider's
 * preference file, which the update screens also read and write.
 */
public class AccessoryEventHandler {

    private static final String TAG = "Zenith_AccessoryEventHandler";
    private static final String PREFERENCE_NAME = "FOTAPROVIDER_PREFERENCE";
    private static final String KEY_AUTO_UPDATE = "FOTAPROVIDER_AUTO_UPDATE";

    private static final AccessoryEventHandler sInstance = new AccessoryEventHandler();

    public static AccessoryEventHandler getInstance() {
        return sInstance;
    }

    public AutoUpdateState getAutoUpdateState() {
        SharedPreferences preferences = Application.getContext().getSharedPreferences(PREFERENCE_NAME, 0);
        // An unset key reads as NEVER's value, 0.
        int value = preferences.getInt(KEY_AUTO_UPDATE, AutoUpdateState.NEVER.getValue());
        // A stored number that matches no state, e.g. 7, leaves this NEVER after the loop finds
        // nothing.
        AutoUpdateState state = AutoUpdateState.NEVER;
        for (AutoUpdateState candidate : AutoUpdateState.values()) {
            if (candidate.getValue() == value) {
                state = candidate;
                break;
            }
        }
        Log.d(TAG, "get autoUpdateState: " + state);
        return state;
    }

    public void setAutoUpdateState(AutoUpdateState state) {
        Log.d(TAG, "set autoUpdateState to " + state);
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a get right after sees the new state.
        Application.getContext().getSharedPreferences(PREFERENCE_NAME, 0).edit()
                .putInt(KEY_AUTO_UPDATE, state.getValue()).apply();
    }
}
