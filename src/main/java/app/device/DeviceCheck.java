/*
 * Keeps an in-memory copy of the host manager's device table and writes this app's link states,
 * names and unpairings back into it. The constructor starts a private handler thread, loads the
 * cache, and registers two listeners: a content observer on the table and a receiver for Bluetooth
 * adapter, link, bond and alias broadcasts. A table change reloads the cache and broadcasts
 * ACTION_DB_UPDATED. Static methods query the provider afresh on each call. Instance methods
 * either read the cache or write rows and then reload it. The post methods queue the write passes
 * on the handler thread, where they run one at a time in posting order, and destroy must be called
 * to unregister both listeners and end that thread.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.broadcast.MultiEventReceiver;
import app.dispatch.DispatchRunnable;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.common.util.Util;
import compat.ReceiverCompat;
import app.prefs.BaseScreen;
import app.device.address.ProviderUris;
import app.device.address.RegistryEntry;

/**
 * The host manager's device table (one row per paired wearable, shared by every plugin) as this
 * app reads and keeps it in step. A change to the table is passed on to the app as
 * ACTION_DB_UPDATED. UhmDatabase is the same class under the name the core code uses.
 */
public class DeviceCheck {
    private static final String TAG = "Zenith_UhmDatabase";
    public static final String PLUGIN_PACKAGE = "com.samsung.accessory.zenithmgr";
    /**
     * Sent by notifyDeviceChanged through Util.sendPermissionBroadcast after each reload that asks
     * to notify.
     */
    public static final String ACTION_DB_UPDATED = "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED";
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Provider column names; every row-targeted update and delete below matches on bt_id alone,
     * and package filtering uses package_name.
     */
    private static final String COLUMN_BT_ID = "bt_id";
    private static final String COLUMN_PACKAGE_NAME = "package_name";
    private static final String COLUMN_DEVICE_NAME = "device_name";
    private static final String COLUMN_DEVICE_FIXED_NAME = "device_fixed_name";
    private static final String COLUMN_CONNECTED = "connected";
    private static final String COLUMN_LAST_LAUNCH = "last_launch";

    public final Context context;
    /**
     * Bound to the "uhm_database" thread started in the constructor; the observer's onChange and
     * every posted task run there, never on the caller's thread.
     */
    public final Handler handler;
    private final ContentObserver observer;
    /**
     * Registered in the constructor with the Bluetooth filter and unregistered in destroy.
     */
    private final MultiEventReceiver receiver = new MultiEventReceiver(8, this);
    /**
     * Volatile because it is replaced on the handler thread and read from others; each reload
     * assigns a new list instead of editing the old one, so a reader already iterating keeps a
     * consistent list.
     */
    private volatile ArrayList<RegistryEntry> devices = new ArrayList<>();

