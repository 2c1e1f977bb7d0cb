/*
 * Reads and writes the single row of the "register" table through ZenithHelper's database.
 * getRegistration opens a readable database, reads the four columns of the first row and closes
 * the database; getRegisterState wraps it and falls back to 0 on any failure. Each setter writes
 * one column through write, which updates the row or inserts it when the table is empty.
 */
package fotadb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.zenith.ZenithHelper;
import logging.AppLog;

/**
 * The update agent's registration row (table "register", one row): whether the device is
 * registered with the update server (1) and the push registration status.
 */
public final class RegistrationStore {

    public static final class Registration {
        public int terms;
        public int registerState;
        public int pushStatus;
        public int consumer;
    }

    private RegistrationStore() {
    }

    /** Throws when the database or the row is missing; callers catch and log. */
    public static Registration getRegistration() {
        SQLiteDatabase database = ZenithHelper.openReadableDatabase();
        if (database == null) {
            throw new IllegalStateException("db is null");
        }
        // Columns are read by position, so this projection order must match the getInt indexes
        // below: terms 0, register 1, push 2, consumer 3.
        try (Cursor cursor = database.query("register", new String[]{"terms", "register", "push", "consumer"}, null, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new IllegalStateException("no register info");
            }
            Registration registration = new Registration();
            registration.terms = cursor.getInt(0);
            registration.registerState = cursor.getInt(1);
            registration.pushStatus = cursor.getInt(2);
            registration.consumer = cursor.getInt(3);
            return registration;
        } finally {
            // The try-with-resources closes the cursor before this runs, and the database is
            // closed on both the return and the throw paths.
            ZenithHelper.closeDatabase(database);
        }
    }

    public static int getRegisterState() {
        try {
            return getRegistration().registerState;
        } catch (Exception e) {
            AppLog.error(e.toString());
            // A missing database, an empty table and any other failure all read as 0, so callers
            // cannot tell a failure from a stored 0.
            return 0;
        }
    }

    public static void setRegisterState(int state) {
        ContentValues values = new ContentValues();
        values.put("register", state);
        write(values);
    }

    public static void setPushStatus(int status) {
        ContentValues values = new ContentValues();
        values.put("push", status);
        write(values);
    }

    // Updates the one row, or inserts it when there is none yet.
    private static void write(ContentValues values) {
        SQLiteDatabase database = ZenithHelper.openWritableDatabase();
        if (database == null) {
            AppLog.error("db is null");
            return;
        }
        try {
            // A null where clause updates every row, and update answers the number of rows
            // changed, so 0 means the table is empty and the row is inserted with only this column
            // set.
            if (database.update("register", values, null, null) == 0) {
                database.insert("register", null, values);
            }
        } finally {
            ZenithHelper.closeDatabase(database);
        }
    }
}
