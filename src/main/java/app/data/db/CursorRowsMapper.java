/*
 * Holds a target object and an integer kind and has no behavior of its own.
 */
package app.data.db;

import android.database.Cursor;

public final class CursorRowsMapper {
    public final int kind;
    public final Object target;

    public CursorRowsMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
