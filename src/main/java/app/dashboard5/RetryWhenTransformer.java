package app.dashboard5;

public final class RetryWhenTransformer implements py.u_2 {
    public final long windowStart;
    @Override
    public final py.t_2 a(py.o_2 observable) {
        long windowStart = this.windowStart;
        // FlatMapErrorFunction gets the same windowStart and the source observable to decide each
        // retry.
        return observable.retryWhen(new FlatMapErrorFunction(windowStart, observable));
    }
    public RetryWhenTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
