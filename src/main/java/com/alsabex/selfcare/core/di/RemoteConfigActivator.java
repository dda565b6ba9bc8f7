package com.alsabex.selfcare.core.di;

import androidx.appcompat.widget.m_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import flags.FeatureFlagStore;

import timber.log.Timber;

import org.koin.core.scope.Scope;

/**
 * Completion callback of the remote config fetch; logs a failure and then refreshes the feature flags.
 */
public final class RemoteConfigActivator implements OnCompleteListener {

    public final Scope scope;

    @Override
    public final void onComplete(Task task) {
        // This only logs; the flag refresh below runs on every completion, whatever the task
        // result.
        if (!task.isSuccessful()) {
            Timber.d("FirebaseRemoteConfig: Fetching & Activating firebase configs have failed");
        }
        ((FeatureFlagStore) m_2.featureFlagStore(scope)).refresh();
    }

    public RemoteConfigActivator(Scope scope) {
        this.scope = scope;
    }
}
