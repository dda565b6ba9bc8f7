/*
 * A retry casts the delegate to ProfileFragment, then calls refreshProfile(false) and
 * loadInsuranceData on it; a delegate of any other type fails with ClassCastException.
 */
package app.callbacks5;

import android.os.Bundle;

import com.alsabex.selfcare.ui.fragment.ProfileFragment;

import cards.CardViewHolder;

// Forwards each callback to the wrapped object.
public final class FragmentCallbacks implements CardViewHolder.RetryListener {
    public final Object delegate;

    public FragmentCallbacks(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onRetry() {
        ((ProfileFragment) delegate).refreshProfile(false);
        ((ProfileFragment) delegate).loadInsuranceData();
    }
}
