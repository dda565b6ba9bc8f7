package app.data.db;

import android.database.Cursor;

// Copies of Room auto-closer / datatransport SQLiteEventStore internals merged into CirclesResultPredicates by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CirclesResultPredicatesLibraryCopies {
    @Override
    public Object apply(Object swich) {
        // Only kind 0 calls y. Every other kind reads a Cursor and reports whether it has at least
        // one row.
        switch (this.kind) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) swich).y();
            default: {
                Cursor cursor = (Cursor) swich;
                com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.w;
                return cursor.getCount() > 0;
            }
        }
    }
}
