// Stand-in for the datatransport event store's step that reads the dropped-event log (named app.broadcast.DroppedEventsReader in the code), outside code that no registry here serves: groups the rows by log source into map and completes the client metrics in builder.
package app.broadcast;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metrics.ClientMetrics;
import metrics.DropReason;
import model.MetricsBuilder;
import persistence.EventStore;
import persistence.StoreFunction;

/**
 * Groups each dropped-event row under its log source in map, then fills builder with those
 * sources, a time window from the last metrics upload (or now, when no state row exists) to now,
 * and the database file size.
 */
public final class DroppedEventsReader implements StoreFunction {
    public final EventStore store;
    public final Map map;
    public final MetricsBuilder builder;
    public final int kind;

    public DroppedEventsReader(EventStore store, Map map, MetricsBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // Rows are log_source, reason, events_dropped_count.
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            List dropped = (List) map.get(logSource);
            if (dropped == null) {
                dropped = new ArrayList();
                map.put(logSource, dropped);
            }
            dropped.add(new ClientMetrics.Dropped(cursor.getLong(2), DropReason.fromNumber(cursor.getInt(1))));
        }
        for (Object entry : map.entrySet()) {
            Map.Entry source = (Map.Entry) entry;
            builder.logSources.add(new ClientMetrics.LogSource((String) source.getKey(), (List) source.getValue()));
        }
        long now = store.clock.getTime();
        SQLiteDatabase database = store.getDatabase();
        long lastUpload = (Long) EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), rows -> {
            Cursor state = (Cursor) rows;
            return state.moveToFirst() ? state.getLong(0) : now;
        });
        builder.timeWindow = new ClientMetrics.TimeWindow(lastUpload, now);
        String path = database.getPath();
        long size = path == null ? 0L : new File(path).length();
        builder.storageMetrics = new ClientMetrics.StorageMetrics(size, store.config.maxStorageSizeInBytes);
        return builder.build();
    }
}
