package app.data.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shares one compiled statement. The flag marks it as borrowed, and concurrent callers get a fresh
 * statement instead of waiting.
 */
public abstract class SharedStatementHolder {

    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile b2.f_2 cachedStatement;

    public SharedStatementHolder(final RoomDatabase database) {
        this.database = database;
    }

    public abstract String createSql();

    // Hands out the cached statement unless it is already in use; then a fresh one is compiled.
    public b2.f_2 acquire() {
        this.database.a();
        b2.f_2 result;
        // compareAndSet lets only one caller hold the cached statement at a time.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                this.cachedStatement = this.createStatement();
            }
            result = this.cachedStatement;
        } else {
            result = this.createStatement();
        }
        return result;
    }

    public final b2.f_2 createStatement() {
        final String createSql = this.createSql();
        this.database.a();
        this.database.b();
        return this.database.d_3.p0().J(createSql);
    }

    public void release(final b2.f_2 statement) {
        // Only returning the cached statement clears the flag. Releasing any other statement
        // leaves it unchanged.
        if (statement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
