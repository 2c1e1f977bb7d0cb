/*
 * Backs a content provider with a SQLite file, appregistry.db at schema version 1, holding the
 * Device and Settings tables. Every query, insert, update and delete first maps its address to a
 * table name through table(). It then runs the matching SQLiteDatabase call, and after a write it
 * notifies observers registered on that same address. The database helper is set up in onCreate,
 * which the platform runs before any other provider call.
 */
package com.samsung.accessory.hearablemgr.common.uhm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's own device registry from platform version 8.0 (80000) on, where ProviderUris and
 * SettingsUri point: the Device table (one row per paired device) and the Settings table (a value
 * under each keyField, such as auto_update_option). Below 8.0 the host manager holds both.
 */
public class BaseContentProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The tables are created by the helper's own onCreate. SQLiteOpenHelper runs that only
        // when the database file is first opened by a getReadableDatabase or getWritableDatabase
        // call, not here.
        helper = new SQLiteOpenHelper(getContext(), "appregistry.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Device (bt_id TEXT, package_name TEXT, device_name TEXT, device_fixed_name TEXT,"
                        + " connected INTEGER, last_launch INTEGER)");
                db.execSQL("CREATE TABLE Settings (keyField TEXT, keyValue TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    // The table is the address's last segment.
    private static String table(Uri uri) {
        String table = uri.getLastPathSegment();
        if (!"Device".equals(table) && !"Settings".equals(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // A null selection removes every row of the table; the number of rows removed is returned.
        int count = helper.getWritableDatabase().delete(table(uri), selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
