/*
 * Implements SupportSQLiteOpenHelper over a second helper held in openHelper: the database name
 * and the write-ahead-logging switch go straight to it, and getDelegate exposes it. Readable
 * access is routed through getWritableDatabase. openHelper and callback are public and not set by
 * any constructor, so they must be assigned before use; getDatabaseName and
 * setWriteAheadLoggingEnabled dereference openHelper directly.
 */
package app.data.db;

import java.io.IOException;
import java.util.Objects;

public final class DelegatingOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper {

    public androidx.sqlite.db.SupportSQLiteOpenHelper openHelper;
    public HelperCallback callback;

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        // Always ends in a NullPointerException.
        Objects.requireNonNull(this.callback);
        throw null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged while the caller sees T as RuntimeException.
        throw (T) t;
    }

    @Override
    public void close() {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Always ends in a NullPointerException.
                Objects.requireNonNull(this.callback);
                throw null;
            } catch (IOException e) {
                throw e;
            }
        } catch (Throwable t) {
            // Writing throw before the call tells the compiler this path ends; rethrow itself
            // never returns.
            throw rethrow(t);
        }
    }

    public androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        return this.openHelper;
    }

    @Override
    public String getDatabaseName() {
        return this.openHelper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(final boolean b) {
        this.openHelper.setWriteAheadLoggingEnabled(b);
    }

    /** Reads go through the same database as writes. */
    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
    }

    public abstract static class HelperCallback implements androidx.sqlite.db.SupportSQLiteDatabase {
    }
}
