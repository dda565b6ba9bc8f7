/*
 * Predicates chosen by variant. CURSOR_CHECK passes a bills timeline response whose payment has a
 * status. LABEL_CHECK, or any other variant, passes a profile response whose purchase device has a
 * non-empty title.
 */
package app.article.ui;

import android.database.Cursor;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import profile2.ProfileResponse;

import io.reactivex.functions.Predicate;

public final class CursorLongMapper implements Predicate {
    public static final CursorLongMapper CURSOR_CHECK = new CursorLongMapper(0);
    public static final CursorLongMapper LABEL_CHECK = new CursorLongMapper(1);
    public final int variant;

    public CursorLongMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Object input) {
        switch (variant) {
            case 0:
                {
                    BillsTimelineResponse response = (BillsTimelineResponse) input;
                    BillsTimelineResponse.Payment payment = response.getPayment();
                    // A missing payment counts the same as a payment without a status.
                    return (payment != null ? payment.getStatus() : null) != null;
                }
            default:
                {
                    ProfileResponse profile = (ProfileResponse) input;
                    if (profile.getPurchaseDevice() != null) {
                        String text = profile.getPurchaseDevice().getTitle();
                        // A missing device, a null title and an empty title all fail.
                        if (text != null && text.length() != 0) {
                            return true;
                        }
                    }
                    return false;
                }
        }
    }

}
