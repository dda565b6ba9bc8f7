package app.handlers;

// Copy of a Firebase in-app-messaging cache error handler merged into MultiActionHandler.accept's default branch by
// the shrinker; its cache class is library-internal, so it cannot compile; the app never builds that kind.
final class MultiActionHandlerLibraryCopies {
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ResultCache resultCache = (ResultCache) this.target;
                Throwable cacheError = (Throwable) obj;
                // After any error the cached value becomes MaybeEmpty.INSTANCE, and the error
                // itself is dropped.
                resultCache.cached = (Maybe) MaybeEmpty.INSTANCE;
                return;
        }
    }
}
