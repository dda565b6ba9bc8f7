/*
 * Handles one error while retrying a Single as a Flowable. A 403 HTTP error or a retry count of
 * zero becomes a Flowable that only signals that error. Any other error re-subscribes the stored
 * Single, converted to a Flowable and zipped with a range as long as the count.
 */
package app.dashboard5;

import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;
import io.reactivex.Single;

import retrofit2.HttpException;

import retry.RetryZipper;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.flowable.FlowableError;

public final class ResumeFallbackFunction implements Function {

    public final long retries;

    public final Single single;

    public ResumeFallbackFunction(long retries, Single single) {
        this.retries = retries;
        this.single = single;
    }

    @Override
    public final Object apply(Object obj) {
        long retries = this.retries;
        Single single = this.single;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(single, "$s");
        Intrinsics.checkNotNullParameter(error, "it");
        Flowable result;
        if ((error instanceof HttpException) && ((HttpException) error).code() == 403 || retries == 0) {
            int bufferSize = Flowable.bufferSize();
            java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
            // justCallable gives FlowableError the same Throwable for every subscriber, so the
            // original cause reaches the downstream.
            result = new FlowableError<>(errorSupplier);
        } else {
            // The Single emits at most one item, so the zip yields at most one pair; if the Single
            // fails, the zip fails with that error.
            result = single.toFlowable().zipWith(Flowable.rangeLong(0L, retries), RetryZipper.INSTANCE);
        }
        return result;
    }
}
