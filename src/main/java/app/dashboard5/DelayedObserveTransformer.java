/*
 * Runs the upstream on the io scheduler and delivers on the Android main thread with errors
 * delayed until queued items are emitted. It then wraps the result in RetryWhenTransformer using
 * windowStart.
 */
package app.dashboard5;

public final class DelayedObserveTransformer implements io.reactivex.ObservableTransformer {
    public final long windowStart;
    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable observable) {
        long windowStart = this.windowStart;
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true).compose(new RetryWhenTransformer(windowStart));
    }
    public DelayedObserveTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
