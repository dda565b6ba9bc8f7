package app.listeners3;

import android.os.RemoteException;

import com.alsabex.selfcare.data.map.MapViewImpl;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import ln.f0_2;

/**
 * Stores the ready map on the view and switches off one UI setting.
 */
public final class MapReadyCallback implements ur.c_2 {
  public final MapViewImpl mapView;
  
  public MapReadyCallback(MapViewImpl mapView) {
    this.mapView = mapView;
  }
  
  @Override
  public final void a(ur.a_2 map) {
    MapViewImpl this$0 = this.mapView;
    int initFlag = MapViewImpl.INIT_FLAG;
    d0.d.j(this$0, "this$0");
    // The map is stored before the settings change, so the view holds it even if that change
    // throws.
    this$0.googleMap = map;
    // The UI settings are created lazily on first access.
    f0_2 uiSettings;
    try {
      if (map.b == null)
        map.b = new f0_2(map.a.P()); 
      uiSettings = map.b;
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    } 
    if (uiSettings != null)
      try {
        ((vr.d)uiSettings.a).R(false);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }  
  }
}
