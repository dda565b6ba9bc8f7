package app.insurance.data;

// Copies of Firebase Messaging deleteToken() and Branch logout() internals inlined into UserPreferences.clearAll by the
// shrinker; they use package-private/internal library members, so they cannot compile; the app calls the public API.
final class UserPreferencesLibraryCopies {
    public void clearAll() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Token deletion is handed to an executor; clearAll does not wait for it to finish.
        if (messaging.b != null) {
            TaskSource taskSource = new TaskSource<>();
            messaging.h.execute(new TokenRunnable(messaging, taskSource, 1));
        } else if (messaging.g() == null) {
            TaskHelper.completed(null);
        } else {
            TaskSource taskSource = new TaskSource<>();
            Executors.newSingleThreadExecutor(new LabeledThreadFactory("Firebase-Messaging-Network-Io"))
                    .execute(new TokenDeleteRunnable(messaging, taskSource, 2));
        }

        Branch branch = Branch.f(rootContext, true, null);
        q_2 request = new q_2(branch.d_3, null);
        if (!request.g) {
            if (!request.c(branch.d_3)) {
                Branch.e_2 callback = request.i_4;
                if (callback != null) {
                    callback.a(false, new RequestError("Logout failed", -102));
                }
            }
            else
                branch.k(request);
        }
    }
}
