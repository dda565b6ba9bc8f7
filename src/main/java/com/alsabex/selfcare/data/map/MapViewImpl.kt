package com.alsabex.selfcare.data.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.listeners3.MapReadyCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import map.IMapView

/**
 * The event location map: a Google MapView that follows its screen's lifecycle and keeps the
 * ready map for marker changes.
 */
class MapViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MapView(context, attrs), IMapView {

    companion object {
        const val INIT_FLAG = 0
    }

    /** Set by MapReadyCallback once the map is ready. */
    @JvmField
    var googleMap: GoogleMap? = null

    override fun setBundle(bundle: Bundle?) {
        onCreate(bundle)
        getMapAsync(MapReadyCallback(this))
    }

    override fun clearMarkers() {
        googleMap?.clear()
    }

    override fun setMapVisibility(visibility: Int) {
        this.visibility = visibility
    }

    /** Called as the screen's view goes: the map view is released so the next view starts afresh. */
    override fun initMap() {
        onDestroy()
        googleMap = null
    }

    /** Called when the system is low on memory. */
    override fun onStartMap() {
        onLowMemory()
    }

    override fun onStart(owner: LifecycleOwner) {
        onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop()
    }

    override fun onPauseMapView() {
        onPause()
    }

    override fun onResumeMapView() {
        onResume()
    }

    override fun moveCamera(latitude: Double, longitude: Double) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
    }

    override fun addMarker(locationName: String, latitude: Double, longitude: Double) {
        googleMap?.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(locationName))
    }
}
