package app.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.bluetooth.helper.DeviceUtils;
import app.device.address.ProviderUris;

import org.robolectric.Robolectric;

// For tests: the host manager's device and settings tables, which another app provides, in memory.
public class HostDeviceTable extends ContentProvider {
    private SQLiteDatabase db;

    // Puts the table under the host manager's authority when the app reads that one (below 8.x; from
    // 8.x the app's own provider answers), and returns the address the app reads.
    public static Uri install() {
        if (!DeviceUtils.isVersionAtLeast(80000)) {
            Robolectric.buildContentProvider(HostDeviceTable.class).create(ProviderUris.deviceUri.getAuthority());
        }
        return ProviderUris.deviceUri;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Device (bt_id TEXT, package_name TEXT, device_name TEXT, device_fixed_name TEXT,"
                + " connected INTEGER, last_launch INTEGER)");
        db.execSQL("CREATE TABLE Settings (keyField TEXT, keyValue TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        db.insert(uri.getLastPathSegment(), null, values);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getLastPathSegment(), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getLastPathSegment(), values, selection, args);
    }
}
