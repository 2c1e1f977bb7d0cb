package app.device;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.device.address.ProviderUris;
import app.ui.click.DashboardProvider;

import org.robolectric.Robolectric;

// For tests and the start: the host manager's dashboard table, which another app provides, in
// memory. Each device bonded on Bluetooth has its row, under the package the host's device table
// gives it, connected (2) while the A2DP profile has it connected and disconnected (0) otherwise;
// what the app writes itself (added rows, order, update flag) stays.
public class HostDashboardTable extends ContentProvider {
    private SQLiteDatabase db;
    private BluetoothProfile a2dp;

    // Puts the table under the authority the app reads, and returns its address.
    public static Uri install() {
        Robolectric.buildContentProvider(HostDashboardTable.class).create(DashboardProvider.DASHBOARD_URI.getAuthority());
        return DashboardProvider.DASHBOARD_URI;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE dashboard_table (device_id TEXT, package_name TEXT, device_name TEXT, alias_name TEXT,"
                + " model_name TEXT, connection_status INTEGER, battery_info INTEGER, fota_update_available INTEGER,"
                + " last_launch INTEGER, image BLOB, watchface BLOB, paring_time INTEGER, device_order INTEGER, revision INTEGER)");
        return true;
    }

    // The host's view of its devices: bonded ones, and the connection the A2DP profile reports.
    private void refresh() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (a2dp == null) {
            adapter.getProfileProxy(getContext(), new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    a2dp = proxy;
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    a2dp = null;
                }
            }, BluetoothProfile.A2DP);
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            ContentValues row = new ContentValues();
            row.put("device_name", device.getName());
            row.put("connection_status", a2dp != null
                    && a2dp.getConnectionState(device) == BluetoothA2dp.STATE_CONNECTED ? 2 : 0);
            String[] id = {device.getAddress()};
            if (db.update("dashboard_table", row, "device_id = ?", id) == 0) {
                row.put("device_id", device.getAddress());
                try (Cursor host = getContext().getContentResolver().query(ProviderUris.deviceUri,
                        new String[]{"package_name"}, "bt_id = ?", id, null)) {
                    if (host != null && host.moveToFirst()) {
                        row.put("package_name", host.getString(0));
                    }
                }
                db.insert("dashboard_table", null, row);
            }
        }
    }

    // The app names only the column it matches ("device_id"), with the value in the arguments.
    private static String where(String selection) {
        return selection == null || selection.contains("?") ? selection : selection + " = ?";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        refresh();
        return db.query("dashboard_table", projection, where(selection), args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        db.insert("dashboard_table", null, values);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("dashboard_table", where(selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("dashboard_table", values, where(selection), args);
    }
}
