/*
 * A shared, stateless RxJava predicate that keeps only timeline responses whose instant charges
 * are present.
 */
package app.bills;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import io.reactivex.functions.Predicate;

/** Passes a bills timeline that carries instant charges. */
public final class TimelineChecks implements Predicate {
    public static final TimelineChecks TIMELINE_CHECK = new TimelineChecks();

    @Override
    public boolean test(Object obj) {
        // The cast requires each tested item to be a BillsTimelineResponse.
        return ((BillsTimelineResponse) obj).getInstantCharges() != null;
    }
}
