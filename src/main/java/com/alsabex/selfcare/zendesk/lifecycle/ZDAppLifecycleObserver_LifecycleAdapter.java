/*
 * Forwards lifecycle events to ZDAppLifecycleObserver under the androidx GeneratedAdapter
 * contract: onMoveToForeground runs on ON_RESUME and onMoveToBackground on ON_STOP, so a pause
 * that never reaches stop triggers neither call.
 */
package com.alsabex.selfcare.zendesk.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link ZDAppLifecycleObserver}.
 */
public class ZDAppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final ZDAppLifecycleObserver mReceiver;

    public ZDAppLifecycleObserver_LifecycleAdapter(ZDAppLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method is bound to every event, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // A logger admits each method name once; without one the call always runs.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            // Returning keeps ON_RESUME from reaching the ON_STOP check.
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
        }
    }
}
