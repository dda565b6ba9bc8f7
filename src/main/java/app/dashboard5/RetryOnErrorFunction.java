/*
 * Does for a Completable what ResumeRetryFunction does for a Single: the incoming Flowable of
 * errors is flat-mapped through an ErrorFallbackFunction built from the stored retry count and
 * Completable.
 */
package app.dashboard5;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import io.reactivex.functions.Function;

public final class RetryOnErrorFunction implements Function {

    public final long retries;

    public final Completable completable;

    public RetryOnErrorFunction(long retries, Completable completable) {
        this.retries = retries;
        this.completable = completable;
    }

    @Override
    public final Object apply(Object obj) {
        long retries = this.retries;
        Completable completable = this.completable;
        Flowable flowable = (Flowable) obj;
        Intrinsics.checkNotNullParameter(completable, "$c");
        Intrinsics.checkNotNullParameter(flowable, "error");
        // The (retries, Completable) constructor sets kind 0, so apply takes the retry branch
        // rather than the ticket lookup.
        ErrorFallbackFunction errorFallbackFunction = new ErrorFallbackFunction(retries, completable);
        int bufferSize = Flowable.bufferSize();
        return flowable.flatMap(errorFallbackFunction, false, bufferSize, bufferSize);
    }
}
