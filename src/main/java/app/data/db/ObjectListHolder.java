package app.data.db;

import app.sqlitecompat.SqlProgram;

import java.util.List;

/**
 * Carries the bind arguments that are paired with a query's SQL text.
 */
public final class ObjectListHolder implements SqlProgram {
    public List<Object> args;
}
