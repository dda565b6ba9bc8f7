/*
 * Subscribes upstream on the io scheduler and observes on the main thread without delaying errors,
 * then wraps it in RetryWhenTransformer. It matches DelayedObserveTransformer except that it is
 * generic and errors are not delayed.
 */
package app.dashboard5;

public final class ObserveOnTransformer<T> implements io.reactivex.ObservableTransformer<T, T> {
    public final long windowStart;
    @Override
    public final io.reactivex.ObservableSource<T> apply(io.reactivex.Observable<T> observable) {
        long windowStart = this.windowStart;
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(new RetryWhenTransformer(windowStart));
    }
    public ObserveOnTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
