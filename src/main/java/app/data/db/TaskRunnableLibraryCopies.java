package app.data.db;

import androidx.room.b_2;

import java.util.Collections;

// Copies of Room QueryInterceptorDatabase and Firebase installations internals merged into TaskRunnable by the shrinker (cases 0 and 5);
// they use package-private/obfuscated library members, so they cannot compile; nothing in the app builds a kind-0 or kind-5 TaskRunnable.
final class TaskRunnableLibraryCopies {
    public final Object target = null;

    public final void run() {
        switch (0) {
            case 0:
                ((b_2) target).r.a("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                return;
            case 5:
                ((com.google.firebase.installations.a_2) target).b(false);
                return;
        }
    }
}
