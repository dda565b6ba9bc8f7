package app.speedtest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import api.ApiResult;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager$fetchCurrentLocation$3$1;
import com.alsabex.selfcare.data.model.DashboardDataModel;
import com.google.android.gms.location.LocationRequest;

import app.event.EventDispatcher;
import views.AccountView;

import java.util.Objects;

import l20.s_2;

import nr.t_2;

import xq.i2_2;
import xq.m_2;
import xq.r1_2;
import xq.s1_2;
import xq.t1;
import xq.u1_2;
import xq.v1_2;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The meaning of receiver and argument depends on the role. For onDataLoaded they are an ApiResult
 * and a DashboardDataModel. For c they are an AsyncLocationManager and its delayed job.
 */
public final class LocationFetchTask implements com.google.android.gms.tasks.OnSuccessListener, EventDispatcher.Listener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {

    public final Object receiver;
    public final Object argument;

    public LocationFetchTask(Object obj, Object obj2) {
        this.receiver = obj;
        this.argument = obj2;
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
                bottomNav.setPendingArguments(null);
                ((com.alsabex.selfcare.v2.main.menu.view.BottomNav.MenuClickListener) this.receiver).onMenuItemSelected(menu, args);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onEvent(Object obj) {
        ((AccountView) obj).showDashboard((ApiResult) this.receiver, (DashboardDataModel) this.argument);
    }

    @Override
    public final void onSuccess(Object obj) {
        AsyncLocationManager asyncLocationManager = (AsyncLocationManager) this.receiver;
        s_2 delayedJob = (s_2) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncLocationManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delayedJob, "$delayedJob");
        AsyncLocationManager$fetchCurrentLocation$3$1 callback = new AsyncLocationManager$fetchCurrentLocation$3$1(delayedJob, asyncLocationManager);
        // The callback is stored before the client check, so it stays set even when the method
        // throws below.
        asyncLocationManager.locationCallback = callback;
        tr.a_2 client = asyncLocationManager.fusedLocationClient;
        // A null client ends the call with an exception, and no location updates are registered.
        if (client == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            throw null;
        }
        LocationRequest locationRequest = asyncLocationManager.locationRequest;
        t_2 request = new t_2(locationRequest, t_2.C, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        // This must run on a thread with a Looper. The listener holder is bound to this thread's
        // Looper, so location callbacks arrive on it.
        Preconditions.checkState(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
        Looper looper = Looper.myLooper();
        String simpleName = com.google.android.gms.location.LocationCallback.class.getSimpleName();
        Preconditions.checkNotNull(looper, "Looper must not be null");
        com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> listenerHolder = new com.google.android.gms.common.api.internal.ListenerHolder<>(looper, callback, simpleName);
        tr.j_2 unregisterMethod = new tr.j_2(client, listenerHolder);
        tr.i_2 registerMethod = new tr.i_2(client, unregisterMethod, callback, null, request, listenerHolder);
        m_2 registration = new m_2<>();
        registration.a = registerMethod;
        registration.b = unregisterMethod;
        registration.c = listenerHolder;
        registration.d = 2436;
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey = listenerHolder.c;
        Preconditions.checkNotNull(listenerKey, "Key must not be null");
        com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> holder = registration.c;
        int methodKey = registration.d;
        u1_2 registerCall = new u1_2(registration, holder, null, true, methodKey);
        v1_2 unregisterCall = new v1_2(registration, listenerKey);
        t1 noOp = t1.r;
        Preconditions.checkNotNull(holder.c, "Listener has already been released.");
        com.google.android.gms.common.api.internal.GoogleApiManager apiManager = client.i;
        Objects.requireNonNull(apiManager);
        com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
        apiManager.f(taskSource, methodKey, client);
        i2_2 apiCall = new i2_2(new s1_2(registerCall, unregisterCall, noOp), taskSource);
        Handler handler = apiManager.E;
        // The registration is queued on the manager's Handler. It runs asynchronously, and c
        // returns before the callback is actually registered.
        handler.sendMessage(handler.obtainMessage(8, new r1_2(apiCall, apiManager.z.get(), client)));
    }
}
