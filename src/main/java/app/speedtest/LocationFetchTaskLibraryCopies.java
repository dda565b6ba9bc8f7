/*
 * Registers a LocationCallback: it requires a Looper on the calling thread, wraps the callback in
 * a ListenerHolder bound to that looper, builds register and unregister objects around the client
 * and holder, stores them in one registration, and posts the resulting call to the API manager's
 * handler, so the registration runs on that handler's thread.
 */
package app.speedtest;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import nr.t_2;

import xq.i2_2;
import xq.m_2;
import xq.r1_2;
import xq.s1_2;
import xq.t1;
import xq.u1_2;
import xq.v1_2;

import com.google.android.gms.common.internal.Preconditions;

// Copy of play-services-location requestLocationUpdates() internals inlined into LocationFetchTask.onSuccess by the
// shrinker; they use package-private/internal library members, so they cannot compile; the app calls the public API.
final class LocationFetchTaskLibraryCopies {
    public final void onSuccess(Object obj) {
        t_2 request = new t_2(locationRequest, t_2.C, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        // Throws IllegalStateException on a thread that never called Looper.prepare(), such as a
        // plain worker thread; the holder needs a looper to deliver callbacks on.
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
        // The key is passed to the unregister call built below, so a null key stops everything
        // here with NullPointerException.
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey = listenerHolder.c;
        Preconditions.checkNotNull(listenerKey, "Key must not be null");
        com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> holder = registration.c;
        int methodKey = registration.d;
        u1_2 registerCall = new u1_2(registration, holder, null, true, methodKey);
        v1_2 unregisterCall = new v1_2(registration, listenerKey);
        t1 noOp = t1.r;
        Preconditions.checkNotNull(holder.c, "Listener has already been released.");
        com.google.android.gms.common.api.internal.GoogleApiManager apiManager = client.i;
        // A client without an API manager fails here with NullPointerException, before a task is
        // made or a message is sent.
        Objects.requireNonNull(apiManager);
        com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
        apiManager.f(taskSource, methodKey, client);
        i2_2 apiCall = new i2_2(new s1_2(registerCall, unregisterCall, noOp), taskSource);
        Handler handler = apiManager.E;
        // Posting rather than calling moves the work to the handler's thread; the message also
        // carries the client and a value read from the manager at posting time.
        handler.sendMessage(handler.obtainMessage(8, new r1_2(apiCall, apiManager.z.get(), client)));
    }
}
