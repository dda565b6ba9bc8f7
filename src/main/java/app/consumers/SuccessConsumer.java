package app.consumers;

import app.shop.PurchaseViewModel;

import io.reactivex.functions.Consumer;

/**
 * Success of a product sheet's subscription request: the open dialog of the purchase view model
 * closes. Kind 0 is the only kind.
 */
public final class SuccessConsumer implements Consumer {
    public final PurchaseViewModel viewModel;
    public final int kind;

    public SuccessConsumer(PurchaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object response) {
        viewModel.hideLoading();
    }
}
