/*
 * Watches focus on the controller's postal code input and, when it loses focus, fills city and
 * district from the geocoder.
 */
package app.profile;

import android.view.View;

import java.util.Map;

public final class EmailFieldFocusListener implements View.OnFocusChangeListener {

    public final AddressFormController controller;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressFormController addressFormController = this.controller;
        // The raw text is used untrimmed, so " 12345" with a leading space matches no key.
        String postalCode = addressFormController.postalInput.getText().toString();
        // A known postal code fills in city and district once the field loses focus
        if (!hasFocus && ((Map) addressFormController.geocoder.addressesByPostalCode).containsKey(postalCode)) {
            addressFormController.selectCity(postalCode);
        }
    }

    public EmailFieldFocusListener(AddressFormController addressFormController) {
        this.controller = addressFormController;
    }
}
