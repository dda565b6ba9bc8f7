/*
 * Rx predicate that keeps a bills timeline response only when its summary is non-null; a null
 * argument fails the Kotlin null check instead of returning false.
 */
package app.article.ui;

import android.util.JsonReader;

import io.reactivex.functions.Predicate;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import kotlin.jvm.internal.Intrinsics;

public final class BillsTimelineNonNullFilter implements Predicate {
    public static final BillsTimelineNonNullFilter INSTANCE = new BillsTimelineNonNullFilter();

    @Override
    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter((BillsTimelineResponse) obj, "it");
        return ((BillsTimelineResponse) obj).getSummary() != null;
    }

}
