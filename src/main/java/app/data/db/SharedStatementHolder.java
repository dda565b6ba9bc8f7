/*
 * Caches one compiled statement for the SQL a subclass supplies through createSql and lends it to
 * one caller at a time. acquire claims the cached statement through the inUse flag or, if another
 * caller holds it, compiles a throwaway one. Callers must hand each acquired statement back to
 * release, which frees the flag only for the cached instance.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatementHolder {

    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile androidx.sqlite.db.SupportSQLiteStatement cachedStatement;

    public SharedStatementHolder(final RoomDatabase database) {
        this.database = database;
    }

    public abstract String createSql();

    // Hands out the cached statement unless it is already in use; then a fresh one is compiled.
    public androidx.sqlite.db.SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement result;
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                // Compiled lazily on the first uncontended acquire and reused afterwards.
                this.cachedStatement = this.createStatement();
            }
            result = this.cachedStatement;
        } else {
            result = this.createStatement();
        }
        return result;
    }

    public final androidx.sqlite.db.SupportSQLiteStatement createStatement() {
        final String createSql = this.createSql();
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        return this.database.getOpenHelper().getWritableDatabase().compileStatement(createSql);
    }

    public void release(final androidx.sqlite.db.SupportSQLiteStatement statement) {
        // Releasing a throwaway statement leaves the flag unchanged.
        if (statement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
