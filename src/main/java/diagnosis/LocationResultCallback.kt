package diagnosis

import androidx.fragment.app.Fragment
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import viewmodel.ReportNetworkIssuesViewModel

/** Hands the location found while a diagnosis speed test runs to the diagnosis view model. */
class LocationResultCallback(
    private val fragment: Fragment,
    private val viewModel: ReportNetworkIssuesViewModel
) : AsyncLocationManager.LocationUpdateListener {
    override fun onLocationUpdate(locationAddress: AsyncLocationManager.LocationAddress?) {
        // No address, or a screen already gone, keeps the location the view model holds.
        val latLng = locationAddress?.latLng ?: return
        if (!fragment.isAdded) return
        viewModel.updateLocation(NetworkDiagnosisResults.SpeedTestLocation(null, latLng.latitude, latLng.longitude, null))
    }
}
