package app.dispatch2;

// Copy of a Firebase in-app-messaging internal merged into ConsumerDispatcher by the shrinker (its default kind);
// it uses classes of a library not served here, so it cannot compile; nothing in the app calls it.
final class ConsumerDispatcherLibraryCopies {
    public final void accept(Object obj) {
            switch (this.kind) {
                default:
                    // Every kind without its own case lands here, so the target must be a kv.g_2.
                    // The incoming error is ignored.
                    kv.g_2 holder = (kv.g_2) this.target;
                    Throwable th7 = (Throwable) obj;
                    holder.d = null;
                    return;
            }
    }
}
