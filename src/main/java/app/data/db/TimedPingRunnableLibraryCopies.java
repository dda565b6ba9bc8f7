package app.data.db;

import androidx.room.b_2;

import java.util.Collections;

// Copy of Room QueryInterceptorDatabase internals merged into TimedPingRunnable by the shrinker (its case 0);
// it uses package-private/internal library members, so it cannot compile; nothing in the app builds a kind-0 TimedPingRunnable.
final class TimedPingRunnableLibraryCopies {
    public final Object target = null;

    public final void run() {
                ((b_2) target).r.a("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
    }
}
