package app.dashboard5;

public final class DelayedObserveTransformer implements py.u_2 {
    public final long windowStart;
    @Override
    public final py.t_2 a(py.o_2 observable) {
        long windowStart = this.windowStart;
        // The only difference from ObserveOnTransformer is the true flag passed to observeOn.
        // Retry is still composed last.
        return observable.subscribeOn(lz.a_2.c).observeOn(qy.a_2.a(), true).compose(new RetryWhenTransformer(windowStart));
    }
    public DelayedObserveTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
