/*
 * Static queries about the phone, its network, its region and installed apps, read through the
 * system services of the single Application instance, plus small string and stream helpers. Region
 * answers build on getCountryIso, whose result the caller passes into the country checks. Most
 * service lookups return a neutral value such as false, -1 or an empty string when the service is
 * missing.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.android.feature.SemFloatingFeature;

import java.io.Closeable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.system.CountryCodeUtil;

public class Util {
    private static final String TAG = "Zenith_Util";
    /**
     * Broadcasts sent through sendPermissionBroadcast reach only receivers that hold this
     * permission.
     */
    public static final String SIGNATURE_PERMISSION = "com.samsung.accessory.zenithmgr.permission.SIGNATURE";

    private static final Set<String> GDPR_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));

    public static void sendPermissionBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent, SIGNATURE_PERMISSION);
    }

    public static boolean equalsIgnoreCase(String str0, String str1) {
        if (str0 == null || str1 == null) {
            // Two nulls count as equal and a single null as unequal, so callers need no null
            // checks.
            return str0 == str1;
        }
        return str0.equalsIgnoreCase(str1);
    }

    public static String toSimpleString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // The identity hash ignores any overridden hashCode, so two equal objects still print
        // differently, for example Intent@ followed by a hex number.
        return obj.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            Log.w(TAG, "safeClose() : " + e);
        }
    }

    public static boolean isEmulator() {
        return Application.isEmulator;
    }

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static Locale getLocale() {
        Context context = Application.instance;
        if (context != null) {
            // This is the first locale of the app's configuration, the user's top language. Before
            // the application object exists, the JVM default is used.
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    public static boolean isCalling() {
        AudioManager audioManager = (AudioManager) Application.instance.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        // True in a phone call, in a voice or video call made through an app, or while ringing.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
                || mode == AudioManager.MODE_RINGTONE;
    }

    public static boolean isTalkBackEnabled() {
        AccessibilityManager manager = (AccessibilityManager) Application.instance.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration is what a screen reader turns on; accessibility services alone do not
        // count.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_MOBILE 0, TYPE_WIFI 1 ...), or -1
     * when no network is connected.
     */
    public static int getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) Application.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static boolean isRoamingNetwork() {
        TelephonyManager manager = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.isNetworkRoaming();
    }

    /**
     * Upper-case ISO country code: the CSC property first, then the SIM and the network, then the
     * locale.
     */
    public static String getCountryIso() {
        // Example: with no CSC value and a SIM from Germany, getSimCountryIso gives de and the
        // result is DE. The network and the locale are asked only while the value is still empty.
        String iso = CountryCodeUtil.getSystemProperty("ro.csc.countryiso_code");
        if (TextUtils.isEmpty(iso)) {
            TelephonyManager manager = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                iso = manager.getSimCountryIso();
                if (TextUtils.isEmpty(iso)) {
                    iso = manager.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        // The null guard keeps the result non-null, so callers can compare it without checks.
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }

    public static boolean isGDPRCountry(String iso) {
        // Upper-casing lets lower-case codes from the telephony service match the 32 upper-case
        // codes in the set.
        return iso != null && GDPR_COUNTRIES.contains(iso.toUpperCase(Locale.ROOT));
    }

    public static boolean isLGPDCountry(String iso) {
        return "BR".equalsIgnoreCase(iso);
    }

    public static boolean isTurkey(String iso) {
        return "TR".equalsIgnoreCase(iso);
    }

    public static Long getApkVersionCode(String packageName) {
        try {
            PackageInfo info = Application.instance.getPackageManager().getPackageInfo(packageName, 0);
            // Returns the long version code, or null when the package is not installed.
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String operatorPart(String operator, int start, int end) {
        // The operator string is the MCC followed by the MNC; for example, 310260 gives 310.
        // Anything shorter than end gives an empty string.
        return operator != null && operator.length() >= end ? operator.substring(start, end) : "";
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getMccByNetwork() {
        TelephonyManager manager = telephony();
        return manager == null ? "" : operatorPart(manager.getNetworkOperator(), 0, 3);
    }

    public static String getMncByNetwork() {
        TelephonyManager manager = telephony();
        if (manager == null || manager.getNetworkOperator() == null) {
            return "";
        }
        String operator = manager.getNetworkOperator();
        // Everything after the three-digit MCC, so 310260 gives 260, and a string of three
        // characters or fewer gives empty.
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    public static String getMcc() {
        TelephonyManager manager = telephony();
        return manager == null ? "" : operatorPart(manager.getSimOperator(), 0, 3);
    }

    public static String getMnc() {
        TelephonyManager manager = telephony();
        if (manager == null || manager.getSimOperator() == null) {
            return "";
        }
        String operator = manager.getSimOperator();
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    /**
     * Phones that charge other devices from their back panel get the charging tip.
     */
    public static boolean isFloatingFeatureForPowerSharing() {
        try {
            // Any failure while reading the flag, including the feature class being absent at
            // runtime, counts as false.
            return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_TX");
        } catch (Throwable e) {
            return false;
        }
    }
}
