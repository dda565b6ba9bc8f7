/*
 * Runs callbacks whose behaviour is picked by switchId against the object kept in target. accept
 * hands its argument, as a Payload, to a KotlinType target. handle reads a Provider's value into a
 * DeferredComponentHolder's component or, for id 2, wires a new AnalyticsListener and its logger
 * into a Holder. showDatePicker uses neither field: it builds a MaterialDatePicker for a date
 * range, sets the month it opens at, and shows it over a UsageLogsFragment with a
 * DateRangeListener attached.
 */
package app.campaigns;

// Copies of Firebase Crashlytics analytics-connector internals merged into CallbackAdapter by the shrinker (its
// Deferred handler and accept's default branch); they use library-internal classes, so they cannot compile.
import android.util.Log;
import components.CrashComponent;
import connectors.AnalyticsConnector;
import crash.AnalyticsListener;
import crash.Holder;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import handlers.EventHandler;
import holders.DeferredComponentHolder;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import measurement.AnalyticsClient;
import payloads.Payload;
import receivers.BufferedEventLogger;
import receivers.EventReceiver;
import types.KotlinType;
import utils.AppUtils;
import com.google.android.material.datepicker.Month;

final class CallbackAdapterLibraryCopies {
    /**
     * Picks the branch in accept and handle; each branch casts target to a different type, so the
     * two fields must be set to match.
     */
    private int switchId;
    private Object target;

    public void accept(Object obj) {
        int i = this.switchId;
        Object obj2 = this.target;
        switch (i) {
            // Only a default branch exists, so every switchId reaches these casts; a target that
            // is not a KotlinType or an argument that is not a Payload throws ClassCastException.
            default: {
                KotlinType kotlinType = (KotlinType) obj2;
                Payload payload = (Payload) obj;
                kotlinType.handle(payload);
                break;
            }
        }
    }

    public void handle(Provider resultFuture) {
        switch (this.switchId) {
            case 2: {
                Holder holder = (Holder) this.target;
                AnalyticsClient client = (AnalyticsClient) resultFuture.get();
                AnalyticsConnector connector = new AnalyticsConnector(client);
                AnalyticsListener listener = new AnalyticsListener();
                // Registration is tried under the "clx" origin first, with "crash" as the
                // fallback, which logs a warning when it succeeds; a null handle from both leaves
                // nothing attached and the else branch only logs.
                AnalyticsClient.Handle handle = client.registerListener("clx", listener);
                if (handle == null) {
                    handle = client.registerListener("crash", listener);
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics",
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                                null);
                    }
                }
                if (handle != null) {
                    EventReceiver receiver = new EventReceiver();
                    BufferedEventLogger logger = new BufferedEventLogger(connector, 500, TimeUnit.MILLISECONDS);
                    // Under holder's lock the listener and the holder get the same receiver and
                    // logger, so other code that also locks holder sees all four set or none.
                    synchronized (holder) {
                        Iterator<EventHandler> iterator = holder.handlers.iterator();
                        while (iterator.hasNext()) {
                            receiver.handler = iterator.next();
                        }
                        listener.receiver = receiver;
                        listener.logger = logger;
                        holder.receiver = receiver;
                        holder.logger = logger;
                    }
                } else {
                    Log.w("FirebaseCrashlytics",
                            "Could not register Firebase Analytics listener; a listener is already registered.",
                            null);
                }
                return;
            }
            default:
                ((DeferredComponentHolder) this.target).component.set((CrashComponent) resultFuture.get());
                return;
        }
    }

    // accept's case 21 body: MaterialDatePicker.Builder.build() as the shrinker inlined it (library-internal fields);
    // the app now builds the picker in UsageLogsFragment.showDateRangePicker().
    public void showDatePicker(UsageLogsFragment usageLogsFragment) {
                    RangeDateSelector selector = new RangeDateSelector();
                    CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
                    builder.b = System.currentTimeMillis();
                    builder.d = new UsageLogsFragment.DatePickerValidator();
                    CalendarConstraints constraints = builder.a();
                    // u is set only when building left it null. Month.k of the first value of
                    // selector.R() is tried, then Month.p(), each kept only if
                    // MaterialDatePicker.d.a accepts it with these constraints; constraints.r is
                    // the last resort and is not checked.
                    if (constraints.u == null) {
                        // Open at the first selected month, else the current one, else the start.
                        Month openAt;
                        if (((ArrayList) selector.R()).isEmpty()
                                || !MaterialDatePicker.d.a(openAt = Month.k((Long) ((ArrayList) selector.R()).iterator().next()), constraints)) {
                            openAt = Month.p();
                            if (!MaterialDatePicker.d.a(openAt, constraints)) {
                                openAt = constraints.r;
                            }
                        }
                        constraints.u = openAt;
                    }
                    MaterialDatePicker picker = new MaterialDatePicker();
                    Bundle bundle = new Bundle();
                    bundle.putInt("OVERRIDE_THEME_RES_ID",
                            com.alsabex.selfcare.tw.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
                    bundle.putParcelable("DATE_SELECTOR_KEY", selector);
                    bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                    bundle.putInt("TITLE_TEXT_RES_ID_KEY", com.alsabex.selfcare.tw.R.string.mtrl_picker_range_header_title);
                    bundle.putCharSequence("TITLE_TEXT_KEY", null);
                    bundle.putInt("INPUT_MODE_KEY", 0);
                    picker.setArguments(bundle);
                    // The listener holds the fragment and is added to picker.H before the dialog
                    // is shown under the "DatePicker" tag.
                    DateRangeListener listener = new DateRangeListener(usageLogsFragment);
                    picker.H.add(listener);
                    AppUtils.showDialog(usageLogsFragment, picker, "DatePicker", null, 4);
    }
}
