/*
 * Collects SQLite bind arguments into a plain list instead of binding them to a statement, so the
 * values can be read back from args in bind-index order.
 */
package app.data.db;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

public final class ObjectListHolder implements SupportSQLiteProgram {
    public List<Object> args;

    /** Stores value at the 1-based bind index, padding skipped indexes with null. */
    private void bind(int index, Object value) {
        if (args == null) {
            args = new ArrayList<>();
        }
        // Pads the list with nulls up to index, then overwrites slot index - 1. Binding index 3 on
        // an empty list adds three nulls and sets the third. Index 0 makes set throw.
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    @Override
    public void clearBindings() {
        if (args != null) {
            args.clear();
        }
    }

    @Override
    public void close() {
    }
}
