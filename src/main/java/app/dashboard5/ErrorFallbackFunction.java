/*
 * Serves as one of two RxJava functions, and the constructor used decides which one. Kind 0 maps
 * each error from a Flowable of errors to either a Flowable that fails with that error or a re-run
 * of a stored Completable limited by a retry count. Kind 1 looks up ticket items by id in an
 * incoming list. The constructor also fixes what value and target hold, so each branch reads them
 * only as the types it casts to.
 */
package app.dashboard5;

import app.feedback.TicketsViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.functions.Functions;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import retrofit2.HttpException;

import retry.RetryZipper;

import io.reactivex.functions.Function;

import io.reactivex.internal.fuseable.FuseToFlowable;

import io.reactivex.internal.operators.completable.CompletableToFlowable;

import io.reactivex.internal.operators.flowable.FlowableError;

public final class ErrorFallbackFunction implements Function {
    /**
     * 0 when built from a retry count and Completable, 1 when built from a view model and id;
     * apply switches on it.
     */
    public final int kind;

    /**
     * Retry count for kind 0, item id for kind 1.
     */
    public final long value;

    public final Object target;

    public ErrorFallbackFunction(TicketsViewModel ticketsViewModel, long id) {
        this.kind = 1;
        this.target = ticketsViewModel;
        this.value = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                long modifiedCount2 = this.value;
                Completable completable = (Completable) this.target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(completable, "$c");
                Intrinsics.checkNotNullParameter(error, "it");
                Flowable result;
                // A 403 or an exhausted retry count ends the retries with the original error
                if ((error instanceof HttpException) && ((HttpException) error).code() == 403 || modifiedCount2 == 0) {
                    int bufferSize = Flowable.bufferSize();
                    java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
                    // FlowableError asks the supplier for the Throwable on each subscription and
                    // signals it, so the stream ends with the original cause instead of
                    // re-running.
                    result = new FlowableError<>(errorSupplier);
                } else {
                    // A Completable that implements FuseToFlowable supplies its own Flowable, and
                    // any other is wrapped. Zipping with rangeLong(0, n) lets at most n pairs
                    // through: n = 3 pairs against 0, 1 and 2. A negative count makes rangeLong
                    // throw IllegalArgumentException.
                    result = (completable instanceof FuseToFlowable ? ((FuseToFlowable) completable).fuseToFlowable() : new CompletableToFlowable<>(completable)).zipWith(Flowable.rangeLong(0L, modifiedCount2), RetryZipper.INSTANCE);
                }
                return result;
            default:
                // Every kind other than 0 lands here, so the target must be a TicketsViewModel;
                // the result is whatever getItemsById returns for the list and the stored id.
                TicketsViewModel ticketsViewModel = (TicketsViewModel) this.target;
                long id = this.value;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(ticketsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                return ticketsViewModel.getItemsById(list, id);
        }
    }

    public ErrorFallbackFunction(long retries, Completable completable) {
        this.kind = 0;
        this.value = retries;
        this.target = completable;
    }
}
