/*
 * One dashboard entry, built from a device table cursor row, a registry entry or a DeviceInfo.
 * Each constructor fills only the fields its source has and leaves the rest at their defaults.
 * Identity is deviceId compared without case, and hashCode uses the upper case form to match. A
 * missing cursor column reads as null, 0 or 0L instead of throwing.
 */
package app.ui.click;

import android.database.Cursor;

import app.device.address.RegistryEntry;

/**
 * One device on the dashboard: a row of the host manager's device table, or a registry entry.
 */
public class DashboardDevice {
    public String deviceId;
    public String deviceName;
    public String aliasName;
    public String packageName;
    public String modelName;
    public String deviceType;
    public String action;
    public int connectionState;
    public int batteryInfo;
    public int fotaUpdateAvailable;
    public int lastLaunch;
    public int deviceOrder;
    public int revision;
    public int priority;
    public int defaultPriority;
    public long pairingTime;
    /**
     * Both start as empty arrays and stay that way when the column is missing or null, so they are
     * never null unless a caller assigns null.
     */
    public byte[] image = new byte[0];
    public byte[] watchface = new byte[0];

    public DashboardDevice() {
    }

    public DashboardDevice(Cursor cursor) {
        deviceId = getString(cursor, "device_id");
        packageName = getString(cursor, "package_name");
        deviceName = getString(cursor, "device_name");
        aliasName = getString(cursor, "alias_name");
        modelName = getString(cursor, "model_name");
        connectionState = getInt(cursor, "connection_status");
        batteryInfo = getInt(cursor, "battery_info");
        fotaUpdateAvailable = getInt(cursor, "fota_update_available");
        lastLaunch = getInt(cursor, "last_launch");
        deviceOrder = getInt(cursor, "device_order");
        revision = getInt(cursor, "revision");
        // The column is read under exactly this name; pairingTime stays 0 if the cursor lacks it.
        pairingTime = getLong(cursor, "paring_time");
        int imageIndex = cursor.getColumnIndex("image");
        // A blob is read only when the column exists and is not SQL NULL.
        if (imageIndex >= 0 && !cursor.isNull(imageIndex)) {
            image = cursor.getBlob(imageIndex);
        }
        int watchfaceIndex = cursor.getColumnIndex("watchface");
        if (watchfaceIndex >= 0 && !cursor.isNull(watchfaceIndex)) {
            watchface = cursor.getBlob(watchfaceIndex);
        }
    }

    /**
     * In a registry entry deviceType holds the Bluetooth address and deviceId the owning package.
     */
    public DashboardDevice(RegistryEntry entry) {
        // Because deviceId takes the address here, equals and hashCode compare registry entries by
        // address.
        deviceId = entry.deviceType;
        packageName = entry.deviceId;
        deviceName = entry.deviceName;
        deviceType = entry.deviceType;
        // A null flags or sortOrder becomes 0 instead of failing on unboxing.
        connectionState = entry.flags != null ? entry.flags : 0;
        deviceOrder = entry.sortOrder != null ? entry.sortOrder : 0;
    }

    public DashboardDevice(devicedata.DeviceInfo info) {
        deviceId = info.deviceId;
        deviceName = info.name;
        packageName = info.packageName;
        connectionState = info.connectionState;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex returns -1 for a column the cursor does not have, and that case gives
        // null.
        return index < 0 ? null : cursor.getString(index);
    }

    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0L : cursor.getLong(index);
    }

    /**
     * Two entries are the same device when their ids match.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DashboardDevice)) {
            return false;
        }
        String id = ((DashboardDevice) other).deviceId;
        // Example: "aa:bb" equals "AA:BB". Two entries with null ids are also equal.
        return deviceId == null ? id == null : deviceId.equalsIgnoreCase(id);
    }

    @Override
    public int hashCode() {
        // Upper-casing keeps hashCode consistent with equalsIgnoreCase, so ids that differ only in
        // case hash alike.
        return deviceId == null ? 0 : deviceId.toUpperCase().hashCode();
    }
}
