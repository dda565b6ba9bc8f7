/*
 * Runs when the Google map has finished loading: it stores the map on the owning MapViewImpl and
 * then turns off the map toolbar.
 */
package app.listeners3;

import android.os.RemoteException;

import com.alsabex.selfcare.data.map.MapViewImpl;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.UiSettings;

public final class MapReadyCallback implements com.google.android.gms.maps.OnMapReadyCallback {
  public final MapViewImpl mapView;
  
  public MapReadyCallback(MapViewImpl mapView) {
    this.mapView = mapView;
  }
  
  @Override
  public final void onMapReady(com.google.android.gms.maps.GoogleMap map) {
    MapViewImpl this$0 = this.mapView;
    int initFlag = MapViewImpl.INIT_FLAG;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The map is stored before its settings are touched, so the view keeps it even when
    // getUiSettings returns null.
    this$0.googleMap = map;
    // The UI settings are created lazily on first access.
    UiSettings uiSettings = map.getUiSettings();
    if (uiSettings != null)
      uiSettings.setMapToolbarEnabled(false);
  }
}
