package app.article.ui;

import android.database.Cursor;

// Copies of datatransport SQLiteEventStore internals merged into CursorLongMapper by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CursorLongMapperLibraryCopies {
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        com.google.android.datatransport.Encoding storeConstant = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.w;
        // Each call advances the cursor one row and reads column 0 as a Long; past the last row it
        // returns null.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }
}
