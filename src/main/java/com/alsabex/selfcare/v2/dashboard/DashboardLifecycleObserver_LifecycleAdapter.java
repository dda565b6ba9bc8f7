/*
 * Forwards lifecycle events to DashboardLifecycleObserver under the androidx GeneratedAdapter
 * contract, calling register on ON_START and unregister on ON_STOP; other events do nothing.
 */
package com.alsabex.selfcare.v2.dashboard;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link DashboardLifecycleObserver}.
 */
public class DashboardLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final DashboardLifecycleObserver mReceiver;

    public DashboardLifecycleObserver_LifecycleAdapter(DashboardLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass serves methods bound to every event; none are bound here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, approveCall admits each method name once, stopping a
            // duplicate call through a shared logger.
            if (!hasLogger || logger.approveCall("register", 1)) {
                mReceiver.register();
            }
            // Returning here keeps ON_START from reaching the ON_STOP check.
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                mReceiver.unregister();
            }
        }
    }
}
