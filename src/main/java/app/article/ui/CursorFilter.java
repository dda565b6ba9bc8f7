/*
 * Predicates chosen by variant. RESPONSE_CHECK passes a bills timeline response that has a notice.
 * DETAIL_CHECK, ITEM_CHECK and HOLDER_CHECK all run the same profile check, which passes when the
 * payment details exist and carry payment data.
 */
package app.article.ui;

import android.database.Cursor;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import profile2.ProfileResponse;

import io.reactivex.functions.Predicate;

public final class CursorFilter implements Predicate {
    public static final CursorFilter RESPONSE_CHECK = new CursorFilter(0);
    public static final CursorFilter DETAIL_CHECK = new CursorFilter(1);
    public static final CursorFilter ITEM_CHECK = new CursorFilter(2);
    public static final CursorFilter HOLDER_CHECK = new CursorFilter(3);
    public final int variant;

    public CursorFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Object input) {
        switch (variant) {
            case 0:
                {
                    BillsTimelineResponse response = (BillsTimelineResponse) input;
                    return response.getNotice() != null;
                }
            default:
                {
                    ProfileResponse profile = (ProfileResponse) input;
                    ProfileResponse.PaymentDetails detail = profile.getPaymentDetails();
                    // Missing details and details without payment data both fail.
                    return (detail != null ? detail.getPaymentData() : null) != null;
                }
        }
    }

}
