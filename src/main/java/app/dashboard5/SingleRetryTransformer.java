/*
 * Subscribes the Single on the io scheduler and delivers it on the Android main thread. It does
 * this through a directly built SingleObserveOn, equivalent to observeOn. It then applies
 * FlowableRetryTransformer with windowStart.
 */
package app.dashboard5;

import io.reactivex.internal.operators.single.SingleObserveOn;

public final class SingleRetryTransformer implements io.reactivex.SingleTransformer {
    public final long windowStart;
    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single single) {
        long windowStart = this.windowStart;
        io.reactivex.Single singleSubscribeOn = single.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        SingleObserveOn singleObserveOn = new SingleObserveOn(singleSubscribeOn, mainThread);
        // Retry is composed after observeOn, so each resubscription repeats both the io
        // subscription and the main-thread delivery.
        return singleObserveOn.compose(new FlowableRetryTransformer(windowStart));
    }
    public SingleRetryTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
