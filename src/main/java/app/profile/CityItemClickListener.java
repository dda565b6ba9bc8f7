/*
 * After a city is picked from the dropdown, moves focus from the tapped row to the district field;
 * the city field's resulting focus loss makes CityFocusListener rebuild the districts.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {

    public final AddressFormController controller;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AddressFormController addressFormController = this.controller;
        view.clearFocus();
        addressFormController.districtInput.requestFocus();
    }

    public CityItemClickListener(AddressFormController addressFormController) {
        this.controller = addressFormController;
    }
}
