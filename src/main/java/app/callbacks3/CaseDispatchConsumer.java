/*
 * Routes the emissions of many RxJava subscriptions through one Consumer implementation. Each
 * instance stores a target and an integer, and accept casts both the target and the emitted value
 * to the types that integer expects before acting on that target. Most branches push the value, or
 * state built from it, into view model LiveData fields, hide a loader, or forward a Throwable to a
 * view or presenter error method; a few open screens, dismiss dialogs or open a help article.
 * Branch 0 chains a token request handled by OneTimeTokenConsumer, and branch 15 subscribes
 * consumers from the handlers package, so the target's disposable bag owns those follow-up
 * subscriptions.
 */
package app.callbacks3;

import android.view.View;
import app.shop.PurchaseViewModel;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.actions.ActionTracker;

import base.ResultViewModel;

import io.reactivex.functions.Consumer;

import com.alsabex.api.model.account.BillFileModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingPresenter;
import com.alsabex.selfcare.help.HelpViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsLeaveSurveyDialog;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.view.RoamingUpdateFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import content.ContentViewModel;

import contentmodel.ContentData;

import com.alsabex.selfcare.discover.landing.DiscoverLandingView;

import app.databinding.RecyclerBaseBinding;

import detailsmodel.DetailsData;

import app.callbacks5.PlanUpgradePresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

import errors.ServiceErrors;

import viewmodel2.ScreenViewModel;

import failures.FailureViewModel;

import handlers.DetailsViewModel;
import handlers.ErrorDispatchConsumer;
import handlers.SuccessDispatchConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.List;

import kotlin.Pair;

import listing.ListingViewModel;

import listingmodel.ListingData;

import logging.Logger;

import lookup.LookupViewModel;

import lookupdata.LookupRepository;

import lookupmodel.LookupData;

import orderdetails.OrderDetailsViewModel;

import orderdetailsmodel.OrderDetails;

import app.loyalty.ClaimResponse;

import profile.ProfileLink;
import profile.UserProfile;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import contacts.BroadcastContactResponse;

import refresh.RefreshViewModel;

import rx.DisposableUtils;

import io.reactivex.schedulers.Schedulers;

import app.sphere.SphereApi;

import app.sphere.order.SphereOrderViewModel;

import app.sphere.model.SpherePreHook;
import spheremodel.UserDetails;

import statusview.StatusViewModel;

import support.SupportClient;
import support.SupportProvider;

import app.loyalty2.ActionViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import app.util.AppUtils;

