package com.samsung.accessory.hearablemgr.common.util;

import com.samsung.accessory.hearablemgr.common.preference.Preferences;

import app.prefs.BaseScreen;

/**
 * Whether the setup wizard was finished for a device; the flag is kept per Bluetooth address.
 */
public class SetupWizardUtil {

    public static boolean isDone() {
        return isDone(BaseScreen.getLastBtAddress());
    }

    public static boolean isDone(String deviceId) {
        return Preferences.getBoolean("preference_setup_wizard.done", deviceId, false);
    }
}
