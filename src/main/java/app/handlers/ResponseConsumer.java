package app.handlers;

import app.shop.PurchaseViewModel;

import io.reactivex.functions.Consumer;

/**
 * Reply to a product sheet's subscribe/unsubscribe request: the open dialog of the purchase view
 * model closes. Kind 0 is the only kind.
 */
public final class ResponseConsumer implements Consumer {
    public final PurchaseViewModel viewModel;
    public final int kind;

    public ResponseConsumer(PurchaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object response) {
        viewModel.hideLoading();
    }
}
