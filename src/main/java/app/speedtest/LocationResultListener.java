package app.speedtest;

import android.location.Location;

import api.ApiResult;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import app.event.EventDispatcher;
import views.AccountView;

/**
 * Each method casts receiver to a different type, so only the method matching how the instance was
 * built may be called.
 */
public final class LocationResultListener implements es.e_2, EventDispatcher.Listener, es.f_2 {

    public final Object receiver;

    public LocationResultListener(Object obj) {
        this.receiver = obj;
    }

    @Override
    public final void onDataLoaded(Object obj) {
        ((AccountView) obj).showPopup((ApiResult) this.receiver, null);
    }

    @Override
    public final void c(Object obj) {
        AsyncLocationManager asyncLocationManager = (AsyncLocationManager) this.receiver;
        Location location = (Location) obj;
        d0.d.j(asyncLocationManager, "this$0");
        // A null last-known location keeps the previously stored lastLocation.
        if (location != null) {
            asyncLocationManager.lastLocation = location;
            n30.a_2.d("AsyncLocationManager").a("last known location found lat " + location.getLatitude() + " lng " + location.getLongitude(), new Object[0]);
        }
    }

    @Override
    public final es.g_2 e(Object obj) {
        zv.f_2 remoteConfig = (zv.f_2) this.receiver;
        es.g_2<com.google.firebase.remoteconfig.internal.b_2> firstTask = remoteConfig.c.b();
        es.g_2<com.google.firebase.remoteconfig.internal.b_2> secondTask = remoteConfig.d.b();
        return es.j_2.g(firstTask, secondTask).i(remoteConfig.b, new fq.a_2(remoteConfig, firstTask, secondTask));
    }
}
