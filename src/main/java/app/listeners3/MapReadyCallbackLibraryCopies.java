package app.listeners3;

import android.os.RemoteException;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.RuntimeRemoteException;

// Copy of the Maps SDK's GoogleMap.getUiSettings() and UiSettings setter bodies inlined into MapReadyCallback by the
// shrinker; they use private SDK fields, so they cannot compile; MapReadyCallback calls the public methods instead.
final class MapReadyCallbackLibraryCopies {
  public final void onMapReady(com.google.android.gms.maps.GoogleMap map) {
    UiSettings uiSettings;
    try {
      if (map.b == null)
        map.b = new UiSettings(map.a.P()); 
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
