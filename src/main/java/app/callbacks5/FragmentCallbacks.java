package app.callbacks5;

import android.os.Bundle;

import com.alsabex.selfcare.ui.fragment.ProfileFragment;

import au.EventLoggerProxy;
import cu.EventLogger;
import ou.NativeComponentHolder;
import pv.DeferredValue;
import pv.ValueProvider;
import wt.NativeComponent;
import cards.CardViewHolder;
import zu.EventSource;

// Forwards each callback to the wrapped object.
public final class FragmentCallbacks implements CardViewHolder.RetryListener, EventLogger, DeferredValue.Handler, EventSource.Listener {
    /**
     * The delegate's type depends on the method called: EventLoggerProxy for logEvent,
     * ProfileFragment for onRetry, NativeComponentHolder for onAvailable. A mismatch throws
     * ClassCastException.
     */
    public final Object delegate;

    public FragmentCallbacks(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logEvent(String eventName, Bundle bundle) {
        ((EventLoggerProxy) delegate).logger.logEvent(eventName, bundle);
    }

    /**
     * Retry reloads both the profile and the insurance data.
     */
    @Override
    public void onRetry() {
        ((ProfileFragment) delegate).refreshProfile(false);
        ((ProfileFragment) delegate).loadInsuranceData();
    }

    @Override
    public void onAvailable(ValueProvider provider) {
        ((NativeComponentHolder) delegate).component.set((NativeComponent) provider.get());
    }
}
