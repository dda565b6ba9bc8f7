/*
 * Predicate branching on kind to decide whether a result should pass: a timeline with items, any
 * non-null value, a successful Retrofit response with a body, or a help center category with
 * sections. The constants cover kinds 0 to 5, and kinds 0, 4 and 5 all take the category check.
 */
package app.data.db;

import android.database.Cursor;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import help.center.Category;

import java.util.Collection;

import retrofit2.Response;

public final class CirclesResultPredicates implements io.reactivex.functions.Predicate {
    public static final CirclesResultPredicates FIFTH_RESULT = new CirclesResultPredicates(4);
    public static final CirclesResultPredicates FIRST_RESULT = new CirclesResultPredicates(0);
    public static final CirclesResultPredicates FOURTH_RESULT = new CirclesResultPredicates(3);
    public static final CirclesResultPredicates SECOND_RESULT = new CirclesResultPredicates(1);
    public static final CirclesResultPredicates SIXTH_RESULT = new CirclesResultPredicates(5);
    public static final CirclesResultPredicates THIRD_RESULT = new CirclesResultPredicates(2);
    public final int kind;

    public CirclesResultPredicates(int swich) {
        this.kind = swich;
    }

    @Override
    public boolean test(Object swich) {
        switch (this.kind) {
            case 1: {
                BillsTimelineResponse response = (BillsTimelineResponse) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                BillsTimelineResponse.Timeline timeline = response.getTimeline();
                // Each link is checked for null before isEmpty, so a missing timeline or item list
                // gives false rather than throwing.
                return timeline != null && timeline.getItems() != null && !response.getTimeline().getItems().isEmpty();
            }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swich, "it");
                // Accepts every value; only null is rejected, by the check above throwing.
                return true;
            case 3: {
                Response response = (Response) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful covers status codes 200 to 299, and a successful response with no
                // body still gives false.
                return response.isSuccessful() && response.body() != null;
            }
            default: {
                Category category = (Category) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
                Collection sections = category.sections;
                return !(sections == null || sections.isEmpty());
            }
        }
    }

}
