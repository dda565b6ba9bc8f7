package finalizers;

import android.view.View;

import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;

import io.reactivex.functions.Action;

/** A discount add-on purchase ended either way: the progress hides. Kind 1 is the only kind. */
public final class ModelFinallyAction implements Action {
    public final DiscountAddonViewModel viewModel;
    public final int kind;

    public ModelFinallyAction(DiscountAddonViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        viewModel.loadingVisibility.postValue(View.GONE);
    }
}
