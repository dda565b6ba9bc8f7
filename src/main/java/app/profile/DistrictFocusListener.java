/*
 * Handles focus on the district field for one city. Gaining focus opens the district dropdown and
 * clears focus from the other fields, while losing it fills the postal code for the typed
 * district.
 */
package app.profile;

import android.view.View;

import app.dashboard5.ViewUtils;

public final class DistrictFocusListener implements View.OnFocusChangeListener {

    public final AddressFormController controller;

    public final String city;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressFormController addressFormController = this.controller;
        String city = this.city;
        if (hasFocus) {
            addressFormController.districtInput.showDropDown();
            addressFormController.postalInput.clearFocus();
            addressFormController.cityInput.clearFocus();
            addressFormController.addressInput.clearFocus();
            ViewUtils.hideKeyboard(addressFormController.districtInput);
            return;
        }
        // The typed text must equal a locality exactly; for example, a difference in case finds no
        // match and leaves the postal code as it is.
        addressFormController.fillPostalCode(city, addressFormController.districtInput.getText().toString());
    }

    public DistrictFocusListener(AddressFormController addressFormController, String city) {
        this.controller = addressFormController;
        this.city = city;
    }
}
