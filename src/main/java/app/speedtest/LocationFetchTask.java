/*
 * Bundles three unrelated callback roles, each of which reads the receiver and argument fields as
 * different types. In the bottom-bar role it finds the menu entry matching the tapped item and
 * passes it, with any pending arguments, to a click listener. In the event role it shows a
 * dashboard on an AccountView. In the Play services success role it builds a location callback
 * around a coroutine job and starts location updates through the manager's fused client.
 */
package app.speedtest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import api.ApiResult;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import com.alsabex.selfcare.data.model.DashboardDataModel;
import com.google.android.gms.location.LocationRequest;

import app.event.EventDispatcher;
import views.AccountView;

import java.util.Objects;


import com.google.android.gms.common.internal.Preconditions;

public final class LocationFetchTask implements com.google.android.gms.tasks.OnSuccessListener, EventDispatcher.Listener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {

    public final Object receiver;
    public final Object argument;

    public LocationFetchTask(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Bottom-menu role (receiver the MenuClickListener, argument the BottomNav): hands the tapped
     * item and the bar's pending arguments to the listener.
     */
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        com.alsabex.selfcare.v2.main.menu.view.BottomNav bottomNav = (com.alsabex.selfcare.v2.main.menu.view.BottomNav) this.argument;
        for (com.alsabex.selfcare.v2.main.menu.view.BottomNav.BottomMenu menu : bottomNav.getMenuItems()) {
            if (menu.getItemId() == item.getItemId()) {
                Bundle args = bottomNav.getPendingArguments();
                // Pending arguments are cleared before dispatch, so each Bundle goes to one
                // selection only.
                bottomNav.setPendingArguments(null);
                ((com.alsabex.selfcare.v2.main.menu.view.BottomNav.MenuClickListener) this.receiver).onMenuItemSelected(menu, args);
                return true;
            }
        }
        // Returns false when no menu entry has the tapped id, so the selection is not handled.
        return false;
    }

    /**
     * The receiver must be an ApiResult and the argument a DashboardDataModel, and the dispatched
     * object must be an AccountView.
     */
    @Override
    public final void onEvent(Object obj) {
        ((AccountView) obj).showDashboard((ApiResult) this.receiver, (DashboardDataModel) this.argument);
    }

    @Override
    public final void onSuccess(Object obj) {
        AsyncLocationManager asyncLocationManager = (AsyncLocationManager) this.receiver;
        kotlinx.coroutines.Job delayedJob = (kotlinx.coroutines.Job) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncLocationManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delayedJob, "$delayedJob");
        com.google.android.gms.location.LocationCallback callback = asyncLocationManager.newLocationCallback(delayedJob);
        // The callback is stored on the manager before updates are requested, so the manager holds
        // the callback that will receive them.
        asyncLocationManager.locationCallback = callback;
        com.google.android.gms.location.FusedLocationProviderClient client = asyncLocationManager.fusedLocationClient;
        // fusedLocationClient is a late-initialised property, so it must be set before this
        // success callback fires, or the access check throws.
        if (client == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            throw null;
        }
        LocationRequest locationRequest = asyncLocationManager.locationRequest;
        // Updates are delivered on this thread's Looper.
        client.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
    }
}
