package app.data.db;

import android.database.Cursor;

import app.eventstore.LocalEventStore;
import app.function.Transform;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

// Copy of datatransport SQLiteEventStore internals merged into CursorRowsMapper by the shrinker;
// they use internal library members, so they cannot compile; the app uses CursorRowsMapper only as a holder of target.
final class CursorRowsMapperLibraryCopies implements Transform, LocalEventStore.Step {
    public final Object target = null;

    /**
     * Reads from the cursor's current position to the end and always returns null; the cursor is
     * not closed here.
     */
    @Override
    public Object apply(Object o) {
        LocalEventStore store = (LocalEventStore) target;
        Cursor cursor = (Cursor) o;
        Objects.requireNonNull(store);
        // Each row holds a dropped-event count and its log source
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            // Every row is recorded with reason MESSAGE_TOO_OLD, whatever its log source.
            store.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }
}
