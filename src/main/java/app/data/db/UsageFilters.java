/*
 * Passes only bills timeline responses whose usage logs are present; the single shared instance
 * serves as the Rx filter, so downstream steps can read the logs.
 */
package app.data.db;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import io.reactivex.functions.Predicate;

/** Passes a bills timeline that carries usage logs. */
public final class UsageFilters implements Predicate {
    public static final UsageFilters USAGE_LOGS_FILTER = new UsageFilters();

    @Override
    public boolean test(Object obj) {
        return ((BillsTimelineResponse) obj).getUsageLogs() != null;
    }
}
