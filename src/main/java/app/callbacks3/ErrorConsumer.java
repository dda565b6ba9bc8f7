package app.callbacks3;

import app.shop.PurchaseViewModel;

import io.reactivex.functions.Consumer;

/**
 * Failure of a product sheet's subscription request: the open dialog closes and the error goes to
 * the purchase view model's error stream. Kind 0 is the only kind.
 */
public final class ErrorConsumer implements Consumer {
    public final PurchaseViewModel viewModel;
    public final int kind;

    public ErrorConsumer(PurchaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        viewModel.hideLoading();
        viewModel.errorSubject.onNext(viewModel.createState((Throwable) error, null));
    }
}