    public DeviceCheck(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("uhm_database");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Filled on the constructing thread before any listener exists; a failed query leaves it
        // empty until the next reload.
        devices = getDeviceList(null);
        // Passing the handler makes onChange arrive on the handler thread, so each table change
        // reloads the cache and broadcasts without blocking the main thread.
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                Log.i(TAG, "onChange()");
                updateDeviceList(true);
            }
        };
        // A SecurityException is logged rather than thrown so construction still completes; the
        // cache then gets no change callbacks and refreshes only when a reload is called.
        try {
            // notifyForDescendants is true, so changes reported on row URIs under deviceUri also
            // trigger onChange.
            context.getContentResolver().registerContentObserver(ProviderUris.deviceUri, true, observer);
        } catch (SecurityException e) {
            Log.e(TAG, "registerContentObserver() : " + e);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        // The filter mixes platform Bluetooth actions with two app-specific actions; the receiver
        // gets all of them.
        ReceiverCompat.registerReceiver(context, receiver, filter, null, 4);
    }

    /**
     * Call once: a second unregisterReceiver throws IllegalArgumentException. quitSafely lets
     * messages already due finish, after which later posts are not run, so the object cannot be
     * reused.
     */
    public void destroy() {
        Log.i(TAG, "destroy()");
        context.unregisterReceiver(receiver);
        context.getContentResolver().unregisterContentObserver(observer);
        handler.getLooper().quitSafely();
    }

    // The table

    /**
     * Rows of one package, or of every package when packageName is null. In an entry deviceType
     * holds the Bluetooth address and deviceId the owning package.
     */
    public static ArrayList<RegistryEntry> getDeviceList(String packageName) {
        // A null package gives no selection, which matches every row; the value is bound through
        // "?" rather than pasted into the SQL.
        String selection = packageName == null ? null : COLUMN_PACKAGE_NAME + " = ?";
        String[] args = packageName == null ? null : new String[]{packageName};
        return query(selection, args, DeviceCheck::toEntry);
    }

    /**
     * Every row, as the core code reads them; deviceId is the Bluetooth address.
     */
    public List<DeviceRegistryData> getDeviceList() {
        return query(null, null, DeviceCheck::toData);
    }

    /**
     * Opens the cursor with all columns and maps rows in order; try-with-resources closes it, and
     * a null cursor yields an empty list. Any exception, including one from the row mapper, is
     * logged, and the rows read so far are returned, so callers get a partial or empty list and
     * never an exception.
     */
    private static <T> ArrayList<T> query(String selection, String[] args, Function<Cursor, T> row) {
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = Application.instance.getContentResolver().query(ProviderUris.deviceUri, null, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(row.apply(cursor));
            }
        } catch (Exception e) {
            Log.e(TAG, "query() : " + e);
        }
        return result;
    }

    /**
     * bt_id goes into both deviceType and deviceAddress. connected and last_launch go into flags
     * and sortOrder, and stay null when the column is missing or NULL.
     */
    private static RegistryEntry toEntry(Cursor cursor) {
        RegistryEntry entry = new RegistryEntry();
        entry.deviceType = string(cursor, COLUMN_BT_ID);
        entry.deviceAddress = entry.deviceType;
        entry.deviceId = string(cursor, COLUMN_PACKAGE_NAME);
        entry.deviceName = string(cursor, COLUMN_DEVICE_NAME);
        entry.flags = integer(cursor, COLUMN_CONNECTED);
        entry.sortOrder = integer(cursor, COLUMN_LAST_LAUNCH);
        return entry;
    }

    /**
     * Unlike toEntry, a missing or NULL connected or last_launch becomes 0 here.
     */
    private static DeviceRegistryData toData(Cursor cursor) {
        DeviceRegistryData data = new DeviceRegistryData();
        data.deviceId = string(cursor, COLUMN_BT_ID);
        data.packageName = string(cursor, COLUMN_PACKAGE_NAME);
        data.deviceName = string(cursor, COLUMN_DEVICE_NAME);
        data.deviceFixedName = string(cursor, COLUMN_DEVICE_FIXED_NAME);
        Integer connected = integer(cursor, COLUMN_CONNECTED);
        data.connected = connected == null ? 0 : connected;
        Integer lastLaunch = integer(cursor, COLUMN_LAST_LAUNCH);
        data.lastLaunch = lastLaunch == null ? 0 : lastLaunch;
        return data;
    }

    /**
     * A column absent from the cursor has index -1 and reads as null instead of throwing.
     */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static Integer integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // The isNull check lets a stored NULL come back as null rather than as a number.
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Drops entries without an address, which nothing can connect to.
     */
    public static void filterDeviceList(ArrayList<RegistryEntry> list) {
        // isEmpty is true for both null and "", so either kind of address drops the entry; the
        // list is changed in place.
        list.removeIf(entry -> TextUtils.isEmpty(entry.deviceType));
    }

    /**
     * Reads the provider, not the cache. One address can have rows under several packages, and all
     * of them are returned in provider order.
     */
    public static ArrayList<RegistryEntry> getDevicesByBtId(String address) {
        ArrayList<RegistryEntry> result = new ArrayList<>();
        for (RegistryEntry entry : getDeviceList(null)) {
            if (Util.equalsIgnoreCase(entry.deviceType, address)) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * True for the earbuds this app serves: their address is in the table under this package.
     */
    public static boolean isSupportedDevice(BluetoothDevice device) {
        // A null device returns false without a query.
        if (device == null) {
            return false;
        }
        for (RegistryEntry entry : getDevicesByBtId(device.getAddress())) {
            // Only a row owned by PLUGIN_PACKAGE counts; the same address under another package
            // does not make the device supported.
            if (isPluginPackageName(entry.deviceId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPluginPackageName(String packageName) {
        return PLUGIN_PACKAGE.equals(packageName);
    }

    public static String getDeviceName() {
        // Takes the first non-empty name among the rows for the last used address; null when there
        // is none.
        for (RegistryEntry entry : getDevicesByBtId(BaseScreen.getLastBtAddress())) {
            if (!TextUtils.isEmpty(entry.deviceName)) {
                return entry.deviceName;
            }
        }
        return null;
    }

    /**
     * Does nothing before Application.uhmDatabase exists; otherwise it reloads on the caller's
     * thread without broadcasting.
     */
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
        // A copy, so callers can sort or filter it without touching the shared cache.
        return new ArrayList<>(devices);
    }

    /**
     * Searches the cache only, so a row added since the last reload is not found; the first match
     * wins.
     */
    public RegistryEntry getEntry(String address) {
        for (RegistryEntry entry : devices) {
            if (Util.equalsIgnoreCase(entry.deviceType, address)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Unlike getEntry, this scans a fresh provider query on every call.
     */
    public DeviceRegistryData getDevice(String deviceId) {
        for (DeviceRegistryData data : getDeviceList()) {
            if (Util.equalsIgnoreCase(deviceId, data.deviceId)) {
                return data;
            }
        }
        return null;
    }

    public String getDeviceName(String address) {
        RegistryEntry entry = getEntry(address);
        return entry == null ? null : entry.deviceName;
    }

    public void removeDevice(String address) {
        Log.i(TAG, "removeDevice() : " + BluetoothAddressUtil.maskAddress(address));
        // Matches on bt_id alone, so rows for that address under every package are deleted, not
        // just this app's.
        context.getContentResolver().delete(ProviderUris.deviceUri, COLUMN_BT_ID + " = ?", new String[]{address});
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
            // Writes 2 when the core service reports the address connected, and 0 otherwise,
            // including when there is no core service yet. Because the update matches bt_id only,
            // other packages' rows for the same address get the same value.
            int state = Application.coreService != null && Application.coreService.isConnected(entry.deviceType) ? 2 : 0;
            ContentValues values = new ContentValues();
            values.put(COLUMN_CONNECTED, state);
            context.getContentResolver().update(ProviderUris.deviceUri, values, COLUMN_BT_ID + " = ?", new String[]{entry.deviceType});
        }
        // One reload and broadcast after all the writes, rather than one per row.
        updateDeviceList(true);
    }

    /**
     * Writes the names the user gave this app's devices in Bluetooth settings into the table.
     */
    public void updateDeviceNames() {
        for (RegistryEntry entry : getDeviceList(PLUGIN_PACKAGE)) {
            BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(entry.deviceType);
            String alias;
            // getAlias can throw SecurityException without Bluetooth permission; that counts as
            // having no alias, so the row is left unchanged.
            try {
                alias = device != null ? device.getAlias() : null;
            } catch (SecurityException e) {
                alias = null;
            }
            // Writes only a non-empty alias that differs from the stored name, so a pass with
            // nothing new issues no update.
            if (!TextUtils.isEmpty(alias) && !alias.equals(entry.deviceName)) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_DEVICE_NAME, alias);
                context.getContentResolver().update(ProviderUris.deviceUri, values, COLUMN_BT_ID + " = ?", new String[]{entry.deviceType});
            }
        }
        updateDeviceList(true);
    }

    /**
     * Drops this app's devices that are no longer paired with the phone.
     */
    public void cleanUpUnpairedDevices() {
        for (RegistryEntry entry : getDeviceList(PLUGIN_PACKAGE)) {
            BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(entry.deviceType);
            boolean bonded;
            try {
                // A SecurityException counts as bonded, so missing permission never deletes rows.
                // A null device counts as not bonded, so its row is removed.
                bonded = device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
            } catch (SecurityException e) {
                bonded = true;
            }
            if (!bonded) {
                // Each removal reloads the cache and broadcasts on its own, once per unpaired
                // device.
                removeDevice(entry.deviceType);
            }
        }
    }

    public void postCleanUpUnpairedDevices() {
        // This and the following post methods run their pass on the handler thread, in the order
        // they were posted.
        handler.post(this::cleanUpUnpairedDevices);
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

    /**
     * Only the last launched device keeps the last-launch flag (DispatchRunnable kind 7).
     */
    public void postUpdateLastLaunchDevice() {
        handler.post(new DispatchRunnable(7, this));
    }
}
