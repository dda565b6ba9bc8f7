/*
 * Handles the keyboard action on the street address field. The done action makes the billing
 * address fragment validate and save, then disables its save menu item, and the event is consumed.
 */
package app.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;

public final class AddressEditorActionListener implements TextView.OnEditorActionListener {

    public final AddressFormController controller;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AddressFormController addressFormController = this.controller;
        // Any other action returns false and keeps default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The controller's listener must be a BillingAddressFragment here; any other
        // AddressListener would throw ClassCastException when done is pressed.
        BillingAddressFragment billingAddressFragment = (BillingAddressFragment) addressFormController.listener;
        billingAddressFragment.validateAndSave();
        billingAddressFragment.disableSaveMenuItem();
        return true;
    }

    public AddressEditorActionListener(AddressFormController addressFormController) {
        this.controller = addressFormController;
    }
}
