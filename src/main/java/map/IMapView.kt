package map

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A map view as the event screen uses it: the map calls of app.map.MapView, following the
 * screen's lifecycle as a DefaultLifecycleObserver.
 */
interface IMapView : app.map.MapView, DefaultLifecycleObserver
