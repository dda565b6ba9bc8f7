/*
 * Provides shared RxJava callbacks: a filter predicate whose test depends on kind, and a combiner
 * that joins a ticket-time response and a beta-user response into a CsButtonVisibility. The static
 * instances fix the kind, so callers pick behaviour by choosing an instance.
 */
package app.callbacks3;

import android.util.JsonReader;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import kotlin.jvm.internal.Intrinsics;
import app.support2.CsButtonVisibility;
import app.support2.UserBetaResponse;
import app.support2.ZendeskTicketsIsValidTime;

import java.util.Collection;
import java.util.List;

/**
 * One class implements several single-method interfaces. Only test(Object) looks at kind, so
 * PAIR_MAPPER's kind 5 falls to the Boolean branch there.
 */
public final class FunctionalHelpers implements io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction {
    public static final FunctionalHelpers EMPTY_LIST_CHECK = new FunctionalHelpers(0);
    public static final FunctionalHelpers BILLS_RESPONSE_CHECK = new FunctionalHelpers(1);
    public static final FunctionalHelpers FILTER_BOOLEAN = new FunctionalHelpers(2);
    public static final FunctionalHelpers PAIR_MAPPER = new FunctionalHelpers(5);
    public final int kind;

    public FunctionalHelpers(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        boolean empty;
        if (kind == 0) {
            Collection list = (List) obj;
            Intrinsics.checkNotNullParameter(list, "it");
            empty = list.isEmpty();
        } else if (kind == 1) {
            BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse) obj;
            Intrinsics.checkNotNullParameter(billsTimelineResponse, "it");
            return billsTimelineResponse.getPaymentMethod() != null;
        } else {
            empty = (Boolean) obj;
        }
        return !empty;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new CsButtonVisibility((ZendeskTicketsIsValidTime) first, (UserBetaResponse) second);
    }

}
