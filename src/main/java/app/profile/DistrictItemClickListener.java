package app.profile;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Picking a district fills the postal code and moves on to the street address.
 */
public final class DistrictItemClickListener implements AdapterView.OnItemClickListener {

    public final AddressFormController controller;

    public final String city;

    public final List districts;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AddressFormController addressFormController = this.controller;
        String city = this.city;
        List list = this.districts;
        // position indexes the rows currently shown by the district adapter, so the item is read
        // from the adapter to get the row that was tapped.
        addressFormController.fillPostalCode(city, (String) adapterView.getItemAtPosition(position));
        view.clearFocus();
        addressFormController.addressInput.requestFocus();
    }

    public DistrictItemClickListener(AddressFormController addressFormController, String city, List list) {
        this.controller = addressFormController;
        this.city = city;
        this.districts = list;
    }
}
