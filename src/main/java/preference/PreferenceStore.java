package preference;

import android.content.Context;

import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Locale;

import app.prefs.BaseScreen;
import app.ui.click.DashboardDevice;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;

/**
 * The per-device preferences (one file per Bluetooth address, the last launched device when no
 * address is given) and the device list the dashboard keeps.
 */
public class PreferenceStore {

    public static String getDevicePreferences() {
        return BaseScreen.getLastBtAddress();
    }

    public static void put(String key, Object value) {
        BaseScreen.putPreference(key, value, BaseScreen.getLastBtAddress(), false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return BaseScreen.getBooleanPreference(key, defValue);
    }

    public static boolean getBoolean(String key, String btAddress, boolean defValue) {
        return BaseScreen.getBooleanPreferenceFor(key, btAddress, defValue);
    }

    public static boolean getDeviceBoolean(String key, String btAddress, boolean defValue) {
        return BaseScreen.getBooleanPreferenceFor(key, btAddress, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        BaseScreen.putBooleanPreference(key, value);
    }

    public static int getInt(int defValue, String key) {
        return BaseScreen.getIntPreferenceOrDefault(defValue, key);
    }

    public static int getIntPref(int defValue, String key) {
        return BaseScreen.getIntPreferenceOrDefault(defValue, key);
    }

    public static void putInt(String key, int value) {
        BaseScreen.putIntegerPreference(key, value);
    }

    public static long getLong(String key) {
        return BaseScreen.getLongPreferenceForLastAddress(key);
    }

    public static void putLong(String key, long value) {
        BaseScreen.putLongPreference(key, value);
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

    public static PrivacyNotice getTermsInfo() {
        return PrivacyNotice.create();
    }

    public static void launchActivity(Context context, Class<?> targetClass, String highlightViewId) {
        BaseScreen.startSearchActivity(context, targetClass, highlightViewId);
    }

    // Preferences were stored for this address (each stored address is listed by name).
    public static boolean containsDevice(Context context, String address) {
        return address != null && context.getSharedPreferences("preference_name_list", Context.MODE_MULTI_PROCESS)
                .contains(address.toLowerCase(Locale.getDefault()));
    }

    public static DashboardDevice getSingleDevice() {
        return e_2.C();
    }

    public static DashboardDevice getDemoDevice() {
        return e_2.C();
    }

    public static ArrayList<DashboardDevice> getConnectedDevices(Context context, String launchDeviceId) {
        return e_2.E(context, launchDeviceId);
    }

    public static ArrayList<DashboardDevice> getDevicesById(Context context, String deviceId) {
        return e_2.H(context, deviceId);
    }

    public static int getConnectionState(Context context, String deviceId) {
        return e_2.F(context, deviceId);
    }

    public static int indexOfDevice(String deviceId, ArrayList<?> devices) {
        return e_2.A(deviceId, devices);
    }
}
