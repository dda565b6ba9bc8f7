/*
 * Bundles three callbacks selected by kind. test checks either a bills summary footer or whether a
 * tickets view state holds items. The three-argument apply combines help center categories,
 * sections and a third list into a Triple or a HelpContent, or passes a golden circle response,
 * plan model and plan list through unchanged as a Triple. The single-argument apply only casts its
 * input to a database and returns null. The constants use kinds 1 to 5.
 */
package app.data.db;

import com.alsabex.api.model.account.UserPlanModel;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.repo.network.GoldenCircleDetailsGetResponse;
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment;

import app.faq.FaqRepository;
import app.feedback.TicketsViewModel;

import content.HelpContent;
import help.center.GetCategoriesResponse;
import help.center.GetSectionsResponse;

import java.util.List;

import kotlin.Triple;

public final class CirclesPredicates implements androidx.arch.core.util.Function, io.reactivex.functions.Function3, io.reactivex.functions.Predicate {
    public static final CirclesPredicates FIFTH_PLAN = new CirclesPredicates(5);
    public static final CirclesPredicates FIRST_PLAN = new CirclesPredicates(1);
    public static final CirclesPredicates FOURTH_PLAN = new CirclesPredicates(4);
    public static final CirclesPredicates SECOND_PLAN = new CirclesPredicates(2);
    public static final CirclesPredicates THIRD_PLAN = new CirclesPredicates(3);
    public final int kind;

    public CirclesPredicates(int swich) {
        this.kind = swich;
    }

    @Override
    public boolean test(Object swich) {
        // Only kind 2 uses the bills check; kinds 1, 3, 4 and 5 all treat the input as a tickets
        // view state.
        switch (this.kind) {
            case 2: {
                BillsTimelineResponse response = (BillsTimelineResponse) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                BillsTimelineResponse.Summary summary = response.getSummary();
                // A missing summary and a missing footer both give false.
                return (summary != null ? summary.getFooter() : null) != null;
            }
            default: {
                TicketsViewModel.ViewState state = (TicketsViewModel.ViewState) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
                // Any ViewState that is not an ItemsState gives false, so only states carrying
                // items pass.
                return state instanceof TicketsViewModel.ViewState.ItemsState;
            }
        }
    }

    @Override
    public Object apply(Object swich) {
        // The cast still rejects a non-database argument with ClassCastException.
        androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) swich;
        return null;
    }

    @Override
    public Object apply(Object swich, Object swich2, Object swich3) {
        // Arguments are cast by position, so they must arrive as categories, sections, list (or
        // response, plan, plans for kind 3); any other order throws ClassCastException.
        switch (this.kind) {
            case 1: {
                GetCategoriesResponse categories = (GetCategoriesResponse) swich;
                GetSectionsResponse sections = (GetSectionsResponse) swich2;
                List list = (List) swich3;
                FaqRepository faqRepository = FaqRepository.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categories, "t1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sections, "t2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "t3");
                // Only the lists inside the two responses are kept; the response wrappers are
                // dropped.
                return new Triple<>(categories.getCategories(), sections.getSections(), list);
            }
            case 3: {
                GoldenCircleDetailsGetResponse response = (GoldenCircleDetailsGetResponse) swich;
                UserPlanModel userPlanModel2 = (UserPlanModel) swich2;
                List plans = (List) swich3;
                CirclesFirstFragment.Companion fragment = CirclesFirstFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "t1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPlanModel2, "t2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plans, "t3");
                return new Triple<>(response, userPlanModel2, plans);
            }
            // Kinds 2, 4 and 5 land here and build a HelpContent from the same inputs that kind 1
            // turns into a Triple.
            default: {
                GetCategoriesResponse categories = (GetCategoriesResponse) swich;
                GetSectionsResponse sections = (GetSectionsResponse) swich2;
                List list = (List) swich3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categories, "rzh1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sections, "rzh2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "rzh3");
                return new HelpContent(categories.getCategories(), sections.getSections(), list);
            }
        }

    }
}
