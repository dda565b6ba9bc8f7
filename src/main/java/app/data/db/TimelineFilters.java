package app.data.db;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import io.reactivex.functions.Predicate;

/** Passes a bills timeline that carries the bill e-mail section. */
public final class TimelineFilters implements Predicate {
    public static final TimelineFilters CODE_BILL_FILTER = new TimelineFilters();

    @Override
    public boolean test(Object obj) {
        return ((BillsTimelineResponse) obj).getEmail() != null;
    }
}
