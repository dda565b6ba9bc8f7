/*
 * Gathers twenty-one small stream callbacks behind one Rx Consumer. The id fixed at construction
 * selects a case in accept, which casts the captured target to its screen or view model and casts
 * the incoming value to the type that case expects. Values are errors, lists, responses, actions
 * or subscription handles, and each case forwards them into LiveData, a subject, a dialog or a
 * tracker. The id and the target type must agree or a cast throws ClassCastException, and an id
 * outside 0 to 20 throws IllegalStateException.
 */
package app.observer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.help.HelpViewModel;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceProductFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDetailsFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsTalsabexFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;

import java.util.Iterator;
import java.util.List;

import app.analytics.actions.ActionTracker;

import app.dashboard2.DashboardViewModel;

import multisim.DetailsViewModel;

import errors.ErrorMapper;

import app.feedback.ZendeskUploadViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.map.FragmentFactory;

import app.callbacks.NotificationsViewModel;

import app.nps.model.NpsCard;

import app.plus.ui.PlusViewModel;

import app.common.ProfileViewModel;

import referral.MyReferralsResponse;

import plan.ui.PlanRenewalViewModel;

import rollover2.UnlimitedDataRollOverViewModel;

import app.sphere.order.SphereOrderViewModel;

import app.planupgrade.PlanUpgradeViewModel;

import app.viewmodel.base.ActionViewModel;

