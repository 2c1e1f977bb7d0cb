/*
 * Static checks on the device and app environment: which packages are installed, the platform
 * version, demo and release builds, whether a call or SCO audio is active, and country codes. It
 * also clears this app's recent tasks. Each check reads the application singleton, Build or
 * DeviceUtils and keeps no state of its own.
 */
package app.zenith.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.BuildConfig;
import com.samsung.accessory.hearablemgr.common.util.Util;

import app.bluetooth.helper.DeviceUtils;

public final class ZenithUtil {
    private static final String WEARABLE_PACKAGE = "com.samsung.android.app.watchmanager";

    private ZenithUtil() {
    }

    public static String getWearablePackage() {
        return WEARABLE_PACKAGE;
    }

    public static boolean isPluginInstalled() {
        return DeviceUtils.isPackageInstalled(BuildConfig.APPLICATION_ID);
    }

    /**
     * From platform version 8.0 (80000) the app serves one device; before that the host manager lists several.
     */
    public static boolean isSingleDeviceMode() {
        return DeviceUtils.isVersionAtLeast(80000);
    }

    public static boolean shouldHideWatchFace() {
        return !DeviceUtils.isPackageInstalled(WEARABLE_PACKAGE);
    }

    /**
     * Drops this app's tasks from the recents list once another app has taken over.
     */
    public static void removeTaskHistory2(String packageName) {
        ActivityManager manager = (ActivityManager) Application.instance.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService can return null, and then no task is removed.
        if (manager == null) {
            return;
        }
        // getAppTasks lists only the tasks that belong to the calling app, so every task of this
        // app is finished and leaves recents.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }

    public static boolean isDemoMode() {
        // The secure setting reads 0 when absent, so only an explicit 1 enables demo mode.
        return Settings.Secure.getInt(Application.instance.getContentResolver(), "shopdemo", 0) == 1;
    }

    public static boolean isShipBuild() {
        // Release builds report "user", while "userdebug" and "eng" builds return false.
        return "user".equals(Build.TYPE);
    }

    public static boolean isCallOrScoConnected() {
        return Util.isCalling() || DeviceUtils.isScoConnected();
    }

    // Region

    public static boolean isUsa(String iso) {
        // Case is ignored, so "us" matches. A null iso gives false because the call is made on the
        // literal.
        return "US".equalsIgnoreCase(iso);
    }

    public static boolean isKorea(String iso) {
        return "KR".equalsIgnoreCase(iso);
    }

    public static boolean isChina2(String iso) {
        return "CN".equalsIgnoreCase(iso);
    }
}
