/*
 * Receives the location result from the location manager and passes it on to the view model. A
 * missing address or missing coordinates clears locationName. Otherwise the coordinates become a
 * display name, which is sent with the accuracy through updateLocation.
 */
package app.diagnosis.observer;

import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import viewmodel.ReportNetworkIssuesViewModel;

/**
 * The running speed test's location lookup: hands the found coordinates to the view model, or
 * clears its location name when none was found.
 */
public final class LocationObserver implements AsyncLocationManager.LocationUpdateListener {
    public final NetworkDiagnosisFragment fragment;
    public final ReportNetworkIssuesViewModel viewModel;

    public LocationObserver(NetworkDiagnosisFragment fragment, ReportNetworkIssuesViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onLocationUpdate(AsyncLocationManager.LocationAddress locationAddress) {
        // A null address and an address without coordinates both take the same clearing branch.
        LatLng latLng = locationAddress != null ? locationAddress.getLatLng() : null;
        if (latLng == null) {
            // Returning here keeps updateLocation from being called without coordinates.
            viewModel.getLocationName().setValue(null);
            return;
        }
        // Four decimals in the device locale, so 1.352083, 103.819836 becomes "1.3521, 103.8198".
        // In locales with a comma decimal separator the digits use commas too.
        String name = String.format(Locale.getDefault(), "%.4f, %.4f", latLng.latitude, latLng.longitude);
        viewModel.updateLocation(new NetworkDiagnosisResults.SpeedTestLocation(
                name, latLng.latitude, latLng.longitude, locationAddress.getAccuracy()));
    }
}
