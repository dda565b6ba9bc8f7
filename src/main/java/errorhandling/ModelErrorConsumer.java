package errorhandling;

import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;

import io.reactivex.functions.Consumer;

/** A failed discount add-on purchase raises the dialog's error event. Kind 1 is the only kind. */
public final class ModelErrorConsumer implements Consumer {
    public final DiscountAddonViewModel viewModel;
    public final int kind;

    public ModelErrorConsumer(DiscountAddonViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        viewModel.getErrorEvent().setValue(true);
    }
}
