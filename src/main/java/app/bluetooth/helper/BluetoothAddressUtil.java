/*
 * Static helpers for Bluetooth addresses. getRemoteDevice turns a text address into a device, and
 * getDefaultName builds on it. The masking methods keep full addresses out of logs. stateName
 * makes profile states readable.
 */
package app.bluetooth.helper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.R;

import java.util.regex.Pattern;

/**
 * Bluetooth addresses: lookup of the device behind one, and the masked forms that go into logs.
 */
public final class BluetoothAddressUtil {
    private static final String TAG = "Zenith_BluetoothAddressUtil";

    public static final Pattern ADDRESS_PATTERN = Pattern.compile("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$");

    private BluetoothAddressUtil() {
    }

    // Lookup

    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress accepts only upper-case hex, so a lower-case address is
        // upper-cased before the check and the lookup.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase())) {
            return null;
        }
        return adapter.getRemoteDevice(address.toUpperCase());
    }

    /**
     * The name the earbuds report themselves, as opposed to the alias the user gave them.
     */
    public static String getDefaultName(String address) {
        BluetoothDevice device = getRemoteDevice(address);
        if (device == null) {
            return null;
        }
        try {
            // Reading the name needs Bluetooth permission; without it the SecurityException is
            // logged and the name reads as null.
            return device.getName();
        } catch (SecurityException e) {
            Log.w(TAG, "getDefaultName() : " + e);
            return null;
        }
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // Messages

    public static void showConnectFailure(Activity activity) {
        Toast.makeText(activity, activity.getString(R.string.fail_to_connect), Toast.LENGTH_SHORT).show();
    }

    // Log forms: only the last two bytes of an address stay readable.

    public static String maskAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            // String.valueOf turns null into the text "null", and an empty address stays empty.
            return String.valueOf(address);
        }
        // Addresses shorter than 6 characters are returned unmasked.
        if (address.length() < 6) {
            return address;
        }
        // Keeps the last five characters: "AA:BB:CC:DD:EE:FF" becomes "XX:XX:XX:XX:EE:FF".
        return "XX:XX:XX:XX:" + address.substring(address.length() - 5);
    }

    /**
     * Masks the value only when it is an address; other text passes through.
     */
    public static String formatAddress(String value) {
        // Only six colon-separated hex pairs match. "AA-BB-CC-DD-EE-FF" or a device name is
        // returned unchanged.
        if (value != null && ADDRESS_PATTERN.matcher(value).matches()) {
            return maskAddress(value);
        }
        return value;
    }

    public static String toDisplayString(BluetoothDevice device) {
        return device == null ? "null" : maskAddress(device.getAddress());
    }

    public static String stateName(int state) {
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothProfile.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "DISCONNECTING";
            default:
                // An unknown state is shown as its number, for example "7".
                return String.valueOf(state);
        }
    }
}
