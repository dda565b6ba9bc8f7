/*
 * Declares the operations a screen uses to drive a map. As a LifecycleObserver, an implementation
 * added to a Lifecycle gets onPauseMapView and onResumeMapView on pause and resume events; the
 * other methods are called directly.
 */
package app.map

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface MapView : LifecycleObserver {

    fun initMap()
    fun setBundle(bundle: Bundle?)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseMapView()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeMapView()

    fun setMapVisibility(visibility: Int)
    fun moveCamera(latitude: Double, longitude: Double)
    fun addMarker(locationName: String, latitude: Double, longitude: Double)
    fun onStartMap()
    fun clearMarkers()
}
