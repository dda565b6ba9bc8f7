package app.data.db;

import androidx.room.b_2;

import app.firebaseids.SenderIdResolver;
import app.tasks.ErrorResultWrapper;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.Objects;

// Copies of Room QueryInterceptorDatabase and Firebase Messaging internals merged into TokenRunnable by the shrinker;
// they use package-private/obfuscated library members, so they cannot compile; only library copies build a TokenRunnable.
final class TokenRunnableLibraryCopies {
    public final Object target = null;
    public final Object arg = null;

    public final void run() {
                ((b_2) target).r.a((String) arg, Collections.emptyList());
                return;
    }

    // TokenRunnable.run()'s former default branch.
    public final void runDefault() {
        switch (1) {
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                ErrorResultWrapper result = (ErrorResultWrapper) arg;
                Objects.requireNonNull(messaging);
                // Success completes the task with null; any exception goes to the task instead of
                // escaping run().
                try {
                    messaging.b.a(SenderIdResolver.defaultSenderId(messaging.a), "FCM");
                    result.task.setResultIfUnset(null);
                } catch (Exception e) {
                    result.task.setErrorIfUnset(e);
                }
                return;
            }
        }
    }
}
