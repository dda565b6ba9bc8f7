package app.dashboard5;

import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.Objects;

public final class FlowableRetryTransformer implements py.b0_2 {
    public final long windowStart;
    @Override
    public final py.a0_2 a(py.x_2 single) {
        long windowStart = this.windowStart;
        // ResumeRetryFunction receives windowStart and the original single.
        ResumeRetryFunction resumeRetry = new ResumeRetryFunction(windowStart, single);
        py.f_2 flowable = single.w();
        // A null flowable fails here with a NullPointerException, not inside FlowableRetryWhen.
        Objects.requireNonNull(flowable);
        FlowableRetryWhen retryFlowable = new FlowableRetryWhen(flowable, resumeRetry);
        return new zy.m_2<>(retryFlowable, null);
    }
    public FlowableRetryTransformer(long windowStart) {
        this.windowStart = windowStart;
    }
}
