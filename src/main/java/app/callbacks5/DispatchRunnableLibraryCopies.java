package app.callbacks5;

import com.google.firebase.messaging.FirebaseMessaging;

import es.ErrorResultWrapper;

// Copy of Firebase Messaging's token fetch task merged into DispatchRunnable by the shrinker (its default branch);
// it uses package-private library members, so it cannot compile; the app only builds that runnable with kinds 0 and 1.
final class DispatchRunnableLibraryCopies {
    public Object target;
    public Object argument;

    // DispatchRunnable.run()'s former default branch.
    public final void run() {
        switch (0) {
            default:
                {
                    FirebaseMessaging client = (FirebaseMessaging) target;
                    ErrorResultWrapper wrapper = (ErrorResultWrapper) argument;
                    try {
                        // blockingGetToken blocks this thread until a token is available. Any
                        // exception goes to the task instead of being thrown, so the task always
                        // completes.
                        String token = client.blockingGetToken();
                        wrapper.task.setResult(token);
                    } catch (Exception e) {
                        wrapper.task.setException(e);
                    }
                    return;
                }
        }
    }
}
