/*
 * Builds launch intents for the host manager's launcher activity and starts them in a new task.
 * Each intent is marked as coming from a plugin and names a launch target such as plugin,
 * new_device or setup_wizard. Which package is asked depends on the platform version check. The
 * last launched device address is written under a single preference key, and getType sorts a
 * device name into a number by the substrings it contains.
 */
package com.samsung.accessory.hearablemgr.common.uhm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import app.bluetooth.helper.DeviceUtils;
import app.prefs.BaseScreen;

/**
 * The link to the host manager (UHM) that owns the device list and starts each device's plugin.
 */
public class UhmFwUtil {
    private static final String TAG = "Zenith_UhmFwUtil";
    private static final String KEY_LAST_LAUNCH = "launch_activity.last_bt_address";

    public static final String EXTRA_DEVICE_ID = "deviceid";
    public static final String EXTRA_PREVIOUS_DEVICE_ID = "prev_deviceid";
    public static final String EXTRA_DEVICE_NAME = "device_name";
    public static final String EXTRA_LAUNCH_TARGET = "launch_target";
    public static final String EXTRA_FROM_PLUGIN = "isFromPlugin";

    /**
     * From platform version 8.0 (80000) the host manager is built in; before that it is the wearable app.
     */
    public static String getUhmPackageName() {
        return DeviceUtils.isVersionAtLeast(80000) ? "com.samsung.accessory.hearablemgr" : "com.samsung.android.app.watchmanager";
    }

    public static String getLastLaunchDeviceId() {
        return BaseScreen.getLastBtAddress();
    }

    public static void setLastLaunchDeviceId(String address) {
        // An empty or null address is logged and dropped, so a stored address is never overwritten
        // with nothing; clearLastLaunchDeviceId is the way to remove it.
        if (TextUtils.isEmpty(address)) {
            Log.e(TAG, "setLastLaunchDeviceId() : address == null");
            return;
        }
        BaseScreen.putPreference(KEY_LAST_LAUNCH, address, "manager", false);
    }

    public static void clearLastLaunchDeviceId() {
        BaseScreen.putPreference(KEY_LAST_LAUNCH, null, "manager", false);
    }

    /**
     * 0 watch, 1 fit, 2 buds, 3 buds3, 4 anything else (ring).
     */
    public static int getType(String deviceName) {
        // Matching ignores case and the first match wins, so the order of checks matters. A name
        // such as My Watch Fit gives 0 from watch, and Buds3 Pro gives 3 because buds3 is checked
        // before buds. A null name becomes empty and gives 4.
        String name = deviceName == null ? "" : deviceName.toLowerCase(Locale.ROOT);
        if (name.contains("watch") || name.contains("gear")) {
            return 0;
        }
        if (name.contains("fit")) {
            return 1;
        }
        if (name.contains("buds3") || name.contains("buds 3")) {
            return 3;
        }
        if (name.contains("buds")) {
            return 2;
        }
        return 4;
    }

    private static Intent uhmIntent(Context context, String target) {
        // Null when the host manager package is missing or has no launcher activity; startUhm
        // accepts that null and does nothing, so callers need no check of their own.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(getUhmPackageName());
        if (intent == null) {
            Log.e(TAG, "uhmIntent() : no launcher in " + getUhmPackageName());
            return null;
        }
        intent.putExtra(EXTRA_FROM_PLUGIN, true);
        intent.putExtra(EXTRA_LAUNCH_TARGET, target);
        // The caller's context may not be an activity, so the activity is started in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void startUhm(Context context, Intent intent, boolean finish) {
        if (intent == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "startUhm() : " + e);
            return;
        }
        // The calling activity is finished only when the start did not throw, so on failure the
        // user stays on the current screen.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Hands the launch of another device's plugin to the host manager, which starts it and ends
     * this one.
     */
    public static void handlePluginLaunch(Context context, String currentDeviceId, String deviceId, String deviceName) {
        Log.i(TAG, "handlePluginLaunch() : " + deviceName);
        Intent intent = uhmIntent(context, "plugin");
        // The extras tell the host manager which device is being left and which one to open;
        // without an intent there is nothing to fill, and startUhm returns at once.
        if (intent != null) {
            intent.putExtra(EXTRA_PREVIOUS_DEVICE_ID, currentDeviceId);
            intent.putExtra(EXTRA_DEVICE_ID, deviceId);
            intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        }
        startUhm(context, intent, false);
    }

    public static void startNewDeviceActivity(Context context, boolean finish) {
        startUhm(context, uhmIntent(context, "new_device"), finish);
    }

    public static void startManageDevices(Context context, boolean finish) {
        startUhm(context, uhmIntent(context, "manage_devices"), finish);
    }

    public static void startDeviceSelection(Context context, boolean finish) {
        startUhm(context, uhmIntent(context, "device_selection"), finish);
    }

    public static void startSetupWizardWelcomeActivity(Context context, boolean finish) {
        startUhm(context, uhmIntent(context, "setup_wizard"), finish);
    }
}
