package lambdas;

import android.view.View;

import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;

import io.reactivex.functions.Function;

/**
 * A discount add-on was bought: the buy button hides and the confirmation popup is handed on.
 * Kind 7 is the only kind.
 */
public final class ModelResultMapper implements Function {
    public final DiscountAddonViewModel viewModel;
    public final int kind;

    public ModelResultMapper(DiscountAddonViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object popup) {
        viewModel.buttonVisibility.set(View.GONE);
        return popup;
    }
}
