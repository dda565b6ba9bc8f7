package map

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A map view as the event screen uses it: it follows the screen's lifecycle, takes the saved
 * state, and shows or hides itself.
 */
interface IMapView : DefaultLifecycleObserver {
    fun setBundle(bundle: Bundle?)
    fun clearMarkers()
    fun setMapVisibility(visibility: Int)
    fun initMap()
    fun onStartMap()
}
