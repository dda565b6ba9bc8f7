/*
 * Reacts to focus changes on the city field. Both gaining and losing focus rebuild the district
 * list from the current city text, and gaining focus also opens the dropdown and clears focus from
 * the other fields.
 */
package app.profile;

import android.view.View;

import app.dashboard5.ViewUtils;

public final class CityFocusListener implements View.OnFocusChangeListener {

    public final AddressFormController controller;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressFormController addressFormController = this.controller;
        addressFormController.populateDistricts(addressFormController.cityInput.getText().toString());
        if (hasFocus) {
            addressFormController.cityInput.showDropDown();
            addressFormController.postalInput.clearFocus();
            addressFormController.addressInput.clearFocus();
            addressFormController.districtInput.clearFocus();
            // Hides the soft keyboard while the city dropdown is open.
            ViewUtils.hideKeyboard(addressFormController.cityInput);
        }
    }

    public CityFocusListener(AddressFormController addressFormController) {
        this.controller = addressFormController;
    }
}
