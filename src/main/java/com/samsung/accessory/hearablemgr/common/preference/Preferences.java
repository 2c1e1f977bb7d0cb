/*
 * A static front to BaseScreen's per-device store. Overloads with a btAddress use that device's
 * file. The others either pass lastAddress() or call a BaseScreen method that takes no address.
 * The last argument of putPreference marks a quiet write: the Secure variants always pass true,
 * and the four-argument putString passes its caller's choice.
 */
package com.samsung.accessory.hearablemgr.common.preference;

import android.content.Context;

import java.util.Locale;

import app.prefs.BaseScreen;

/**
 * Preferences kept per earbuds: each Bluetooth address has its own file, and the calls without an
 * address use the last launched device. The files are those of BaseScreen.
 */
public class Preferences {

    /**
     * Looked up on every call, so a change of the last launched device takes effect at the next
     * read or write.
     */
    private static String lastAddress() {
        return BaseScreen.getLastBtAddress();
    }

    /**
     * Stored for the last launched device as a non-quiet write, whatever the value's type.
     */
    public static void put(String key, Object value) {
        BaseScreen.putPreference(key, value, lastAddress(), false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return BaseScreen.getBooleanPreference(key, defValue);
    }

    public static boolean getBoolean(String key, String btAddress, boolean defValue) {
        return BaseScreen.getBooleanPreferenceFor(key, btAddress, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        BaseScreen.putBooleanPreference(key, value);
    }

    public static void putBoolean(String key, Boolean value, String btAddress) {
        BaseScreen.putPreference(key, value, btAddress, false);
    }

    public static int getInt(String key, int defValue) {
        // BaseScreen takes the default first and the key second, the reverse of this method's
        // order.
        return BaseScreen.getIntPreferenceOrDefault(defValue, key);
    }

    public static void putInt(String key, int value) {
        BaseScreen.putIntegerPreference(key, value);
    }

    public static long getLong(String key, long defValue) {
        // Same default-first order; the last launched device's address is added explicitly.
        return BaseScreen.getLongPreference(defValue, key, lastAddress());
    }

    public static long getLong(String key, long defValue, String btAddress) {
        return BaseScreen.getLongPreference(defValue, key, btAddress);
    }

    public static void putLong(String key, long value) {
        BaseScreen.putLongPreference(key, value);
    }

    public static void putLong(String key, long value, String btAddress) {
        BaseScreen.putPreference(key, value, btAddress, false);
    }

    public static float getFloat(String key, float defValue, String btAddress) {
        // A missing value or one of another type gives defValue instead of an exception, and the
        // instanceof check also keeps null from being unboxed.
        Object value = BaseScreen.getPreference(key, Float.class, btAddress, false);
        return value instanceof Float ? (Float) value : defValue;
    }

    public static void putFloat(String key, float value, String btAddress) {
        BaseScreen.putPreference(key, value, btAddress, false);
    }

    public static String getString(String key, String defValue) {
        return BaseScreen.getStringPreference(key, defValue);
    }

    public static String getString(String key, String defValue, String btAddress) {
        return BaseScreen.getStringPreferenceFor(key, defValue, btAddress);
    }

    public static void putString(String key, String value) {
        BaseScreen.putStringPreference(key, value);
    }

    public static void putString(String key, String value, String btAddress) {
        BaseScreen.putPreference(key, value, btAddress, false);
    }

    public static void putString(String key, String value, String btAddress, boolean isSilent) {
        BaseScreen.putPreference(key, value, btAddress, isSilent);
    }

    // Values such as serial numbers and server addresses, read back without logging them.
    public static String getStringSecure(String key, String defValue, String btAddress) {
        return BaseScreen.getQuietStringPreferenceFor(key, defValue, btAddress);
    }

    public static void putStringSecure(String key, String value) {
        BaseScreen.putPreference(key, value, lastAddress(), true);
    }

    public static void putStringSecure(String key, String value, String btAddress) {
        BaseScreen.putPreference(key, value, btAddress, true);
    }

    // Preferences were stored for this address (each stored address is listed by name).
    public static boolean containsDevice(Context context, String address) {
        // A null address gives false without opening the file. The address is lowercased with the
        // default locale before the lookup, so "AA:BB" is looked up as "aa:bb" and only a
        // lowercase entry matches.
        return address != null && context.getSharedPreferences("preference_name_list", Context.MODE_MULTI_PROCESS)
                .contains(address.toLowerCase(Locale.getDefault()));
    }
}
