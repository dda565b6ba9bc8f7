/*
 * Serves three callback roles on one receiver. As an event listener it shows a popup on an
 * AccountView. As a location success callback it caches a non-null last known location on an
 * AsyncLocationManager. As a continuation it activates a FirebaseRemoteConfig.
 */
package app.speedtest;

import android.location.Location;

import api.ApiResult;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import app.event.EventDispatcher;
import views.AccountView;

public final class LocationResultListener implements com.google.android.gms.tasks.OnSuccessListener, EventDispatcher.Listener, com.google.android.gms.tasks.SuccessContinuation {

    public final Object receiver;

    public LocationResultListener(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onEvent(Object obj) {
        ((AccountView) obj).showPopup((ApiResult) this.receiver, null);
    }

    @Override
    public final void onSuccess(Object obj) {
        AsyncLocationManager asyncLocationManager = (AsyncLocationManager) this.receiver;
        Location location = (Location) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncLocationManager, "this$0");
        // A null location means no fix is known, and the previously cached location is kept.
        if (location != null) {
            asyncLocationManager.lastLocation = location;
            timber.log.Timber.tag("AsyncLocationManager").d("last known location found lat " + location.getLatitude() + " lng " + location.getLongitude(), new Object[0]);
        }
    }

    /**
     * Ignores the previous result and returns the activation task, so any chained step waits for
     * activation to finish.
     */
    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.receiver;
        return remoteConfig.activate();
    }
}
