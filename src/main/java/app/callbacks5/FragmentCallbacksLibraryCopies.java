package app.callbacks5;

import android.os.Bundle;

import au.EventLoggerProxy;
import cu.EventLogger;
import ou.NativeComponentHolder;
import pv.DeferredValue;
import pv.ValueProvider;
import wt.NativeComponent;
import zu.EventSource;

// Copies of Firebase analytics-connector and deferred-component callbacks merged into FragmentCallbacks by the shrinker;
// they use obfuscated library types that cannot compile here; the app only uses FragmentCallbacks as a retry listener.
final class FragmentCallbacksLibraryCopies implements EventLogger, DeferredValue.Handler, EventSource.Listener {
    public Object delegate;

    @Override
    public void logEvent(String eventName, Bundle bundle) {
        ((EventLoggerProxy) delegate).logger.logEvent(eventName, bundle);
    }

    @Override
    public void onAvailable(ValueProvider provider) {
        ((NativeComponentHolder) delegate).component.set((NativeComponent) provider.get());
    }
}
