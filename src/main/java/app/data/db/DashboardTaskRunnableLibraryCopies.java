package app.data.db;

import androidx.room.c_2;

// Copy of Room QueryInterceptorStatement internals merged into DashboardTaskRunnable by the shrinker (its case 0);
// it uses package-private/internal library members, so it cannot compile; nothing in the app builds a kind-0 DashboardTaskRunnable.
final class DashboardTaskRunnableLibraryCopies {
    public final Object target = null;

    public final void run() {
                c_2 statement = (c_2) target;
                statement.r.a(statement.s, statement.t);
                return;
    }
}
