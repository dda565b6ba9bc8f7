/*
 * Adds retry-when behaviour to a Single. It converts the Single to a Flowable and lets
 * ResumeRetryFunction, built from windowStart and the original Single, drive resubscription. The
 * retrying Flowable is then turned back into a Single.
 */
package app.dashboard5;

import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.Objects;

public final class FlowableRetryTransformer implements io.reactivex.SingleTransformer {
    public final long windowStart;
    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single single) {
        long windowStart = this.windowStart;
        ResumeRetryFunction resumeRetry = new ResumeRetryFunction(windowStart, single);
        io.reactivex.Flowable flowable = single.toFlowable();
        Objects.requireNonNull(flowable);
        FlowableRetryWhen retryFlowable = new FlowableRetryWhen(flowable, resumeRetry);
        // With a null default value, an upstream that completes without emitting an item signals
        // NoSuchElementException instead of a success.
        return new io.reactivex.internal.operators.flowable.FlowableSingleSingle<>(retryFlowable, null);
    }
    public FlowableRetryTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
