package actions;

import com.alsabex.selfcare.ui.bills.BillsViewModel;

import io.reactivex.functions.Action;

/**
 * doOnTerminate hook of a bills request: the bills screen leaves its loading state. kind is the
 * caller's variant number; kind 3 is the auto-debit toggle.
 */
public final class FinallyAction implements Action {
    public final BillsViewModel viewModel;
    public final int kind;

    public FinallyAction(BillsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.isLoading.setValue(Boolean.FALSE);
    }
}
