/*
 * Reads and writes the polling and postpone rows through short-lived connections. Each call opens
 * the database through ZenithHelper, works on the first row and closes the database before
 * returning. Both writes share one update-or-insert path, so each table keeps a single row.
 */
package fotadb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.zenith.ZenithHelper;

/**
 * The update agent's polling and postpone rows (tables "polling" and "postpone", one row each).
 * Reads throw when the database or the row is missing; callers catch and log.
 */
public final class FotaDatabase {

    public static final class PollingInfo {
        public String periodUnit;
        public int period;
        /**
         * Stored in the time column.
         */
        public int hour;
        public int range;
        public long nextPollingTime;
    }

    public static final class PostponeInfo {
        public long time;
        public int typeCode;
    }

    private static SQLiteDatabase open(boolean writable) {
        SQLiteDatabase database = writable ? ZenithHelper.openWritableDatabase() : ZenithHelper.openReadableDatabase();
        // A null database from ZenithHelper becomes an IllegalStateException, so no caller has to
        // test for null.
        if (database == null) {
            throw new IllegalStateException("db is null");
        }
        return database;
    }

    public static PollingInfo getPollingInfo() {
        SQLiteDatabase database = open(false);
        try (Cursor cursor = database.query("polling", new String[]{"periodunit", "period", "time", "range", "nextpollingtime"}, null, null, null, null, null)) {
            // With no row the read throws rather than returning defaults.
            if (!cursor.moveToFirst()) {
                throw new IllegalStateException("no polling info");
            }
            PollingInfo info = new PollingInfo();
            info.periodUnit = cursor.getString(0);
            info.period = cursor.getInt(1);
            info.hour = cursor.getInt(2);
            info.range = cursor.getInt(3);
            info.nextPollingTime = cursor.getLong(4);
            return info;
        } finally {
            // Try-with-resources closes the cursor before this finally closes the database,
            // whether the read succeeds or throws.
            database.close();
        }
    }

    public static void setPollingInfo(PollingInfo info) {
        ContentValues values = new ContentValues();
        values.put("periodunit", info.periodUnit);
        values.put("period", info.period);
        values.put("time", info.hour);
        values.put("range", info.range);
        values.put("nextpollingtime", info.nextPollingTime);
        write("polling", values);
    }

    /** Null when no postpone row is stored. */
    public static PostponeInfo getPostponeInfo() {
        SQLiteDatabase database = open(false);
        try (Cursor cursor = database.query("postpone", new String[]{"endtime", "postponedownload"}, null, null, null, null, null)) {
            // Unlike the polling read, an empty table is a normal case here and returns null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            PostponeInfo info = new PostponeInfo();
            info.time = cursor.getLong(0);
            info.typeCode = cursor.getInt(1);
            return info;
        } finally {
            database.close();
        }
    }

    public static void setPostponeInfo(PostponeInfo info) {
        ContentValues values = new ContentValues();
        values.put("endtime", info.time);
        values.put("postponedownload", info.typeCode);
        write("postpone", values);
    }

    // Updates the table's one row, or inserts it when there is none yet.
    private static void write(String table, ContentValues values) {
        SQLiteDatabase database = open(true);
        try {
            // update with a null where clause changes every row and returns their count; 0 means
            // the table is empty, so the row is inserted. For example, the first setPostponeInfo
            // inserts a row with endtime and postponedownload and leaves its other columns null,
            // and later calls update only those two columns.
            if (database.update(table, values, null, null) == 0) {
                database.insert(table, null, values);
            }
        } finally {
            database.close();
        }
    }
}
