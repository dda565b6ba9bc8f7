/*
 * Decides, for one error, whether the stored Observable runs again. A 403 HTTP response or a retry
 * count of zero yields an Observable that signals the same error; anything else re-subscribes the
 * source, zipped with a range as long as the count.
 */
package app.dashboard5;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import retrofit2.HttpException;

import retry.RetryZipper;

import io.reactivex.functions.Function;

public final class RangeRetryFunction implements Function {

    public final long retries;

    public final Observable observable;

    public RangeRetryFunction(long retries, Observable observable) {
        this.retries = retries;
        this.observable = observable;
    }

    @Override
    public final Object apply(Object obj) {
        Observable observableError;
        long retries = this.retries;
        Observable observable = this.observable;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(observable, "$o");
        Intrinsics.checkNotNullParameter(error, "it");
        // Both tests share the error path, so a non-HTTP error with retries left still takes the
        // zip branch.
        if ((error instanceof HttpException) && ((HttpException) error).code() == 403 || retries == 0) {
            observableError = Observable.error(error);
        } else {
            // zipWith completes once rangeLong runs out: with retries = 2, at most two paired
            // items pass through RetryZipper.INSTANCE.
            observableError = observable.zipWith(Observable.rangeLong(0L, retries), RetryZipper.INSTANCE);
        }
        return observableError;
    }
}
