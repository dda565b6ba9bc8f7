/*
 * Provides three shared RxJava predicates that pick their check by an integer kind. Kind 0 passes
 * a data screen page only when its screen list holds at least one entry. Every other kind passes a
 * bills timeline response only when it has a summary whose text is non-empty.
 */
package app.rx.mappers;

import android.content.Context;

import com.alsabex.api.model.account.DataScreenModel;
import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.google.firebase.FirebaseCommonRegistrar;

import io.reactivex.functions.Predicate;

import java.util.List;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import kotlin.jvm.internal.Intrinsics;

public final class CheckPredicates implements Predicate {
    public static final CheckPredicates billTextPredicate;
    public static final CheckPredicates hasBillTextPredicate;
    public static final CheckPredicates hasDataScreensPredicate = new CheckPredicates(0);
    /**
     * Kinds 1 and 2 both fall to the default branch, so the two bill predicates apply the same
     * test.
     */
    public final int kind;

    static {
        CheckPredicates checkPredicates = new CheckPredicates(1);
        hasBillTextPredicate = checkPredicates;
        billTextPredicate = new CheckPredicates(2);
    }

    public CheckPredicates(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((DataScreenPageModel) obj, "it");
                List<DataScreenModel> list = ((DataScreenPageModel) obj).mDataScreenModelList;
                return list != null && list.size() > 0;
            }
            default: {
                Intrinsics.checkNotNullParameter((BillsTimelineResponse) obj, "it");
                // Checking the summary first keeps getText from running on a null summary.
                if (((BillsTimelineResponse) obj).getSummary() == null) {
                    return false;
                }
                String text = ((BillsTimelineResponse) obj).getSummary().getText();
                return text != null && text.length() != 0;
            }
        }
    }
}
