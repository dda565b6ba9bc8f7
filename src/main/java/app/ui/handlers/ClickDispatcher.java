/*
 * Routes a click to one of thirteen behaviours chosen by caseId, so one listener class can serve
 * many screens. The constructor stores the object to act on and the case number, and onClick casts
 * target to the type that case expects. The pair must therefore match, or the cast fails with
 * ClassCastException. Any caseId outside 0 to 11 falls to the default branch, which treats target
 * as a RebuyStatusFragment. Most branches change state on the target, push an event into a
 * view-model subject, or close a screen.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.function.UnaryFunction;
import app.instrumentation.Instrumentation;
import app.ui.banner.PollsPresenter;
import app.ui.banner.PollsRefreshEvent;
import app.util2.DashboardUtils;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.SimcardStatusActivity;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.fragments.CancelTerminationSuccessFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.shop.view.PromotionDialogFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.onboarding.TutorialDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyStatusFragment;

import kotlin.jvm.internal.Intrinsics;
import callbacks.ActionCallback;
import viewmodel.ReportNetworkIssuesViewModel;
import discover.tracking.EventsTracker;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick. It is fixed at construction, so each instance always
     * performs the same behaviour.
     */
    public final int caseId;
    /**
     * The object the click acts on. Its runtime type must be the one the chosen case casts to, for
     * example an NCLFilterFragment for case 0 or a UnaryFunction for case 10.
     */
    public final Object target;

    public ClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        // Only case 5 can set this, and only when the poll has a selected choice, so the tracker
        // may receive a null choice id.
        String choiceId = null;
        Object target = this.target;
        switch (caseId) {
            case 0:
                NCLFilterFragment nCLFilterFragment = (NCLFilterFragment) target;
                int filterRequestCode = NCLFilterFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(nCLFilterFragment, "this$0");
                // Clearing the set does not redraw the list, so the adapter is told separately.
                // When no adapter has been created yet, the click only clears the data.
                nCLFilterFragment.selectedFilters.clear();
                RecyclerView.Adapter adapter = nCLFilterFragment.filterAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                SelectEventSeatFragment selectEventSeatFragment = (SelectEventSeatFragment) target;
                int seatRequestCode = SelectEventSeatFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(selectEventSeatFragment, "this$0");
                FrameLayout frameLayout = selectEventSeatFragment.fullLayoutView;
                if (frameLayout != null) {
                    // If the layout view was never assigned, this throws instead
                    // of ignoring the click.
                    frameLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("full_layout_view");
                    // Unreachable, because the call above always throws; the statement only ends
                    // the branch for the compiler.
                    throw null;
                }
            case 2:
                SimcardStatusActivity simcardStatusActivity = (SimcardStatusActivity) target;
                int simcardRequestCode = SimcardStatusActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(simcardStatusActivity, "this$0");
                // RESULT_OK is set before finish() so the caller receives it.
                simcardStatusActivity.setResult(Activity.RESULT_OK, new Intent());
                simcardStatusActivity.finish();
                return;
            case 3:
                BaseDashboardCard baseDashboardCard = (BaseDashboardCard) target;
                // true ^ expanded negates the flag, so an expanded card (true) collapses to false
                // and a collapsed card (false) expands to true. Unlike most cases, there is no
                // null check on the card first.
                baseDashboardCard.setExpanded(true ^ baseDashboardCard.expanded);
                return;
            case 4:
                CancelTerminationSuccessFragment cancelTerminationSuccessFragment = (CancelTerminationSuccessFragment) target;
                int terminationZero = CancelTerminationSuccessFragment.ZERO;
                Intrinsics.checkNotNullParameter(cancelTerminationSuccessFragment, "this$0");
                // The click is recorded before the dialog closes, so the event is sent even when
                // mCallback is unassigned and the next step throws.
                Instrumentation.track("73fae4a5-6c06-4b54-a1e5-9448fa8e412d", ViewIdentifierType.uuid, null, UserAction.click, DashboardUtils.singletonListOf("2b65e128-8d37-42c3-9f62-d505e3e4ac73"));
                ActionCallback actionCallback = cancelTerminationSuccessFragment.mCallback;
                if (actionCallback != null) {
                    actionCallback.finishDialog();
                    return;
                } else {
                    // Throws when mCallback was never assigned. In that case the dialog stays
                    // open, although the click has already been tracked.
                    Intrinsics.throwUninitializedPropertyAccessException("mCallback");
                    throw null;
                }
            case 5:
                PollsPresenter pollsPresenter = (PollsPresenter) target;
                PollsPresenter.PollsConstants pollsConstants = PollsPresenter.PollsConstants;
                Intrinsics.checkNotNullParameter(pollsPresenter, "this$0");
                // The loading flag is set first, before the refresh event is emitted below.
                pollsPresenter.setLoading(true);
                EventsTracker eventsTracker = pollsPresenter.eventsTracker;
                // getPoll() is read twice, so the id and the selected choice both come from the
                // poll held at click time.
                String pollId = pollsPresenter.getPoll().getId();
                Poll.PollChoice selectedChoice = pollsPresenter.getPoll().getSelectedChoice();
                if (selectedChoice != null) {
                    choiceId = selectedChoice.getId();
                }
                eventsTracker.trackToggle(pollId, choiceId);
                pollsPresenter.refreshSubject.onNext(new PollsRefreshEvent());
                return;
            case 6:
                SectionsFragment sectionsFragment = (SectionsFragment) target;
                int sectionsZero = SectionsFragment.ZERO;
                Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
                // Pushes the fixed value 2053 as a navigation request. Its meaning rests with
                // whatever subscribes to navigationSubject.
                sectionsFragment.getViewModel().navigationSubject.onNext(2053);
                return;
            case 7:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) target;
                int diagnosisState = NetworkDiagnosisFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                ReportNetworkIssuesViewModel viewModel = networkDiagnosisFragment.getViewModel();
                // The snackbar message and the retry flag go through the same view model, the
                // message first and then the retry request.
                viewModel.snackbarSubject.onNext(Integer.valueOf(R.string.network_diagnosis_run));
                viewModel.retrySubject.onNext(Boolean.TRUE);
                return;
            case 8:
                PromotionDialogFragment promotionDialogFragment = (PromotionDialogFragment) target;
                int initialPosition = PromotionDialogFragment.initialPosition;
                Intrinsics.checkNotNullParameter(promotionDialogFragment, "this$0");
                promotionDialogFragment.dismiss();
                return;
            case 9:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) target;
                int speedTestDefault = SpeedTestFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                // Only emits a start signal; the test itself runs wherever startSubject is
                // observed.
                speedTestFragment.getViewModel().startSubject.onNext(Boolean.TRUE);
                return;
            case 10:
                UnaryFunction unaryFunction = (UnaryFunction) target;
                int tutorialRequestCode = TutorialDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                // Hands the clicked view to the wrapped function, so this case lets any
                // one-argument function serve as a click listener.
                unaryFunction.invoke(view);
                return;
            case 11:
                SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) target;
                int topupRequestCode = SphereTopupStatusFragment.REQUEST_CODE;
                // getActivity() is null when the fragment is not attached, and the click then does
                // nothing. This case skips the null-parameter check that the others make.
                ComponentActivity activity = sphereTopupStatusFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                RebuyStatusFragment rebuyStatusFragment = (RebuyStatusFragment) target;
                RebuyStatusFragment.Companion constants = RebuyStatusFragment.Companion;
                // Delivers a result straight to the parent fragment, using the Companion object's
                // hash code as the request code, 16 as the result code and no data Intent.
                // requireParentFragment() throws when the fragment has no parent.
                rebuyStatusFragment.requireParentFragment().onActivityResult(RebuyStatusFragment.Companion.hashCode(), 16, (Intent) null);
                return;
        }
    }
}
