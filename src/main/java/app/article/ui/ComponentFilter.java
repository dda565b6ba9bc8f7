/*
 * Predicates over network responses plus a Firebase registrar processor that passes components
 * through, with each shared constant fixing which test runs. NOTE_CHECK passes a bills timeline
 * response whose upcoming bill has a non-empty header. PRODUCT_CHECK, COMPONENT_CHECK and any
 * other variant all check that a profile response has billing data in its billing address.
 */
package app.article.ui;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.google.firebase.components.ComponentRegistrar;

import profile2.ProfileResponse;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class ComponentFilter implements Predicate, com.google.firebase.components.ComponentRegistrarProcessor {
    public static final ComponentFilter NOTE_CHECK = new ComponentFilter(0);
    public static final ComponentFilter PRODUCT_CHECK = new ComponentFilter(1);
    public static final ComponentFilter COMPONENT_CHECK = new ComponentFilter(2);
    public final int variant;

    public ComponentFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Object input) {
        switch (variant) {
            case 0:
                {
                    BillsTimelineResponse response = (BillsTimelineResponse) input;
                    boolean matched = false;
                    // A missing upcoming bill, a null header and an empty header all fail the
                    // check.
                    if (response.getUpcomingBill() != null) {
                        String text = response.getUpcomingBill().getHeader();
                        if (text != null && text.length() != 0) {
                            matched = true;
                        }
                    }
                    return matched;
                }
            default:
                {
                    ProfileResponse profile = (ProfileResponse) input;
                    ProfileResponse.BillingAddress section = profile.getBilling_address();
                    // A missing billing address counts the same as an address without billing
                    // data.
                    return (section != null ? section.getBillingData() : null) != null;
                }
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
