/*
 * Forwards lifecycle events to BonusViewModel under the androidx GeneratedAdapter contract,
 * calling getBonusList on ON_CREATE and ignoring every other event.
 */
package com.alsabex.selfcare.v2.bonus.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link BonusViewModel}.
 */
public class BonusViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final BonusViewModel mReceiver;

    public BonusViewModel_LifecycleAdapter(BonusViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass serves methods bound to every event; none are bound here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A logger admits each method name once, so a shared logger blocks repeat calls;
            // without one the call always runs.
            if (!hasLogger || logger.approveCall("getBonusList", 1)) {
                mReceiver.getBonusList();
            }
        }
    }
}
