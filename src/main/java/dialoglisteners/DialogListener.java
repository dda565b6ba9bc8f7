package dialoglisteners;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A dialog button action on a screen, picked by mode. Mode 1: the bills screen's pay-now
 * confirmation, which asks the backend to pay the unpaid bills while the screen shows loading; a
 * failed request is shown as the bills screen's error.
 */
public final class DialogListener implements Runnable {
    public final Object target;
    public final int mode;

    public DialogListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            IntlBillFragment fragment = (IntlBillFragment) target;
            BillsViewModel viewModel = fragment.getViewModel();
            fragment.showProgressDialog();
            viewModel.repository.api.payAllBills()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> fragment.dismissProgressDialog(),
                            error -> {
                                fragment.dismissProgressDialog();
                                viewModel.error.setValue(new kotlin.Pair<>(true, error));
                            });
        }
    }
}
