/*
 * Serves three callback roles, one per interface: an RxJava predicate branching on kind, an arch
 * Function reading a database's write-ahead-logging flag, and a Play services Continuation
 * returning a fixed value. The predicate checks that one field of a response is present: chat
 * history results, a first bill infographic header, or a profile's insurance title. The five
 * constants use kinds 0 to 4, so FIRST_FLAG, FOURTH_FLAG and FIFTH_FLAG share the profile check.
 */
package app.data.db;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import profile2.ProfileResponse;
import help.center.ZendeskTicketChatHistoryResponse;

public final class CirclesFlagPredicates implements androidx.arch.core.util.Function, io.reactivex.functions.Predicate, com.google.android.gms.tasks.Continuation {

    public static final CirclesFlagPredicates FIFTH_FLAG = new CirclesFlagPredicates(4);
    public static final CirclesFlagPredicates FIRST_FLAG = new CirclesFlagPredicates(0);
    public static final CirclesFlagPredicates FOURTH_FLAG = new CirclesFlagPredicates(3);
    public static final CirclesFlagPredicates SECOND_FLAG = new CirclesFlagPredicates(1);
    public static final CirclesFlagPredicates THIRD_FLAG = new CirclesFlagPredicates(2);
    public final int kind;

    public CirclesFlagPredicates(int swich) {
        this.kind = swich;
    }

    @Override
    public boolean test(final Object swich) {
        boolean returnValue = false;

        // Kind 1 checks chat history and kind 2 the first bill infographic. Kinds 0, 3 and 4 all fall
        // through to the profile check.
        switch (this.kind) {
            case 1: {
                ZendeskTicketChatHistoryResponse response = (ZendeskTicketChatHistoryResponse) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                // An empty results list gives false, and a null list would throw on size().
                if (response.getResults().size() > 0) {
                    returnValue = true;
                }

                break;
            }
            case 2: {
                BillsTimelineResponse response = (BillsTimelineResponse) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                if (response.getFirstBillInfographic() != null) {
                    String value = response.getFirstBillInfographic().getHeader();
                    boolean hasValue = true;
                    // A null or zero-length header counts as absent and leaves the result false.
                    if (value == null || value.length() == 0) {
                        hasValue = false;
                    }

                    if (hasValue) {
                        returnValue = true;
                    }
                }

                break;
            }
            default: {
                ProfileResponse response = (ProfileResponse) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                // The result is true only when the model is present and its title is non-null with
                // at least one character.
                if (response.getInsurancePoliciesAndPartnersModel() != null) {
                    String value = response.getInsurancePoliciesAndPartnersModel().getTitle();
                    boolean hasValue = true;
                    if (value == null || value.length() == 0) {
                        hasValue = false;
                    }

                    if (hasValue) {
                        returnValue = true;
                    }
                }
            }
        }

        return returnValue;

    }

    @Override
    public Object apply(final Object swich) {
        // The boolean is returned boxed, since this Function's result type is Object.
        return ((androidx.sqlite.db.SupportSQLiteDatabase) swich).isWriteAheadLoggingEnabled();
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task status) {
        Object marker = null;
        return 403;
    }
}
