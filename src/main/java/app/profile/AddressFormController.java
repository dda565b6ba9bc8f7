/*
 * Drives the billing address form: postal code, city, district and street fields backed by an
 * AddressGeocoder's lookup maps. The city dropdown lists the geocoder's city keys, sorted.
 * Choosing or leaving a city rebuilds the district dropdown for that city, leaving a district
 * fills the postal code, and leaving a known postal code fills city and district through
 * selectCity. The listener classes in this package call back into this controller's public fields
 * and methods, and buildAddressModel reads the trimmed field text for saving.
 */
package app.profile;

import android.location.Address;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.alsabex.api.model.account.AddressModel;
import com.alsabex.selfcare.tw.R;

import geo.AddressGeocoder;
import app.discover.listeners.SearchEditorActionListener;
import app.dashboard5.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AddressFormController {
    public final View root;
    public AddressListener listener;
    public AddressGeocoder geocoder;
    public EditText postalInput;
    public AutoCompleteTextView cityInput;
    public AutoCompleteTextView districtInput;
    public EditText addressInput;
    public View inputLayout;
    public View progressLayout;
    public View errorLayout;

    public interface AddressListener {
    }

    public AddressFormController(View root, AddressListener listener) {
        this.root = root;
        this.listener = listener;
        this.geocoder = new AddressGeocoder(root.getContext().getApplicationContext());
        this.postalInput = (EditText) root.findViewById(R.id.input_postal);
        this.cityInput = (AutoCompleteTextView) root.findViewById(R.id.input_city);
        this.districtInput = (AutoCompleteTextView) root.findViewById(R.id.input_district);
        this.addressInput = (EditText) root.findViewById(R.id.input_address);
        // When the postal field loses focus holding a known code, its listener fills city and
        // district through selectCity.
        this.postalInput.setOnFocusChangeListener(new EmailFieldFocusListener(this));
        this.postalInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        // City suggestions are the geocoder's city-name keys in natural String order; for example,
        // keys {B, A} show as A, B.
        ArrayList arrayList = new ArrayList(((Map) this.geocoder.addressesByCity).keySet());
        Collections.sort(arrayList);
        ArrayAdapter arrayAdapter = new ArrayAdapter(root.getContext(), android.R.layout.simple_dropdown_item_1line, arrayList);
        this.cityInput.setAdapter(arrayAdapter);
        this.cityInput.setOnFocusChangeListener(new CityFocusListener(this));
        this.cityInput.setOnItemClickListener(new CityItemClickListener(this));
        // An empty name makes populateDistricts do nothing, so the district field has no adapter
        // or listeners until a known city is entered.
        populateDistricts("");
        this.addressInput.setOnEditorActionListener(new AddressEditorActionListener(this));
        this.inputLayout = root.findViewById(R.id.input_layout);
        this.progressLayout = root.findViewById(R.id.progress_layout);
        this.errorLayout = root.findViewById(R.id.error_layout);
    }

    /**
     * Each field is trimmed before use, so a postal input of " 12345 " is stored as "12345"; the
     * other constructor arguments are fixed null or false values.
     */
    public AddressModel buildAddressModel() {
        String trim = this.postalInput.getText().toString().trim();
        String trim2 = this.districtInput.getText().toString().trim();
        String trim3 = this.cityInput.getText().toString().trim();
        String trim4 = this.addressInput.getText().toString().trim();
        return new AddressModel(trim4, null, null, null, trim3, trim2, trim, null, null, null, false, false);
    }

    public final void populateDistricts(String cityName) {
        // An empty or unknown city leaves in place the district adapter and listeners from the
        // last known city.
        if (!cityName.isEmpty() && ((Map) this.geocoder.addressesByCity).containsKey(cityName)) {
            ArrayList arrayList = new ArrayList();
            for (Address address : (List<Address>) ((Map) this.geocoder.addressesByCity).get(cityName)) {
                arrayList.add(address.getLocality());
            }
            Collections.sort(arrayList);
            this.districtInput.setAdapter(new ArrayAdapter(this.root.getContext(), android.R.layout.simple_dropdown_item_1line, arrayList));
            // The new listeners capture this city name, so later postal code fills search that
            // city's list.
            this.districtInput.setOnFocusChangeListener(new DistrictFocusListener(this, cityName));
            this.districtInput.setOnItemClickListener(new DistrictItemClickListener(this, cityName, arrayList));
        }
    }

    /**
     * Input, progress and error layouts are shown one at a time; this picks progress and closes
     * the keyboard first.
     */
    public void showProgress() {
        ViewUtils.hideKeyboard(this.root);
        this.inputLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
    }

    /**
     * The argument is a postal code, looked up in addressesByPostalCode; an unknown code changes
     * nothing.
     */
    public final void selectCity(String value) {
        Address address = (Address) ((Map) this.geocoder.addressesByPostalCode).get(value);
        if (address != null) {
            this.cityInput.setText(address.getAdminArea());
            // Districts are rebuilt before the district text is set, so the dropdown matches the
            // new city.
            populateDistricts(address.getAdminArea());
            this.districtInput.setText(address.getLocality());
            this.cityInput.clearFocus();
            this.cityInput.dismissDropDown();
            this.districtInput.clearFocus();
            this.districtInput.dismissDropDown();
            this.addressInput.requestFocus();
        }
    }

    /**
     * Every matching locality writes its postal code, so when localities repeat, the last match in
     * the list wins.
     */
    public final void fillPostalCode(String city, String district) {
        for (Address next : (List<Address>) ((Map) this.geocoder.addressesByCity).get(city)) {
            if (next.getLocality().equals(district)) {
                this.postalInput.setText(next.getPostalCode());
            }
        }
    }

    /**
     * Whitespace-only text counts as empty, and the empty field takes focus so the user sees which
     * one failed.
     */
    public final boolean validateNotEmpty(EditText field) {
        if (field.getText().toString().trim().length() != 0) {
            return true;
        }
        field.requestFocus();
        return false;
    }

    /** Shows the inputs again, hiding the progress and error layouts. */
    public void reset() {
        this.inputLayout.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
    }
}
