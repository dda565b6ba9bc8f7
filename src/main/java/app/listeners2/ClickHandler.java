/*
 * A single click listener that serves several screens, chosen by kind. Each branch casts target
 * and extra to the types that its kind expects, so a kind paired with the wrong objects throws
 * ClassCastException on click. Kind 0 drives a movie search result, 1 a bill service switch, 2 a
 * referral social item, 3 a help category, and 4 or any other value sends a grid action. Every
 * branch checks its captured objects for null before using them.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.alsabex.selfcare.discover.movies.model.SharedElementsModel;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.referrals.SocialItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.article.ui.BillsAUServiceItem;
import app.dashboard6.ImageActionUserGridDelegate;
import app.referral.ui.ReferralSheetBinder;
import app.ui.lists.CategoriesAdapter;
import app.feedback.TicketsViewModel;
import help.center.Category;
import bills.ui.BillsAdapter;
import contacts.ContactViewable;
import app.function.QuaternaryFunction;
import referraltasks.ReferralSheetTask;
import tickets.TicketCategoryHolder;

public final class ClickHandler
        implements View.OnClickListener {
    /**
     * The owner whose state the click acts on, such as an adapter or binder.
     */
    public final Object target;
    /**
     * The item bound to the clicked view; its type must match what the branch for kind casts it
     * to.
     */
    public final Object extra;
    public final int kind;

    public ClickHandler(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 4 takes the default branch, which behaves exactly like kind 4.
        switch (this.kind) {
            default: {
                ImageActionUserGridDelegate imageActionUserGridDelegate = (ImageActionUserGridDelegate) this.target;
                Action action = (Action) this.extra;
                Intrinsics.checkNotNullParameter((Object) imageActionUserGridDelegate, (String) "this$0");
                Intrinsics.checkNotNullParameter((Object) action, (String) "$action");
                imageActionUserGridDelegate.getCallback().sendAction(action);
                return;
            }
            case 4: {
                ImageActionUserGridDelegate imageActionUserGridDelegate = (ImageActionUserGridDelegate) this.target;
                Action action = (Action) this.extra;
                Intrinsics.checkNotNullParameter((Object) imageActionUserGridDelegate, (String) "this$0");
                Intrinsics.checkNotNullParameter((Object) action, (String) "$action");
                imageActionUserGridDelegate.getCallback().sendAction(action);
                return;
            }
            case 3: {
                CategoriesAdapter categoriesAdapter = (CategoriesAdapter) this.target;
                Category category = (Category) this.extra;
                int n2 = CategoriesAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter((Object) categoriesAdapter, (String) "this$0");
                Intrinsics.checkNotNullParameter((Object) category, (String) "$item");
                TicketsViewModel ticketsViewModel = categoriesAdapter.viewModel;
                long l2 = category.getId();
                String string = category.getName();
                // Fails with NullPointerException when the adapter has no view model, before any
                // event is emitted.
                Objects.requireNonNull(ticketsViewModel);
                Intrinsics.checkNotNullParameter((Object) string, (String) "catName");
                // The category id is pushed to timerEvents first, then the name goes into the
                // static TicketCategoryHolder.categoryName, which every instance shares and a
                // later click overwrites; the click is then tracked with id, name and true.
                ticketsViewModel.timerEvents.onNext(l2);
                TicketCategoryHolder.categoryName = string;
                ticketsViewModel.settings.trackCategoryClick(l2, string, true);
                return;
            }
            case 2: {
                ReferralSheetBinder referralSheetBinder = (ReferralSheetBinder) this.target;
                SocialItem socialItem = (SocialItem) this.extra;
                Intrinsics.checkNotNullParameter((Object) referralSheetBinder, (String) "this$0");
                Intrinsics.checkNotNullParameter((Object) socialItem, (String) "$si");
                ContactViewable contactViewable = referralSheetBinder.selectedContact;
                // The listener hears the social item only when a contact is already selected. The
                // selection is cleared in either case, so a second click with no new selection
                // reaches no listener.
                if (contactViewable != null) {
                    referralSheetBinder.listener.onSocialItemSelected(socialItem, contactViewable);
                }
                referralSheetBinder.selectedContact = null;
                View view2 = referralSheetBinder.rootView;
                // When a root view exists, ReferralSheetTask kind 1 is posted to its message queue
                // and runs after this click handler returns; without a root view it is skipped.
                if (view2 != null) {
                    view2.post(new ReferralSheetTask(referralSheetBinder, 1));
                }
                return;
            }
            case 1: {
                BillsAdapter billsAdapter = (BillsAdapter) this.target;
                BillsAUServiceItem auServiceItem = (BillsAUServiceItem) this.extra;
                int n3 = 0;
                Intrinsics.checkNotNullParameter((Object) billsAdapter, (String) "this$0");
                Intrinsics.checkNotNullParameter((Object) auServiceItem, (String) "$data");
                BillsViewModel billsViewModel = billsAdapter.viewModel;
                Intrinsics.checkNotNullExpressionValue((Object) view, (String) "it");
                Action action = auServiceItem.auServices.getAction();
                Objects.requireNonNull(billsViewModel);
                // The popup action comes from the service item, not from the view.
                billsViewModel.popupAction.setValue(action);
                // The clicked view must be a SwitchCompat. Its checked state is flipped by hand,
                // so checked true becomes false.
                SwitchCompat switchCompat = (SwitchCompat) view;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            // This empty case leaves the switch, so the code below runs only for kind 0.
            case 0: 
        }
        MovieSearchAdapter movieSearchAdapter = (MovieSearchAdapter) this.target;
        MovieSearchAdapter.ResultViewHolder resultViewHolder = (MovieSearchAdapter.ResultViewHolder) this.extra;
        Intrinsics.checkNotNullParameter((Object) movieSearchAdapter, (String) "this$0");
        Intrinsics.checkNotNullParameter((Object) resultViewHolder, (String) "this$1");
        kotlin.jvm.functions.Function4 quaternaryFunction = movieSearchAdapter.listener;
        // The listener is optional; when it is null the click is ignored.
        if (quaternaryFunction != null) {
            // The result is looked up by the holder's adapter position at click time, so it
            // follows any reordering since the item was bound.
            Object t2 = movieSearchAdapter.results.get(resultViewHolder.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(t2, (String) "resultList[adapterPosition]");
            // The listener receives the result, a SharedElementsModel built from the poster's
            // transition name, a one-entry map from that name to the poster view, and the
            // position.
            quaternaryFunction.invoke(t2, new SharedElementsModel(resultViewHolder.posterView.getTransitionName()), MapsKt.mapOf(new Pair(resultViewHolder.posterView.getTransitionName(), resultViewHolder.posterView)), resultViewHolder.getAdapterPosition());
        }
    }
}
