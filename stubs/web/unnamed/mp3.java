package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  the event store's transaction
 * lambda that tells whether events are pending for a transport context.
 */
public final class mp3 {
    private final TransportEventStore store;
    private final bo context;

    public mp3(TransportEventStore store, bo context, byte kind) {
        this.store = store;
        this.context = context;
    }

    public Object apply(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT 1 FROM events e JOIN transport_contexts c ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ? LIMIT 1",
                new String[]{context.a, String.valueOf(jd3.a(context.c))});
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }
}
