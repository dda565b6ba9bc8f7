/*
 * Stores the latest location fix on the speed test view model as a SpeedTestLocation holding its
 * latitude and longitude.
 */
package app.speedtest3

import com.alsabex.selfcare.core.controller.network.AsyncLocationManager
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment

class SpeedTestLocationListener(private val fragment: SpeedTestFragment) : AsyncLocationManager.LocationUpdateListener {
    override fun onLocationUpdate(locationAddress: AsyncLocationManager.LocationAddress?) {

        // A null address or a null latLng leaves the previous location in place; the other two
        // SpeedTestLocation fields are passed as null.
        if (locationAddress != null) {
            val latLng = locationAddress.latLng
            if (latLng != null) {
                val viewModel = fragment.viewModel
                viewModel.location =
                        NetworkDiagnosisResults.SpeedTestLocation(null, latLng.latitude, latLng.longitude, null)
            }
        }
    }
}
