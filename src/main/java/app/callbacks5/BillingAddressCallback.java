package app.callbacks5;

import app.observer.ResultConsumer2;
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;

import io.reactivex.functions.Action;

/** Runs when a billing address save ends either way: the form is shown again (ResultConsumer2 case 9). */
public final class BillingAddressCallback implements Action {
    public final BillingAddressFragment fragment;

    public BillingAddressCallback(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new ResultConsumer2(fragment, 9).accept(null);
    }
}
