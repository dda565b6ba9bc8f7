/*
 * Forwards lifecycle events to TelcoShopViewModel under the androidx GeneratedAdapter contract,
 * calling getData at ON_CREATE; no other event triggers anything.
 */
package com.alsabex.selfcare.v2.shop.quiltshop.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link TelcoShopViewModel}.
 */
public class TelcoShopViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final TelcoShopViewModel mReceiver;

    public TelcoShopViewModel_LifecycleAdapter(TelcoShopViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method is bound to every event, so the onAny pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger, approveCall admits each method name once, so a shared logger blocks a
            // repeat getData.
            if (!hasLogger || logger.approveCall("getData", 1)) {
                mReceiver.getData();
            }
        }
    }
}
