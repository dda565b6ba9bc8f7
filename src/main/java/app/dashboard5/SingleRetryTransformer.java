package app.dashboard5;

import io.reactivex.internal.operators.single.SingleObserveOn;

public final class SingleRetryTransformer implements py.b0_2 {
    public final long windowStart;
    @Override
    public final py.a0_2 a(py.x_2 single) {
        long windowStart = this.windowStart;
        py.x_2 singleSubscribeOn = single.v(lz.a_2.c);
        py.w mainThread = qy.a_2.a();
        SingleObserveOn singleObserveOn = new SingleObserveOn(singleSubscribeOn, mainThread);
        // Retry is composed after the observe step, so each retry repeats both scheduler switches.
        return singleObserveOn.f(new FlowableRetryTransformer(windowStart));
    }
    public SingleRetryTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
