package util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.bluetooth.helper.DeviceUtils;
import app.prefs.BaseScreen;

/**
 * Settings the phone keeps for the earbuds (voice boost, volume normalization), the earbuds'
 * name, and the phone's display settings the screens follow.
 */
public final class DeviceSettings {

    private static final String TAG = "Zenith_DeviceSettings";

    private static final String PREFERENCE_VOICE_BOOST = "preference_voice_boost";
    private static final String PREFERENCE_VOLUME_NORMALIZATION = "preference_volume_normalization";

    // Longest name the earbuds take.
    private static final int MAX_NAME_LENGTH = 32;

    private final String address;

    private DeviceSettings(String address) {
        this.address = address;
    }

    public static DeviceSettings getInstance(String address) {
        return new DeviceSettings(address);
    }

    public int getMaxLength() {
        return MAX_NAME_LENGTH;
    }

    // The name the phone shows for the earbuds: the alias the user gave, else the device name.
    @Override
    public String toString() {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            String alias = device.getAlias();
            return alias != null ? alias : device.getName();
        } catch (RuntimeException e) {
            Log.w(TAG, "toString() : " + e);
            return null;
        }
    }

    // The name can be changed only while the phone is bonded to the earbuds.
    public boolean isEditable() {
        try {
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (RuntimeException e) {
            Log.w(TAG, "isEditable() : " + e);
            return false;
        }
    }

    // The phone's alias for the earbuds; true when it was stored.
    public boolean setName(String name) {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            return device.setAlias(name) == BluetoothStatusCodes.SUCCESS;
        } catch (RuntimeException e) {
            Log.w(TAG, "setName() : " + e);
            return false;
        }
    }

    // Voice boost and volume normalization come with the newer app line.
    public static boolean isVoiceBoostSupported() {
        return DeviceUtils.isVersionAtLeast(80000);
    }

    public static boolean isVolumeNormalizationSupported() {
        return DeviceUtils.isVersionAtLeast(80000);
    }

    public static void setVoiceBoost(boolean enabled) {
        BaseScreen.putBooleanPreference(PREFERENCE_VOICE_BOOST, enabled);
    }

    public static void setVolumeNormalization(boolean enabled) {
        BaseScreen.putBooleanPreference(PREFERENCE_VOLUME_NORMALIZATION, enabled);
    }

    // The colour behind buttons when the accessibility setting shows button shapes, else -1.
    public static int getButtonShapeColor() {
        if (Settings.System.getInt(Application.instance.getContentResolver(), "show_button_background", 0) != 1) {
            return -1;
        }
        return Application.instance.getColor(android.R.color.darker_gray);
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLightTheme(Context context) {
        return !isDarkMode(context);
    }
}
