/*
 * Rx predicate that passes a bills timeline response only when it carries a promotion whose title
 * and description are both non-null and non-empty. Every other response is filtered out. The two
 * static instances behave identically, because the predicate keeps no state.
 */
package app.article.ui;

import android.database.Cursor;
import android.util.JsonReader;

import io.reactivex.functions.Predicate;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BillsTimelineMapper2 implements Predicate {
    public static final BillsTimelineMapper2 INSTANCE = new BillsTimelineMapper2();
    public static final BillsTimelineMapper2 SECOND_INSTANCE = new BillsTimelineMapper2();

    @Override
    public final boolean test(Object obj) {
        // The cast comes before the null check, so an object of any other type fails with a
        // ClassCastException rather than a null error.
        BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse) obj;
        Intrinsics.checkNotNullParameter(billsTimelineResponse, "it");
        if (billsTimelineResponse.getPromotion() != null) {
            String title = billsTimelineResponse.getPromotion().getTitle();
            // A zero-length title is rejected the same as a null one, and the description is read
            // only after the title has passed.
            if (!(title == null || title.length() == 0)) {
                String description = billsTimelineResponse.getPromotion().getDescription();
                if (!(description == null || description.length() == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

}
