/*
 * Resubscribes to the upstream as decided by FlatMapErrorFunction. That function receives
 * windowStart and the upstream itself, and maps its error stream to retry signals.
 */
package app.dashboard5;

public final class RetryWhenTransformer implements io.reactivex.ObservableTransformer {
    public final long windowStart;
    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable observable) {
        long windowStart = this.windowStart;
        return observable.retryWhen(new FlatMapErrorFunction(windowStart, observable));
    }
    public RetryWhenTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
