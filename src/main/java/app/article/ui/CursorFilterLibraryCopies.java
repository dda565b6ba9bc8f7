package app.article.ui;

import android.database.Cursor;

// Copies of datatransport SQLiteEventStore / Firebase task internals merged into CursorFilter by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CursorFilterLibraryCopies {
    @Override
    public Object f(com.google.android.gms.tasks.Task executor) {
        Object marker = vv.o_2.b;
        // Always returns -1, whatever executor is given.
        return -1;
    }

    @Override
    public Object apply(Object input) {
        // Each call advances the cursor and reports whether another row existed.
        return ((Cursor) input).moveToNext();
    }
}
