package datasource;

import android.os.Handler;

import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard.callback2.DataCallbacks;
import events.InternalEventController;

/**
 * The support screen's registrations on the app's event hub: contact data (DataCallbacks) and
 * support-ticket results (DashboardCallbacks).
 */
public final class SupportDataSource {
    public final InternalEventController events;

    public SupportDataSource(InternalEventController events) {
        this.events = events;
    }

    /** Contact data arrives on {@code handler}'s thread. */
    public void addDataListener(DataCallbacks listener, Handler handler) {
        events.getDataDispatcher().addListener(listener, handler);
    }

    public void removeDataListener(DataCallbacks listener) {
        events.getDataDispatcher().removeListener(listener);
    }

    public void addTicketsListener(DashboardCallbacks listener) {
        events.getCallbackDispatcher().addListener(listener, null);
    }

    public void removeTicketsListener(DashboardCallbacks listener) {
        events.getCallbackDispatcher().removeListener(listener);
    }
}
