package geo;

import android.content.Context;
import android.location.Address;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The address lookup tables of the address form: addresses by city and by postal code, read from
 * the bundled raw resource {@code addresses.csv} (lines of postal code, city, district).
 */
public class AddressGeocoder {
    public final Map<String, List<Address>> addressesByCity = new HashMap<>();
    public final Map<String, Address> addressesByPostalCode = new HashMap<>();

    public AddressGeocoder(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(com.alsabex.selfcare.tw.R.raw.addresses), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                if (parts.length < 3) {
                    continue;
                }
                Address address = new Address(Locale.getDefault());
                address.setPostalCode(parts[0].trim());
                address.setAdminArea(parts[1].trim());
                address.setLocality(parts[2].trim());
                List<Address> cityAddresses = addressesByCity.get(address.getAdminArea());
                if (cityAddresses == null) {
                    cityAddresses = new ArrayList<>();
                    addressesByCity.put(address.getAdminArea(), cityAddresses);
                }
                cityAddresses.add(address);
                addressesByPostalCode.put(address.getPostalCode(), address);
            }
        } catch (IOException ignored) {
            // An unreadable list leaves the tables empty: the form then finds no address valid.
        }
    }
}
