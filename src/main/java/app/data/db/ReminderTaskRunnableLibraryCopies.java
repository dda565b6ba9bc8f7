package app.data.db;

import androidx.room.b_2;

import java.util.Collections;

// Copy of Room QueryInterceptorDatabase internals merged into ReminderTaskRunnable by the shrinker (case 0);
// it uses package-private/obfuscated library members, so it cannot compile; nothing in the app builds a kind-0 ReminderTaskRunnable.
final class ReminderTaskRunnableLibraryCopies {
    public final Object target = null;

    public final void run() {
        switch (0) {
            case 0:
                ((b_2) target).r.a("END TRANSACTION", Collections.emptyList());
                return;
        }
    }
}