// Consumes a stream value with the handler selected by id against the captured target.
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Chooses the case in accept and is fixed for the object's lifetime.
     */
    public final int id;

    /**
     * Cast per case to the owner of the callback; every case checks it first, so accept throws
     * NullPointerException if it is null.
     */
    public final Object target;

    /**
     * Target first, id second; an id here selects a different handler than the same id in
     * StateConsumer or the Action classes.
     */
    public ResultConsumer(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        boolean hasTestCampaign = false;
        // Holds 0, which case 20 posts as the progress visibility; 0 is the value of View.VISIBLE.
        Integer num = 0;
        switch (id) {
            case 0:
                MovieDetailsViewModel movieDetailsViewModel = (MovieDetailsViewModel) this.target;
                Throwable discoverError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(movieDetailsViewModel, "this$0");
                // Stores the error in discoverError for its observers.
                movieDetailsViewModel.discoverError.setValue(discoverError);
                return;
            case 1:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(notificationsViewModel, "this$0");
                // Rejects a null list with NullPointerException before either step below runs.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The unread count is updated from the same list before the list itself is
                // published.
                notificationsViewModel.updateUnreadCount(list);
                ((androidx.lifecycle.MutableLiveData) notificationsViewModel.notifications).setValue(list);
                return;
            case 2:
                PlusViewModel plusViewModel = (PlusViewModel) this.target;
                Throwable plusError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(plusViewModel, "this$0");
                plusViewModel.errorMessage.postValue(plusError);
                return;
            case 3:
                HelpViewModel helpViewModel = (HelpViewModel) this.target;
                io.reactivex.disposables.Disposable helpSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(helpViewModel, "this$0");
                // The Disposable value is only cast and otherwise ignored; its arrival alone posts
                // View.VISIBLE. Cases 5, 6, 7, 10 and 20 follow the same pattern.
                helpViewModel.visibilityLiveData.postValue(View.VISIBLE);
                return;
            case 4:
                InsuranceProductFragment insuranceProductFragment = (InsuranceProductFragment) this.target;
                Throwable insuranceError = (Throwable) obj;
                int defaultCode = InsuranceProductFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(insuranceProductFragment, "this$0");
                // On an insurance error the screen hides the progress view, disables the action
                // button and shows the generic unknown-error message; the Throwable itself is not
                // inspected.
                View progressView = insuranceProductFragment.getProgressView();
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                TextView actionButton = insuranceProductFragment.getActionButton();
                if (actionButton != null) {
                    actionButton.setEnabled(false);
                }
                // The message is shown through the fragment's application context.
                DialogHelper.showMessage(insuranceProductFragment.getAppContext(), insuranceProductFragment.getString(R.string.dialog_error_message_unknown));
                return;
            case 5:
                BillsViewModel billsViewModel = (BillsViewModel) this.target;
                io.reactivex.disposables.Disposable billsSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
                billsViewModel.loadingVisibility.setValue(View.VISIBLE);
                return;
            case 6:
                DiscountAddonViewModel discountAddonViewModel = (DiscountAddonViewModel) this.target;
                io.reactivex.disposables.Disposable discountSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(discountAddonViewModel, "this$0");
                discountAddonViewModel.progressVisibility.setValue(View.VISIBLE);
                return;
            case 7:
                PlanRenewalViewModel planRenewalViewModel = (PlanRenewalViewModel) this.target;
                io.reactivex.disposables.Disposable renewalSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(planRenewalViewModel, "this$0");
                // Uses set rather than setValue, matching the ActionRunnable branch that later
                // sets this field to View.GONE.
                planRenewalViewModel.progressVisibility.set(View.VISIBLE);
                return;
            case 8:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                ProfileViewModel.ProfileState profileState = (ProfileViewModel.ProfileState) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // Re-emits the profile state through actionSubject unchanged.
                profileViewModel.actionSubject.onNext(profileState);
                return;
            case 9:
                ReferralsViewModel referralsViewModel = (ReferralsViewModel) this.target;
                MyReferralsResponse myReferralsResponse = (MyReferralsResponse) obj;
                Intrinsics.checkNotNullParameter(referralsViewModel, "this$0");
                // Clears the loading flag before handing the response to postResult.
                referralsViewModel.loadingState.setValue(Boolean.FALSE);
                referralsViewModel.postResult(myReferralsResponse);
                return;
            case 10:
                UnlimitedDataRollOverViewModel unlimitedDataRollOverViewModel = (UnlimitedDataRollOverViewModel) this.target;
                io.reactivex.disposables.Disposable rolloverSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(unlimitedDataRollOverViewModel, "this$0");
                // Resets rolloverCount to 0 when the Disposable arrives; the value itself is
                // unused.
                unlimitedDataRollOverViewModel.rolloverCount.setValue(0);
                return;
            case 11:
                PlanUpgradeViewModel planUpgradeViewModel = (PlanUpgradeViewModel) this.target;
                Throwable upgradeError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(planUpgradeViewModel, "this$0");
                // Cases 11, 13 and 16 share this shape: the error, checked for null, is wrapped in
                // UiState.Error and set on the view model's mutableState.
                Intrinsics.checkNotNullExpressionValue(upgradeError, "it");
                planUpgradeViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(upgradeError));
                return;
            case 12:
                FamilyPlanDetailsFragment familyPlanDetailsFragment = (FamilyPlanDetailsFragment) this.target;
                Action action = (Action) obj;
                int defaultFlag = FamilyPlanDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(familyPlanDetailsFragment, "this$0");
                // Tracking happens only when the fragment's context implements ActionTracker; a
                // detached fragment or any other context drops the action silently.
                Context context = familyPlanDetailsFragment.getContext();
                if (!(context instanceof ActionTracker)) {
                    context = null;
                }
                // Casting null is allowed, so a non-tracker context ends as a null actionTracker
                // rather than a ClassCastException.
                ActionTracker actionTracker = (ActionTracker) context;
                if (actionTracker != null) {
                    // Tracked with null extras, unlike the tagged bundle in StateConsumer case 6.
                    actionTracker.track(action, null);
                    return;
                }
                return;
            case 13:
                ZendeskUploadViewModel zendeskUploadViewModel = (ZendeskUploadViewModel) this.target;
                Throwable zendeskError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(zendeskUploadViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(zendeskError, "it");
                zendeskUploadViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(zendeskError));
                return;
            case 14:
                SphereOrderViewModel sphereOrderViewModel = (SphereOrderViewModel) this.target;
                Throwable orderError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(sphereOrderViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(orderError, "throwable");
                // Delegates the error straight to onError; case 19 does the same for
                // DashboardViewModel.
                sphereOrderViewModel.onError(orderError);
                return;
            case 15:
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
                Throwable activationError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
                // The current dialog is dismissed first; then ErrorMapper.map, using the handler's
                // activity, turns the error into what showActivationError displays.
                dashboardActionHandler.dismissCurrentDialog();
                Intrinsics.checkNotNullExpressionValue(activationError, "error");
                dashboardActionHandler.showActivationError(ErrorMapper.map(activationError, dashboardActionHandler.activity));
                return;
            case 16:
                DetailsViewModel detailsViewModel = (DetailsViewModel) this.target;
                Throwable detailsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(detailsViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(detailsError, "it");
                detailsViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(detailsError));
                return;
            case 17:
                NpsTalsabexFragment npsTalsabexFragment = (NpsTalsabexFragment) this.target;
                NpsCard npsCard = (NpsCard) obj;
                int unsetCode = NpsTalsabexFragment.UNSET_CODE;
                Intrinsics.checkNotNullParameter(npsTalsabexFragment, "this$0");
                // A null card is ignored; only a non-null card opens the leave-survey dialog.
                if (npsCard != null) {
                    npsTalsabexFragment.showLeaveSurveyDialog(npsCard);
                    return;
                }
                return;
            case 18:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                Integer destination = (Integer) obj;
                int defaultValue = SpeedTestFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                // The click is tracked even when no listener is attached.
                speedTestFragment.trackClick(R.string.speed_test_run_diagnosis);
                FragmentFactory fragmentFactory = speedTestFragment.listener;
                if (fragmentFactory != null) {
                    // A null destination throws NullPointerException here, but only when a
                    // listener exists.
                    Intrinsics.checkNotNullExpressionValue(destination, "destination");
                    fragmentFactory.createFragmentForTab(destination.intValue(), true);
                    return;
                }
                return;
            case 19:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                Throwable dashboardError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(dashboardError, "it");
                dashboardViewModel.onError(dashboardError);
                return;
            case 20:
                VouchersViewModel vouchersViewModel = (VouchersViewModel) this.target;
                io.reactivex.disposables.Disposable vouchersSubscription = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(vouchersViewModel, "this$0");
                vouchersViewModel.progressVisibility.postValue(num);
                return;
            default:
                // Reached for any id outside 0 to 20.
                throw new IllegalStateException();
        }
    }
}
