package app.data.db;

/**
 * The marker carries no data. Subscribers learn only that something changed, not which table.
 */
public class Locks {

    // Placeholder value emitted to signal a change.
    public static final Object SENTINEL = new Object();
}
