package com.alsabex.selfcare.core.di;

import androidx.appcompat.widget.m_2;

import es.c_2;
import es.g_2;

import flags.FeatureFlagStore;

import n30.a_2;

import org.koin.core.scope.Scope;

/**
 * Completion callback of the remote config fetch; logs a failure and then refreshes the feature flags.
 */
public final class RemoteConfigActivator implements c_2 {

    public final Scope scope;

    @Override
    public final void a(g_2 task) {
        // This only logs; the flag refresh below runs on every completion, whatever the task
        // result.
        if (!task.o()) {
            a_2.c.a("FirebaseRemoteConfig: Fetching & Activating firebase configs have failed");
        }
        ((FeatureFlagStore) m_2.d(scope)).refresh();
    }

    public RemoteConfigActivator(Scope scope) {
        this.scope = scope;
    }
}
