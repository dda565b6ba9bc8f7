/*
 * Forwards an emitted Throwable to the purchase view model's error subject, converting it with
 * that view model's toErrorEvent together with the captured context, so a stream's error handling
 * reuses the view model's conversion. Both captured references are checked for null on every call
 * before anything is published.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

public final class ErrorEventConsumer implements io.reactivex.functions.Consumer {
    public final Context context;
    public final PurchaseViewModel purchaseViewModel;

    public ErrorEventConsumer(PurchaseViewModel purchaseViewModel, Context context) {
        this.purchaseViewModel = purchaseViewModel;
        this.context = context;
    }

    @Override
    public final void accept(Object throwable) {
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        Context context = this.context;
        Throwable error = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        PublishSubject<PurchaseViewModel.ErrorEvent> errorEvents = purchaseViewModel.errorEvents;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        errorEvents.onNext(purchaseViewModel.toErrorEvent(error, context));
    }
}
