/*
 * RxJava Action that switches the billing address form to its input state: the input layout
 * becomes visible and the progress and error layouts are hidden. The fragment's binding must be
 * set when it runs.
 */
package app.callbacks5;

import android.view.View;
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;

import app.profile.AddressFormController;
import io.reactivex.functions.Action;

public final class ShowContentRunnable implements Action {
    public final BillingAddressFragment fragment;

    public ShowContentRunnable(BillingAddressFragment billingAddressFragment) {
        this.fragment = billingAddressFragment;
    }

    @Override
    public final void run() {
        AddressFormController addressFormController = this.fragment.binding;
        addressFormController.inputLayout.setVisibility(View.VISIBLE);
        addressFormController.progressLayout.setVisibility(View.GONE);
        addressFormController.errorLayout.setVisibility(View.GONE);
    }
}