// One consumer class for many subscriptions; kind picks which handler runs on the target.
public final class CaseDispatchConsumer implements Consumer {
    /**
     * Selects the branch in accept; it must match the runtime types of target and of the emitted
     * value, since each branch casts both without checks and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Receiver of the update, typed only by the branch that kind selects; it stays referenced for
     * as long as a subscription holds this consumer.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, while the sibling consumers in this package take target,
     * extra, kind.
     */
    public CaseDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs exactly one branch per emission, and each branch returns directly, so only branch 7
     * reads unitResult.
     */
    @Override
    public final void accept(Object obj) {
        // Set to Unit only when branch 7 hands its popup to a tracker; the null check after that
        // step uses it to decide whether the toast fallback runs.
        Object unitResult = null;
        switch (this.kind) {
            case 0:
                // Branch 0 stores the profile's account info, then, for an unhandled link,
                // requests a one-time token whose reply rewrites that same link's web view URL.
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.target;
                UserProfile userProfile = (UserProfile) obj;
                // Account info is stored before the link check, so it is updated even when no
                // token request follows.
                purchaseViewModel.accountStore.setAccountInfo(userProfile.getAccountInfo());
                if (userProfile.getLink() != null) {
                    ProfileLink profileLink = userProfile.getLink();
                    // Only fetch a one-time token for links that are not handled yet.
                    if (profileLink != null && !profileLink.isHandled()) {
                        CompositeDisposable disposableBag = purchaseViewModel.disposables;
                        // The request body is a single-entry map with action_type set to
                        // UserDetails, and the network call runs on the io scheduler.
                        Single tokenRequest = purchaseViewModel.tokenApi
                                .requestToken(MapsKt.mapOf(new Pair<>("action_type", "UserDetails")))
                                .subscribeOn(Schedulers.io());
                        Scheduler mainScheduler = AndroidSchedulers.mainThread();
                        // Wrapping in SingleObserveOn delivers the token reply on the main thread,
                        // as observeOn would.
                        Single observedRequest = new SingleObserveOn<>(tokenRequest, mainScheduler);
                        // Kind 0 makes the token consumer use this profile as its target and the
                        // view model as its extra, so the token lands in this profile's link.
                        OneTimeTokenConsumer tokenConsumer = new OneTimeTokenConsumer(userProfile, purchaseViewModel, 0);
                        // Errors go to one shared singleton consumer rather than a new instance
                        // per request.
                        OttErrorConsumer errorConsumer = OttErrorConsumer.INSTANCE;
                        // The observer is itself the Disposable, so adding it to the view model's
                        // bag lets clearing that bag cancel a pending token request.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(tokenConsumer, errorConsumer);
                        observedRequest.subscribe(observer);
                        DisposableUtils.add(disposableBag, observer);
                    }
                }
                return;
            case 1:
                // Branch 1 passes the feed error unchanged to the landing view that the presenter
                // holds.
                NCLDiscoverLandingPresenter nCLDiscoverLandingPresenter = (NCLDiscoverLandingPresenter) this.target;
                Throwable discoverError = (Throwable) obj;
                DiscoverLandingView discoverView = nCLDiscoverLandingPresenter.view;
                discoverView.handleFeedApiError(discoverError);
                return;
            case 2:
                DetailsViewModel detailsViewModel = (DetailsViewModel) this.target;
                DetailsData detailsData = (DetailsData) obj;
                // LiveData.setValue must run on the main thread, so the subscription feeding this
                // branch has to deliver there.
                detailsViewModel.details.setValue(detailsData);
                return;
            case 3:
                ContentViewModel contentViewModel = (ContentViewModel) this.target;
                ContentData contentData = (ContentData) obj;
                // The loader is hidden before the content is published, so content observers
                // already see it gone.
                contentViewModel.loaderVisibility.setValue(View.GONE);
                contentViewModel.content.setValue(contentData);
                return;
            case 4:
                ScreenViewModel errorStateViewModel = (ScreenViewModel) this.target;
                Throwable stateError = (Throwable) obj;
                // Branch 4 raises the error flag and prints the stack trace; the Throwable itself
                // is not stored.
                errorStateViewModel.errorShown.setValue(Boolean.TRUE);
                stateError.printStackTrace();
                return;
            case 5:
                HelpViewModel helpViewModel = (HelpViewModel) this.target;
                List list = (List) obj;
                // postValue may be called from a background thread and applies the change later on
                // the main thread; this branch only hides the loader.
                helpViewModel.loaderVisibility.postValue(View.GONE);
                return;
            case 6:
                BillsViewModel billsViewModel = (BillsViewModel) this.target;
                BillFileModel billFileModel = (BillFileModel) obj;
                // Branch 6 only hides the bills loader when a file model arrives.
                billsViewModel.loadingVisibility.setValue(View.GONE);
                return;
            case 7:
                DorlaViaDialogFragment dorlaViaDialogFragment = (DorlaViaDialogFragment) this.target;
                Throwable billError = (Throwable) obj;
                // Branch 7 dismisses the dialog first, then converts the error with the dialog's
                // context into a service exception whose title and message fill a popup.
                dorlaViaDialogFragment.dismiss();
                Context requireContext = dorlaViaDialogFragment.requireContext();
                GeneralServiceException serviceException = ServiceErrors.toServiceException(billError, requireContext);
                ActionTracker actionHandler = dorlaViaDialogFragment.listener;
                if (actionHandler != null) {
                    String title = serviceException.getTitle();
                    String message = serviceException.getMessage();
                    // The popup's single button carries a quit action with no data.
                    Action.Button button = new Action.Button(null, new Action("quit", null));
                    Action.Popup popup = new Action.Popup(button, null, null, title, message);
                    // The popup is the fourth of the seventeen Action.Data arguments, and every
                    // other argument is null.
                    Action.Data data2 = new Action.Data(null, null, null, popup, null, null, null, null, null, null,
                            null, null, null, null, null, null, null);
                    // The popup is sent as a popup action through the listener, with null as the
                    // second argument.
                    actionHandler.track(new Action("popup", data2), null);
                    unitResult = Unit.INSTANCE;
                }
                // Without an action handler, fall back to a generic error toast.
                if (unitResult == null) {
                    Context requireContext2 = dorlaViaDialogFragment.requireContext();
                    AppUtils.showToast(requireContext2, R.string.dialog_error_message_unknown);
                    return;
                }
                return;
            case 8:
                // Branch 8 passes the error unchanged to the presenter's view.
                PlanUpgradePresenterImpl discoveryPresenter = (PlanUpgradePresenterImpl) this.target;
                Throwable presenterError = (Throwable) obj;
                app.callbacks5.PlanContainerListener presenterView = discoveryPresenter.view;
                presenterView.onError(presenterError);
                return;
            case 9:
                FailureViewModel failureViewModel = (FailureViewModel) this.target;
                Throwable failure = (Throwable) obj;
                // Branch 9 logs the failure through the default logger, then sets the failed flag
                // to true.
                Logger.DEFAULT.error(failure);
                failureViewModel.failed.setValue(Boolean.TRUE);
                return;
            case 10:
                ReferralsViewModel referralsViewModel = (ReferralsViewModel) this.target;
                BroadcastContactResponse referralData = (BroadcastContactResponse) obj;
                // Loading is cleared before the referral response is published.
                referralsViewModel.loadingState.setValue(Boolean.FALSE);
                referralsViewModel.getReferralResponseState().setValue(referralData);
                return;
            case 11:
                ActionViewModel stateViewModel = (ActionViewModel) this.target;
                ClaimResponse payload = (ClaimResponse) obj;
                androidx.lifecycle.MutableLiveData<ActionViewModel.UiState> stateLiveData = stateViewModel.getState();
                // The claim response is wrapped in a DataState that replaces whatever state the
                // LiveData held.
                stateLiveData.setValue(new ActionViewModel.UiState.DataState(payload));
                return;
            case 12:
                ResultViewModel lookupViewModel = (LookupViewModel) this.target;
                LookupRepository.Outcome outcome = (LookupRepository.Outcome) obj;
                // Only a Found outcome becomes a Success; any other outcome becomes a Failure.
                if (outcome instanceof LookupRepository.Outcome.Found) {
                    LookupData lookupData = ((LookupRepository.Outcome.Found) outcome).value;
                    LookupViewModel.Response.Loaded loaded = new LookupViewModel.Response.Loaded(lookupData);
                    lookupViewModel.result.setValue(new ResultViewModel.Result.Success<>(loaded));
                    return;
                }
                // The outcome carries no Throwable of its own, so one is built with the outcome's
                // toString text as its message to fit Result.Failure.
                Throwable lookupError = new Throwable(outcome.toString());
                lookupViewModel.result.setValue(new ResultViewModel.Result.Failure(lookupError));
                return;
            case 13:
                final Fragment categoriesFragment = (CategoriesFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Any non-null value, true or false, opens the contact screen, and null does
                // nothing.
                if (bool != null) {
                    bool.booleanValue();
                    // A new fragment with null arguments is created on each emission, so two
                    // emissions add two contact screens.
                    final Fragment contactUsFragment = new ContactUsFragment();
                    contactUsFragment.setArguments(null);
                    // Nothing happens if the fragment has no activity or the activity returns no
                    // fragment manager.
                    FragmentActivity activity = categoriesFragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // The fragment is added over the help root container rather than
                            // replacing its content, and it is pushed on the back stack under the
                            // same tag, so Back removes it.
                            transaction.add(R.id.help_root_container, contactUsFragment, "ContactUsFragment");
                            transaction.addToBackStack("ContactUsFragment");
                            // commitAllowingStateLoss lets the commit run even after the activity
                            // saved its state, though the transaction may then be lost when that
                            // state is restored.
                            transaction.commitAllowingStateLoss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ResultViewModel listingViewModel = (ListingViewModel) this.target;
                ListingData listingData = (ListingData) obj;
                ListingViewModel.Response.Loaded listingLoaded = new ListingViewModel.Response.Loaded(listingData);
                // Branch 14 wraps the listing data in Loaded and publishes it as a Success without
                // touching any loader.
                listingViewModel.result.setValue(new ResultViewModel.Result.Success<>(listingLoaded));
                return;
            case 15:
                SphereOrderViewModel sphereHookViewModel = (SphereOrderViewModel) this.target;
                SpherePreHook spherePreHook = (SpherePreHook) obj;
                // Branch 15 stores the hook's user when both the hook and the user are non-null; a
                // null or empty profile id then starts a further fetch.
                if (spherePreHook != null) {
                    User hookUser = spherePreHook.getUser();
                    if (hookUser != null) {
                        sphereHookViewModel.setUser(hookUser);
                        String profileId = hookUser.getProfileId();
                        // Load the user's data when no profile id is known yet.
                        if (profileId == null || profileId.length() == 0) {
                            // The login v4 flag picks the fetch, either without a user or for the
                            // payment repository's user id. Success goes to
                            // SuccessDispatchConsumer kind 9 and errors to ErrorDispatchConsumer
                            // kind 14, and the subscription joins the view model's bag, so
                            // clearing the bag cancels the fetch.
                            DisposableUtils.add(sphereHookViewModel.disposables,
                                    (sphereHookViewModel.getConfigProvider().isLoginV4Enabled()
                                            ? SphereApi.Defaults.fetchWithoutUser(sphereHookViewModel.getOrderService(), null, 1, null)
                                            : SphereApi.Defaults.fetchForUser(sphereHookViewModel.getOrderService(),
                                                    sphereHookViewModel.getPaymentRepository().getUserId(), null, 2, null))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SuccessDispatchConsumer(sphereHookViewModel, 9),
                                                    new ErrorDispatchConsumer(sphereHookViewModel, 14)));
                        }
                    }
                }
                // Runs for every emission, including a null hook or one with no user, and does not
                // wait for any fetch started above.
                sphereHookViewModel.onDataLoaded(new SphereOrderViewModel.OrderState.OrderLoaded(spherePreHook));
                return;
            case 16:
                BaseViewModel onboardingViewModel = (OnboardingViewModel) this.target;
                OnboardingViewModel.OnboardingData onboardingState = (OnboardingViewModel.OnboardingData) obj;
                // Branch 16 hands the onboarding data to onDataLoaded unchanged.
                onboardingViewModel.onDataLoaded(onboardingState);
                return;
            case 17:
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.target;
                OrderDetails orderDetails = (OrderDetails) obj;
                User primaryOwner = orderDetails != null ? orderDetails.getUser() : null;
                UserDetails primaryDetails = primaryOwner != null ? primaryOwner.getDetails() : null;
                // Use the fallback value when the primary value is missing.
                if ((primaryDetails != null ? primaryDetails.getPrimaryValue() : null) == null) {
                    // targetDetails and sourceDetails are the same object as primaryDetails, read
                    // again from the order.
                    User targetOwner = orderDetails != null ? orderDetails.getUser() : null;
                    UserDetails targetDetails = targetOwner != null ? targetOwner.getDetails() : null;
                    if (targetDetails != null) {
                        User sourceOwner = orderDetails != null ? orderDetails.getUser() : null;
                        UserDetails sourceDetails = sourceOwner != null ? sourceOwner.getDetails() : null;
                        targetDetails.setPrimaryValue(sourceDetails != null ? sourceDetails.getFallbackValue() : null);
                    }
                }
                User extraOwner = orderDetails != null ? orderDetails.getUser() : null;
                UserDetails extraDetails = extraOwner != null ? extraOwner.getDetails() : null;
                // The extra value is cleared on the details before they are stored in the view
                // model.
                if (extraDetails != null) {
                    extraDetails.setExtraValue(null);
                }
                // Order info, extra info and user details are copied into fields before the
                // Success is published, so observers of result can read them.
                orderDetailsViewModel.orderInfo = orderDetails.getOrderInfo();
                orderDetailsViewModel.extraInfo = orderDetails.getExtraInfo();
                User orderUser = orderDetails.getUser();
                orderDetailsViewModel.userDetails = orderUser != null ? orderUser.getDetails() : null;
                OrderDetailsViewModel.Response.Loaded orderLoaded = new OrderDetailsViewModel.Response.Loaded(orderDetails);
                orderDetailsViewModel.result.setValue(new ResultViewModel.Result.Success<>(orderLoaded));
                return;
            case 18:
                androidx.fragment.app.DialogFragment npsLeaveSurveyDialog = (NpsLeaveSurveyDialog) this.target;
                Boolean leaveConfirmed = (Boolean) obj;
                // Branch 18 dismisses the survey dialog only on true; false or null leaves it
                // open.
                if (leaveConfirmed != null && leaveConfirmed.booleanValue()) {
                    npsLeaveSurveyDialog.dismiss();
                    return;
                }
                return;
            case 19:
                ResultViewModel statusViewModel = (StatusViewModel) this.target;
                StatusViewModel.Response statusResponse = (StatusViewModel.Response) obj;
                // Branch 19 publishes the status response as a Success with no changes.
                statusViewModel.result.setValue(new ResultViewModel.Result.Success<>(statusResponse));
                return;
            case 20:
                Fragment manualDiagnosisFragment = (ManualDiagnosisFragment) this.target;
                Boolean startDiagnosis = (Boolean) obj;
                // On true, branch 20 opens a help article. Its id is the apn_article string
                // resource parsed as a long, so that resource must hold only digits or parseLong
                // throws NumberFormatException. False does nothing.
                if (startDiagnosis.booleanValue()) {
                    SupportClient supportClient = SupportProvider.zendeskSupport;
                    Context requireContext3 = manualDiagnosisFragment.requireContext();
                    String string = manualDiagnosisFragment.getString(R.string.apn_article);
                    supportClient.openArticle(requireContext3, Long.parseLong(string), null, null);
                    return;
                }
                return;
            case 21:
                RoamingUpdateFragment roamingUpdateFragment = (RoamingUpdateFragment) this.target;
                List list2 = (List) obj;
                // Branch 21 loads the rise-up layout animation onto the fragment's recycler and
                // schedules it, so the items animate on the next layout; the list's contents are
                // not read.
                RecyclerBaseBinding binding = roamingUpdateFragment.binding;
                ViewGroup roamingList = binding.recyclerView;
                roamingList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(roamingList.getContext(), R.anim.layout_animation_rise_up));
                roamingList.scheduleLayoutAnimation();
                return;
            case 22:
                final SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                Boolean bool4 = (Boolean) obj;
                Context requireContext4 = speedTestFragment.requireContext();
                // Branch 22 starts the speed test only when coarse location is granted. Otherwise
                // it requests that permission with request code 123, which comes back with the
                // result in the fragment's onRequestPermissionsResult.
                if (AppUtils.hasPermissionsIfAttached(requireContext4, "android.permission.ACCESS_COARSE_LOCATION")) {
                    speedTestFragment.getViewModel().startTest();
                    return;
                } else {
                    speedTestFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 123);
                    return;
                }
            case 23:
                SphereCardOrderViewModelV2 sphereCardOrderViewModelV2 = (SphereCardOrderViewModelV2) this.target;
                Throwable cardOrderError = (Throwable) obj;
                // Branch 23 passes the card order error unchanged to the view model.
                sphereCardOrderViewModelV2.onError(cardOrderError);
                return;
            default:
                // Every kind not matched above, including negatives and values over 23, lands here
                // and emits true on refreshEvents whatever value arrived.
                RefreshViewModel refreshViewModel = (RefreshViewModel) this.target;
                Boolean bool5 = (Boolean) obj;
                refreshViewModel.refreshEvents.onNext(Boolean.TRUE);
                return;
        }
    }
}
