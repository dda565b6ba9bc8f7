package app.callbacks3;

import android.content.Context;

import d0.d;
import io.reactivex.subjects.PublishSubject;

/**
 * Forwards a failure to the purchase view model's error stream.
 */
public final class ErrorEventConsumer implements ty.g_2 {
    public final Context context;
    public final PurchaseViewModel purchaseViewModel;

    public ErrorEventConsumer(PurchaseViewModel purchaseViewModel, Context context) {
        this.purchaseViewModel = purchaseViewModel;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        Context context = this.context;
        Throwable error = (Throwable) obj;
        d.j(purchaseViewModel, "this$0");
        d.j(context, "$context");
        PublishSubject<PurchaseViewModel.ErrorEvent> errorEvents = purchaseViewModel.errorEvents;
        d.i(error, "it");
        // The view model builds the event itself from the error and the captured context.
        errorEvents.onNext(purchaseViewModel.toErrorEvent(error, context));
    }
}
