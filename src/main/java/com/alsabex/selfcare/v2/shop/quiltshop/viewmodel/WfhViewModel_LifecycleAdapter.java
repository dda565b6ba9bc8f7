/*
 * Forwards lifecycle events to WfhViewModel under the androidx GeneratedAdapter contract, calling
 * getData at ON_CREATE and ignoring every other event.
 */
package com.alsabex.selfcare.v2.shop.quiltshop.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link WfhViewModel}.
 */
public class WfhViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final WfhViewModel mReceiver;

    public WfhViewModel_LifecycleAdapter(WfhViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is for methods bound to every event; there are none here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger the call always runs; a logger admits each method name once.
            if (!hasLogger || logger.approveCall("getData", 1)) {
                mReceiver.getData();
            }
        }
    }
}
