/*
 * Receives a Flowable of errors and returns it flat-mapped through a ResumeFallbackFunction, which
 * pairs each error with the stored Single and retry count.
 */
package app.dashboard5;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;
import io.reactivex.Single;

import io.reactivex.functions.Function;

public final class ResumeRetryFunction implements Function {

    public final long retries;

    public final Single single;

    public ResumeRetryFunction(long retries, Single single) {
        this.retries = retries;
        this.single = single;
    }

    @Override
    public final Object apply(Object obj) {
        long retries = this.retries;
        Single single = this.single;
        Flowable flowable = (Flowable) obj;
        Intrinsics.checkNotNullParameter(single, "$s");
        Intrinsics.checkNotNullParameter(flowable, "error");
        ResumeFallbackFunction resumeFallbackFunction = new ResumeFallbackFunction(retries, single);
        int bufferSize = Flowable.bufferSize();
        // flatMap runs without delayed errors and with maxConcurrency and prefetch both set to
        // Flowable.bufferSize(), so the result ends as soon as any inner Flowable signals an
        // error.
        return flowable.flatMap(resumeFallbackFunction, false, bufferSize, bufferSize);
    }
}
