package lambdas;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;

import io.reactivex.functions.Consumer;

/** The popup confirming a discount add-on purchase goes to the dialog. Kind 2 is the only kind. */
public final class ModelResultConsumer implements Consumer {
    public final DiscountAddonViewModel viewModel;
    public final int kind;

    public ModelResultConsumer(DiscountAddonViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object popup) {
        viewModel.popup.setValue((PopupModel) popup);
    }
}
