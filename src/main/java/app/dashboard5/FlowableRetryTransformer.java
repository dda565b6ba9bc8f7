package app.dashboard5;

import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.Objects;

public final class FlowableRetryTransformer implements io.reactivex.SingleTransformer {
    public final long windowStart;
    @Override
    public final io.reactivex.SingleSource a(io.reactivex.Single single) {
        long windowStart = this.windowStart;
        // ResumeRetryFunction receives windowStart and the original single.
        ResumeRetryFunction resumeRetry = new ResumeRetryFunction(windowStart, single);
        io.reactivex.Flowable flowable = single.w();
        // A null flowable fails here with a NullPointerException, not inside FlowableRetryWhen.
        Objects.requireNonNull(flowable);
        FlowableRetryWhen retryFlowable = new FlowableRetryWhen(flowable, resumeRetry);
        return new zy.m_2<>(retryFlowable, null);
    }
    public FlowableRetryTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
