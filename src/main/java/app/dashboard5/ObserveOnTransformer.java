package app.dashboard5;

/**
 * Moves subscription and delivery onto fixed schedulers, then applies the windowStart retry
 * policy.
 */
public final class ObserveOnTransformer implements io.reactivex.ObservableTransformer {
    public final long windowStart;
    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable observable) {
        long windowStart = this.windowStart;
        // Retry sits below observeOn, so each retry resubscribes the whole chain, including both
        // scheduler switches.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(new RetryWhenTransformer(windowStart));
    }
    public ObserveOnTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
