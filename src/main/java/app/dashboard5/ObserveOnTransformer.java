package app.dashboard5;

/**
 * Moves subscription and delivery onto fixed schedulers, then applies the windowStart retry
 * policy.
 */
public final class ObserveOnTransformer implements py.u_2 {
    public final long windowStart;
    @Override
    public final py.t_2 a(py.o_2 observable) {
        long windowStart = this.windowStart;
        // Retry sits below observeOn, so each retry resubscribes the whole chain, including both
        // scheduler switches.
        return observable.subscribeOn(lz.a_2.c).observeOn(qy.a_2.a()).compose(new RetryWhenTransformer(windowStart));
    }
    public ObserveOnTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
