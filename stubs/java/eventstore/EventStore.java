// Stand-in for datatransport's SQLiteEventStore, over tables events (_id, backend_name, priority, payload) and log_event_dropped.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import dropreasons.DropReason;
import java.util.ArrayList;
import java.util.Collections;
import transport.EventContext;
import transport.EventRecord;

public class EventStore implements EventRecorder {
    public final StoreConfig config;
    private final SQLiteDatabase db;

    public EventStore(SQLiteDatabase db, StoreConfig config) {
        this.db = db;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList events = new ArrayList();
        try (Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())}, null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                // Metadata stays empty here; SQLiteEventStore attaches each event's event_metadata
                // rows.
                events.add(new PersistedEvent(cursor.getLong(0), context, new EventRecord(cursor.getBlob(1), Collections.emptyMap())));
            }
        }
        return events;
    }

    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    public void recordDroppedEvent(long count, DropReason reason, String logSource) {
        // Always a new row; SQLiteEventStore adds to an existing row for the same source and
        // reason.
        db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[]{logSource, reason.ordinal(), count});
    }
}
