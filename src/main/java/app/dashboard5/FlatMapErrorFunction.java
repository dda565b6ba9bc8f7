/*
 * Turns an Observable of errors into the stream that decides on retries: each error is flat-mapped
 * through a RangeRetryFunction built from the stored retry count and source Observable.
 */
package app.dashboard5;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class FlatMapErrorFunction implements Function {

    public final long retries;

    public final Observable observable;

    public FlatMapErrorFunction(long retries, Observable observable) {
        this.retries = retries;
        this.observable = observable;
    }

    @Override
    public final Object apply(Object obj) {
        long retries = this.retries;
        Observable observable = this.observable;
        Observable observable2 = (Observable) obj;
        Intrinsics.checkNotNullParameter(observable, "$o");
        Intrinsics.checkNotNullParameter(observable2, "error");
        // flatMap merges the per-error results, so an error signalled by any one of them ends the
        // returned stream.
        return observable2.flatMap(new RangeRetryFunction(retries, observable));
    }
}
