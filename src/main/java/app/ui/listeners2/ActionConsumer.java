/*
 * Routes an RxJava Consumer callback to one of thirteen handlers chosen by caseIndex. Each handler
 * casts the stored target and the received value to the types that case expects. Cases 0, 2, 3 and
 * 11 turn a Throwable into view-model state or an error stream. The other cases react to data, a
 * Disposable, a Long tick or a Boolean flag by updating a view model or navigating. The caseIndex
 * and target type are paired at construction, so a mismatched pair fails with ClassCastException
 * inside accept.
 */
package app.ui.listeners2;

import androidx.activity.ComponentActivity;

import app.delivery.model.CheckoutState;
import support.NamedCallbackItem;
import app.insurance.CancelInsuranceResponse;
import app.loyalty2.BadgesViewModel;
import app.map.FragmentFactory;
import payment.PaymentViewModel;
import app.sphere.model.CheckoutDetails;
import app.sphere.order.SphereStatusViewModel;
import app.viewmodel.base.ActionViewModel;
import app.plans.viewmodel.PlanSelectionViewModel;
import com.alsabex.selfcare.help.ChatHelpViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel;

import sphere.order.RebuyViewModel;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept; any value above 11 or below 0 falls to the default rebuy
     * branch.
     */
    public final int caseIndex;
    /**
     * Receiver for the chosen branch; its runtime type must match what that branch casts it to.
     */
    public final Object target;


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0:

                ChatHelpViewModel viewModel = (ChatHelpViewModel) target;
                Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                // Shows a generic unknown-error string from the application's resources as the
                // title instead of the throwable's own message.
                viewModel.titleLiveData.setValue(viewModel.application.getString(R.string.dialog_error_message_unknown));
                return;
            case 1:

                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                // Passes the value unchanged to the wrapped Kotlin function and ignores the
                // function's return value.
                function.invoke(value);
                return;
            case 2:

                BaseViewModel viewModel1 = (BadgesViewModel) target;
                throwable = (Throwable) value;
                // Reports the failure through onDataLoaded as a LoadFailed result. Cases 3 and 6
                // and the default branch use the same entry point for their view models.
                viewModel1.onDataLoaded(new BadgesViewModel.Result.LoadFailed(throwable));
                return;
            case 3:

                PaymentViewModel viewModel2 = (PaymentViewModel) target;
                throwable = (Throwable) value;
                viewModel2.onDataLoaded(new PaymentViewModel.ViewState.Error(throwable));
                return;
            case 4:

                PlanSelectionViewModel psViewModel = (PlanSelectionViewModel) target;
                CheckoutState checkoutState = (CheckoutState) value;
                // Fall back to the full name when no display name is set
                if ((checkoutState == null) || (checkoutState.getUser() == null) || (checkoutState.getUser().getCustomerDetails() == null) || (checkoutState.getUser().getCustomerDetails().getDisplayName() == null)) {
                    // Repeats the null chain so the copy only runs when a customer details object
                    // exists. Example: display name null and full name set leaves the display name
                    // equal to the full name.
                    if (checkoutState != null && checkoutState.getUser() != null && checkoutState.getUser().getCustomerDetails() != null) {
                        checkoutState.getUser().getCustomerDetails().setDisplayName(checkoutState.getUser().getCustomerDetails().getFullName());
                    }
                }

                if (checkoutState != null && checkoutState.getUser() != null && checkoutState.getUser().getCustomerDetails() != null) {
                    // Extras are cleared on the customer details before those details are stored
                    // on the view model and wrapped in the result.
                    checkoutState.getUser().getCustomerDetails().setExtras(null);
                }

                // Delivery slots become the view model's plans list; customer details stay null
                // when the state has no user.
                psViewModel.plans = checkoutState.getDeliverySlots();
                psViewModel.parentSin = checkoutState.getParentSin();
                psViewModel.customerDetails = checkoutState.getUser() != null ? checkoutState.getUser().getCustomerDetails() : null;

                PlanSelectionViewModel.PlanResult.FailureResult failureResult = new PlanSelectionViewModel
                        .PlanResult.FailureResult(checkoutState);
                // The FailureResult is posted wrapped in UiState.Success, carrying the whole
                // checkout state to observers.
                psViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(failureResult));
                return;
            case 5:

                SectionsFragment sectionsFragment = (SectionsFragment) target;
                NamedCallbackItem item = (NamedCallbackItem) value;
                // Any non-null item opens the contact-us screen; the item's contents are not
                // inspected.
                if (item != null) {
                    sectionsFragment.openContactUs();
                }
                return;
            case 6:

                BaseViewModel viewModel2a = (SphereStatusViewModel) target;
                CancelInsuranceResponse cancelResponse = (CancelInsuranceResponse) value;
                // The cancel response is not read; any emission resets the status to the idle
                // singleton.
                viewModel2a.onDataLoaded(SphereStatusViewModel.SphereStatus.StatusIdle.INSTANCE);
                return;
            case 7:

                DashboardActionHandler handler = (DashboardActionHandler) target;
                Long value1 = (Long) value;
                // The Long value is ignored, so each emission simply refreshes the dashboard
                // through the handler's activity.
                handler.activity.refreshDashboard();
                return;
            case 8:

                NpsViewModel viewModel3 = (NpsViewModel) target;
                io.reactivex.disposables.Disposable event = (io.reactivex.disposables.Disposable) value;
                // The received Disposable is ignored; each call pushes true into the pending
                // subject.
                viewModel3.pendingSubject.onNext(true);
                return;
            case 9:

                NetworkDiagnosisFragment fragment = (NetworkDiagnosisFragment) target;
                Boolean rerun = (Boolean) value;
                // Only a true value acts. The activity handles back first, then the callback is
                // asked for the fragment of a fixed tab id with false as its second argument.
                if (rerun) {
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity returns null once the fragment is detached, and back navigation
                    // is then skipped.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    FragmentFactory factory = fragment.callback;
                    if (factory != null) {
                        factory.createFragmentForTab(2023, false);
                    }
                }

                return;
            case 10:

                SettingsViewModel viewModel4 = (SettingsViewModel) target;
                // Emits the Empty event singleton regardless of the value received.
                viewModel4.eventSubject.onNext(SettingsViewModel.ViewEvent.Empty.INSTANCE);
                return;
            case 11:

                TelcoShopViewModel tsViewModel = (TelcoShopViewModel) target;
                throwable = (Throwable) value;
                // Forwards the throwable unchanged to the error subject for its subscribers.
                tsViewModel.errorSubject.onNext(throwable);
                return;
            default:

                RebuyViewModel rebuyViewModel = (RebuyViewModel) target;
                CheckoutDetails checkoutDetails = (CheckoutDetails) value;
                // Wraps the checkout details in a Loaded state and hands it to onDataLoaded.
                rebuyViewModel.onDataLoaded(new RebuyViewModel.State.Loaded(checkoutDetails));
        }
    }

    /**
     * Argument order is target first, then case index.
     */
    public ActionConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
