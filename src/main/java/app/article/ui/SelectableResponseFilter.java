/*
 * Rx predicate whose check is chosen by the filterType given to its constructor. Type 0 keeps a
 * bills timeline response only when its current bill has a non-empty bills list. Every other type
 * keeps a discount add-on response only when its add-on is non-null. The three static instances
 * differ only in that type value.
 */
package app.article.ui;

import io.reactivex.functions.Predicate;

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DiscountAddonResponse;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableResponseFilter implements Predicate {
    public static final SelectableResponseFilter TIMELINE_FILTER = new SelectableResponseFilter(0);
    public static final SelectableResponseFilter DISCOUNT_FILTER = new SelectableResponseFilter(1);
    public static final SelectableResponseFilter SERIALIZER = new SelectableResponseFilter(2);
    public final int filterType;

    public SelectableResponseFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.filterType) {
            case 0:
                BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse) obj;
                Intrinsics.checkNotNullParameter(billsTimelineResponse, "it");
                // Each getter runs only after the one before it proved non-null, so a missing
                // current bill or bills list yields false rather than a NullPointerException; a
                // list of one bill passes.
                return (billsTimelineResponse.getCurrentBill() == null || billsTimelineResponse.getCurrentBill().getBills() == null || billsTimelineResponse.getCurrentBill().getBills().isEmpty()) ? false : true;
            default:
                DiscountAddonResponse discountAddonResponse = (DiscountAddonResponse) obj;
                Intrinsics.checkNotNullParameter(discountAddonResponse, "it");
                if (discountAddonResponse.getAddon() != null) {
                    return true;
                }
                return false;
        }
    }
}
