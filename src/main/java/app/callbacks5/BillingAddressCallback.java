package app.callbacks5;

import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;

import io.reactivex.functions.Action;

/** Runs when a billing address save ends either way: the form is shown again. */
public final class BillingAddressCallback implements Action {
    public final BillingAddressFragment fragment;

    public BillingAddressCallback(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.reset();
        }
    }
}
