/*
 * A reusable query that records bind arguments in typed arrays and replays them onto a real
 * program in bindTo. Instances are pooled in a shared TreeMap keyed by capacity: obtain takes the
 * smallest pooled statement able to hold the requested argument count or builds a new one, and
 * release puts it back. Slot kinds are 1 null, 2 long, 3 double, 4 string and 5 blob; slot 0 is
 * never used because SQLite numbers its arguments from 1.
 */
package app.data.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SqlStatement implements androidx.sqlite.db.SupportSQLiteQuery, androidx.sqlite.db.SupportSQLiteProgram {

    public static final TreeMap<Integer, SqlStatement> POOL = new TreeMap<>();
    public final int capacity;
    public final int[] kinds; // Kinds index from 1 to capacity.
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public volatile String sql;
    public int bindCount;

    public SqlStatement(int capacity) {
        this.capacity = capacity;
        // One extra slot is allocated so that index n maps directly to argument n.
        int arraySize = capacity + 1;
        this.kinds = new int[arraySize];
        this.longs = new long[arraySize];
        this.doubles = new double[arraySize];
        this.strings = new String[arraySize];
        this.blobs = new byte[arraySize][];
    }

    public static SqlStatement obtain(final String str, final int i) {
        TreeMap<Integer, SqlStatement> treeMap = POOL;
        synchronized (treeMap) {
            // ceilingEntry picks the smallest capacity not below i: with entries 3 and 8 and i =
            // 5, the size-8 statement is removed from the pool and returned with bindCount set to
            // 5.
            Map.Entry<Integer, SqlStatement> ceilingEntry = treeMap.ceilingEntry(i);
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                final SqlStatement value = ceilingEntry.getValue();
                value.sql = str;
                value.bindCount = i;
                return value;
            }
        }
        final SqlStatement sqlStatement = new SqlStatement(i);
        sqlStatement.sql = str;
        sqlStatement.bindCount = i;
        return sqlStatement;
    }

    @Override
    public void bindString(final int n, final String s) {
        this.kinds[n] = 4;
        this.strings[n] = s;
    }

    @Override
    public void bindNull(final int n) {
        this.kinds[n] = 1;
    }

    @Override
    public void bindDouble(final int n, final double n2) {
        this.kinds[n] = 3;
        this.doubles[n] = n2;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void close() {
    }

    // The number of arguments bound for the current sql, as given to obtain.
    @Override
    public int getArgCount() {
        return this.bindCount;
    }

    // Marks every slot as null and drops the held strings and blobs.
    @Override
    public void clearBindings() {
        // Longs and doubles are left in place; they are ignored once the slot's kind is 1.
        java.util.Arrays.fill(this.kinds, 1);
        java.util.Arrays.fill(this.strings, null);
        java.util.Arrays.fill(this.blobs, null);
    }

    @Override
    public void bindTo(final androidx.sqlite.db.SupportSQLiteProgram program) {
        int i = 1;
        // Only slots 1 to bindCount are replayed, even when capacity is larger.
        while (i <= this.bindCount) {
            final int n = this.kinds[i];
            // A kind of 0, left in a never-bound slot of a new statement, matches no branch and
            // binds nothing.
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n == 5) {
                                program.bindBlob(i, this.blobs[i]);
                            }
                        } else {
                            program.bindString(i, this.strings[i]);
                        }
                    } else {
                        program.bindDouble(i, this.doubles[i]);
                    }
                } else {
                    program.bindLong(i, this.longs[i]);
                }
            } else {
                program.bindNull(i);
            }
            ++i;
        }
    }

    // Returns this statement to the pool and trims the pool once it holds more than 15 entries.
    public void release() {
        TreeMap<Integer, SqlStatement> treeMap = POOL;
        synchronized (treeMap) {
            // put replaces any pooled entry with the same capacity, so the pool holds at most one
            // statement per size.
            treeMap.put(this.capacity, this);
            if (treeMap.size() > 15) {
                // Removes the largest capacities first: at 16 entries, 6 are dropped, leaving 10.
                int i = treeMap.size() - 10;
                final Iterator descendingIterator = treeMap.descendingKeySet().iterator();
                while (i-- > 0) {
                    descendingIterator.next();
                    descendingIterator.remove();
                }
            }
        }
    }

    @Override
    public void bindLong(final int n, final long n2) {
        this.kinds[n] = 2;
        this.longs[n] = n2;
    }

    @Override
    public void bindBlob(final int n, final byte[] array) {
        this.kinds[n] = 5;
        this.blobs[n] = array;
    }
}
