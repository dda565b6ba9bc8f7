package app.data.db;

import java.util.concurrent.ExecutorService;

// Copies of Firebase, datatransport uploader and Crashlytics task internals merged into BoundAction by the shrinker;
// they use obfuscated/internal library members, so they cannot compile; nothing in the app calls them.
final class BoundActionLibraryCopies {
    public final Object target = null;

    @Override
    public void b(final Object o) {
        final j7.a_2 event = (j7.a_2) target;
        ((m7.a_2) o).S(event, null);
    }

    @Override
    public Object execute() {
        ((gq.i_2) target).i.a();
        return null;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task result) {
        final com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) target;
        final ExecutorService executor = eu.e0_2.a;

        // When o() holds, k() goes to b. Otherwise a non-null j() goes to a, and if neither
        // applies nothing is forwarded.
        if (result.isSuccessful()) {
            source.setResult(result.getResult());
            return null;
        }

        if (result.getException() != null) {
            source.setException(result.getException());
            return null;
        }

        return null;
    }

}
