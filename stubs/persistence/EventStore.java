// Stand-in for Google's datatransport SQLiteEventStore (named persistence.EventStore in the code), outside code that no registry here serves: the local database of events waiting for upload, their transport contexts and the counts of dropped events.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import metrics.DropReason;

/**
 * Creates the event, transport context and dropped count tables on first open and seeds the last
 * metrics upload time from the clock. It records dropped events in one transaction, updating the
 * row for a log source and reason if it exists or inserting it otherwise.
 */
public class EventStore extends SQLiteOpenHelper {

    public interface Clock {
        long getTime();
    }

    public static final class Config {
        public final long maxStorageSizeInBytes;
        public final long cleanupAgeMs;

        public Config(long maxStorageSizeInBytes, long cleanupAgeMs) {
            this.maxStorageSizeInBytes = maxStorageSizeInBytes;
            this.cleanupAgeMs = cleanupAgeMs;
        }
    }

    public final Clock clock;
    public final Config config;

    public EventStore(Context context, Clock clock, Config config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
    }

    /**
     * This stub does nothing on upgrade, unlike datatransport's schema manager, which runs its
     * migrations one after another to reach the newer schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs the function over the cursor and closes the cursor. */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the function over the database in one transaction. */
    public Object runInTransaction(StoreFunction function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Adds count to the events dropped from the log source for the reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        runInTransaction(input -> {
            SQLiteDatabase database = (SQLiteDatabase) input;
            String[] key = {logSource, String.valueOf(reason.ordinal())};
            boolean known = (Boolean) withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key), cursor -> ((Cursor) cursor).getCount() > 0);
            if (known) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.ordinal()});
            } else {
                database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", new Object[]{logSource, reason.ordinal(), count});
            }
            return null;
        });
    }
}
