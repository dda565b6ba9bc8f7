/*
 * Forwards lifecycle events to SettingsViewModel under the androidx GeneratedAdapter contract,
 * calling onRefreshData on every ON_START, so each return from a stop refreshes again.
 */
package com.alsabex.selfcare.v2.settings.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link SettingsViewModel}.
 */
public class SettingsViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final SettingsViewModel mReceiver;

    public SettingsViewModel_LifecycleAdapter(SettingsViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing is bound to every event, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call always runs; with one, approveCall admits each method name
            // once.
            if (!hasLogger || logger.approveCall("onRefreshData", 1)) {
                mReceiver.onRefreshData();
            }
        }
    }
}
