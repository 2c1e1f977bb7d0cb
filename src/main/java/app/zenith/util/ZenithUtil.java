package app.zenith.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.BuildConfig;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;

import java.util.Locale;

import app.bluetooth.helper.DeviceUtils;
import sellout.registration.SellOutUtil;

public final class ZenithUtil {
    private static final String WEARABLE_PACKAGE = "com.samsung.android.app.watchmanager";

    private ZenithUtil() {
    }

    public static String getDeviceAddress() {
        return UhmFwUtil.getLastLaunchDeviceId();
    }

    public static String getLastBtAddress() {
        return UhmFwUtil.getLastLaunchDeviceId();
    }

    public static String getDeviceId() {
        return UhmFwUtil.getLastLaunchDeviceId();
    }

    public static String getUhmPackageName2() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getWearablePackage() {
        return WEARABLE_PACKAGE;
    }

    public static boolean isPackageInstalled(String packageName) {
        return DeviceUtils.isPackageInstalled(packageName);
    }

    public static boolean isInstalled(String packageName) {
        return DeviceUtils.isPackageInstalled(packageName);
    }

    public static boolean isPluginSupported() {
        return DeviceUtils.isSemSupported();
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

    public static int getDeviceStatus(String deviceName) {
        return UhmFwUtil.getType(deviceName);
    }

    public static void handlePluginLaunch2(Context context, String currentAddress, String address, String name) {
        UhmFwUtil.handlePluginLaunch(context, currentAddress, address, name);
    }

    /**
     * Drops this app's tasks from the recents list once another app has taken over.
     */
    public static void removeTaskHistory2(String packageName) {
        ActivityManager manager = (ActivityManager) Application.instance.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }

    public static void updatePnVersion(String version) {
        SellOutUtil.setPrivacyNoticeVersion(version);
    }

    public static boolean isDemoMode() {
        return Settings.Secure.getInt(Application.instance.getContentResolver(), "shopdemo", 0) == 1;
    }

    public static boolean isShipBuild() {
        return "user".equals(Build.TYPE);
    }

    public static boolean isEmulator2() {
        return Util.isEmulator();
    }

    public static boolean isSamsungDevice() {
        return Util.isSamsungDevice();
    }

    public static boolean isOneUiVersionAtLeast(int version) {
        return DeviceUtils.isOneUiAtLeast(version);
    }

    public static boolean isTablet() {
        return DeviceUtils.isTablet();
    }

    public static boolean isTablet2() {
        return DeviceUtils.isTablet();
    }

    public static boolean isTalkBackEnabled() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isControlLocked() {
        return Util.isTalkBackEnabled();
    }

    public static boolean isCallOrScoConnected() {
        return Util.isCalling() || DeviceUtils.isScoConnected();
    }

    public static boolean isSameAddress(String a, String b) {
        return Util.equalsIgnoreCase(a, b);
    }

    public static String toLogString(Object obj) {
        return Util.toSimpleString(obj);
    }

    public static Locale getLocale2() {
        return Util.getLocale();
    }

    public static int getActiveNetworkType() {
        return Util.getActiveNetworkInfo();
    }

    // Region

    public static String getCountryIso2() {
        return Util.getCountryIso();
    }

    public static boolean isChinaMcc() {
        String mcc = DeviceUtils.getMccByNetwork();
        if (mcc.isEmpty()) {
            mcc = DeviceUtils.getMccBySim();
        }
        return "460".equals(mcc);
    }

    public static boolean isUsa(String iso) {
        return "US".equalsIgnoreCase(iso);
    }

    public static boolean isKorea(String iso) {
        return "KR".equalsIgnoreCase(iso);
    }

    public static boolean isChina2(String iso) {
        return "CN".equalsIgnoreCase(iso);
    }

    public static boolean isBrazil2(String iso) {
        return Util.isLGPDCountry(iso);
    }

    public static boolean isTurkey2(String iso) {
        return Util.isTurkey(iso);
    }

    public static boolean isGdprCountry(String iso) {
        return Util.isGDPRCountry(iso);
    }
}
