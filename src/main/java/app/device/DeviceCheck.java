package app.device;

import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.device.address.DeviceInfo;
import app.prefs.BaseScreen;
import app.device.address.ProviderUris;
import app.device.address.RegistryEntry;

/**
 * The host manager's device table (one row per paired wearable, shared by every plugin) as this
 * app reads and keeps it in step.
 */
public class DeviceCheck {
    private static final String TAG = "Zenith_UhmDatabase";
    public static final String PLUGIN_PACKAGE = "com.samsung.accessory.zenithmgr";
    public static final String ACTION_DB_UPDATED = "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED";
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static final String COLUMN_DEVICE_ID = "device_id";
    private static final String COLUMN_PACKAGE_NAME = "package_name";
    private static final String COLUMN_DEVICE_NAME = "device_name";
    private static final String COLUMN_CONNECTION_STATUS = "connection_status";
    private static final String COLUMN_LAST_LAUNCH = "last_launch";

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private volatile ArrayList<RegistryEntry> devices = new ArrayList<>();

    public DeviceCheck(Context context) {
        this.context = context;
        devices = getDeviceList(null);
    }

    // The table

    /**
     * Rows of one package, or of every package when packageName is null. In an entry deviceType
     * holds the Bluetooth address and deviceId the owning package.
     */
    public static ArrayList<RegistryEntry> getDeviceList(String packageName) {
        ArrayList<RegistryEntry> result = new ArrayList<>();
        String selection = packageName == null ? null : COLUMN_PACKAGE_NAME + " = ?";
        String[] args = packageName == null ? null : new String[]{packageName};
        try (Cursor cursor = Application.instance.getContentResolver().query(ProviderUris.deviceUri, null, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(toEntry(cursor));
            }
        } catch (Exception e) {
            Log.e(TAG, "getDeviceList() : " + e);
        }
        return result;
    }

    private static RegistryEntry toEntry(Cursor cursor) {
        RegistryEntry entry = new RegistryEntry();
        entry.deviceType = string(cursor, COLUMN_DEVICE_ID);
        entry.deviceAddress = entry.deviceType;
        entry.deviceId = string(cursor, COLUMN_PACKAGE_NAME);
        entry.deviceName = string(cursor, COLUMN_DEVICE_NAME);
        entry.flags = integer(cursor, COLUMN_CONNECTION_STATUS);
        entry.sortOrder = integer(cursor, COLUMN_LAST_LAUNCH);
        return entry;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static Integer integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Drops entries without an address, which nothing can connect to.
     */
    public static void filterDeviceList(ArrayList<RegistryEntry> list) {
        list.removeIf(entry -> TextUtils.isEmpty(entry.deviceType));
    }

    public static ArrayList<RegistryEntry> getDevicesByBtId(String address) {
        ArrayList<RegistryEntry> result = new ArrayList<>();
        for (RegistryEntry entry : getDeviceList(null)) {
            if (Util.equalsIgnoreCase(entry.deviceType, address)) {
                result.add(entry);
            }
        }
        return result;
    }

    public static ArrayList<RegistryEntry> getRegistryData(String address) {
        return getDevicesByBtId(address);
    }

    /**
     * True for the earbuds this app serves: their address is in the table under this package.
     */
    public static boolean isSupportedDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        for (RegistryEntry entry : getDevicesByBtId(device.getAddress())) {
            if (PLUGIN_PACKAGE.equals(entry.deviceId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupported(BluetoothDevice device) {
        return isSupportedDevice(device);
    }

    public static String getDeviceName() {
        for (RegistryEntry entry : getDevicesByBtId(BaseScreen.getLastBtAddress())) {
            if (!TextUtils.isEmpty(entry.deviceName)) {
                return entry.deviceName;
            }
        }
        return null;
    }

    public static void refreshDevices() {
        if (Application.uhmDatabase != null) {
            Application.uhmDatabase.updateDeviceList(false);
        }
    }

    public static void notifyDeviceChanged() {
        Util.sendPermissionBroadcast(Application.instance, new Intent(ACTION_DB_UPDATED));
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    // The cached copy

    public ArrayList<RegistryEntry> getDevices() {
        return new ArrayList<>(devices);
    }

    public ArrayList<RegistryEntry> getEntries() {
        return getDevices();
    }

    public ArrayList<RegistryEntry> getContext() {
        return getDevices();
    }

    public RegistryEntry getEntry(String address) {
        for (RegistryEntry entry : devices) {
            if (Util.equalsIgnoreCase(entry.deviceType, address)) {
                return entry;
            }
        }
        return null;
    }

    public RegistryEntry findDevice(String address) {
        return getEntry(address);
    }

    public DeviceInfo getDevice(String address) {
        RegistryEntry entry = getEntry(address);
        if (entry == null) {
            return null;
        }
        DeviceInfo info = new DeviceInfo();
        info.address = entry.deviceType;
        info.packageName = entry.deviceId;
        info.name = entry.deviceName;
        info.connectionState = entry.flags;
        info.lastLaunched = entry.sortOrder;
        return info;
    }

    public String getDeviceName(String address) {
        RegistryEntry entry = getEntry(address);
        return entry == null ? null : entry.deviceName;
    }

    public void removeDevice(String address) {
        Log.i(TAG, "removeDevice() : " + BluetoothAddressUtil.maskAddress(address));
        context.getContentResolver().delete(ProviderUris.deviceUri, COLUMN_DEVICE_ID + " = ?", new String[]{address});
        updateDeviceList(true);
    }

    /**
     * Reloads the cached copy; with notify, the rest of the app hears about it.
     */
    public void updateDeviceList(boolean notify) {
        devices = getDeviceList(null);
        if (notify) {
            notifyDeviceChanged();
        }
    }

    /**
     * Writes this app's devices' link state into the table.
     */
    public void updateConnectionStates() {
        for (RegistryEntry entry : getDeviceList(PLUGIN_PACKAGE)) {
            int state = Application.coreService != null && Application.coreService.isConnected(entry.deviceType) ? 2 : 0;
            ContentValues values = new ContentValues();
            values.put(COLUMN_CONNECTION_STATUS, state);
            context.getContentResolver().update(ProviderUris.deviceUri, values, COLUMN_DEVICE_ID + " = ?", new String[]{entry.deviceType});
        }
        updateDeviceList(true);
    }

    /**
     * Writes the names the user gave this app's devices in Bluetooth settings into the table.
     */
    public void updateDeviceNames() {
        for (RegistryEntry entry : getDeviceList(PLUGIN_PACKAGE)) {
            BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(entry.deviceType);
            String alias;
            try {
                alias = device != null ? device.getAlias() : null;
            } catch (SecurityException e) {
                alias = null;
            }
            if (!TextUtils.isEmpty(alias) && !alias.equals(entry.deviceName)) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_DEVICE_NAME, alias);
                context.getContentResolver().update(ProviderUris.deviceUri, values, COLUMN_DEVICE_ID + " = ?", new String[]{entry.deviceType});
            }
        }
        updateDeviceList(true);
    }

    public void postSyncState() {
        handler.post(this::updateConnectionStates);
    }

    public void postCheckState() {
        handler.post(this::updateDeviceNames);
    }

    public void postRefreshState() {
        handler.post(() -> updateDeviceList(true));
    }
}
