package app.data.db;

import androidx.room.b_2;
import app.sqlitecompat.SqlQuery;

// Copies of Room QueryInterceptorDatabase internals merged into SocialShareSheetRunnable by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
// SqlQuery is androidx.sqlite.db.SupportSQLiteQuery.
final class SocialShareSheetRunnableLibraryCopies {
    // Case 0 of SocialShareSheetRunnable.run().
    public final void run() {
                b_2 database = (b_2) target;
                SqlQuery query = (SqlQuery) arg1;
                ObjectListHolder holder = (ObjectListHolder) arg2;
                database.r.a(query.getSql(), holder.args);
    }
}
