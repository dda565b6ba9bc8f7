/*
 * Routes clicks from many screens through one listener class. The constructor stores a target and
 * a mode, and onClick switches on the mode, casts the target to the type that mode expects and
 * runs that screen's click behaviour. Modes 0 to 12 each name one screen type, and every other
 * value falls to the default case, so a mode paired with a target of the wrong type fails with
 * ClassCastException. Several cases read target fields that must already be set and throw the
 * Kotlin uninitialized-property exception when they are null. Only the contact-broadcast case
 * builds and subscribes an RxJava chain itself, and it also logs an analytics event.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.alsabex.commonui.fragments.onboarding.OnboardingFragment;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.faq.section.SectionFragment;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.badges.RouletteFragment;
import com.alsabex.selfcare.v2.ecosystem.orderhistory.OrderHistoryChildFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.insurance.view.OrderDetailsFragment;
import com.alsabex.selfcare.v2.login.EmailLogInFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.dashboard5.ErrorDialogs;
import app.dashboard5.FlowableRetryTransformer;

import io.reactivex.SingleSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import app.instrumentation.Instrumentation;

import app.mapper.ModelMapper2;

import app.observer.DispatchingConsumer;

import app.util2.DashboardUtils;

import app.util3.AppUtils;

import contacts.ContactList;
import contacts.ContactViewable;

import referral3.ReferralRepository;

import app.loyalty.ClaimRequest;

import benefits.Benefit;

import app.callbacks5.OfflineRoamingMenuFragment;

import app.map.FragmentFactory;

import app.sphere.ui.SphereDeleteAcctSuccessDialog;

import share.ChuckerIntents;

import app.callbacks6.ResultConsumer;

import app.callbacks3.CaseDispatchConsumer;

import app.viewmodel.base.ActionViewModel;

import app.feedback.ZendeskUploadViewModel;

import insurance.EventSink;

import app.databinding.HelpBaseBinding;


import ordermodel.OrderHistory;

import app.sphere.order.SphereOrderViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The only state is the two final fields, so one instance serves one target and mode pair, and the
 * same instance can be attached to several views.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case in onClick: 0 to 12 each pick a screen, and any other value,
     * including negatives, goes to the default case.
     */
    public final int mode;
    /**
     * Typed as Object so one field can serve every case. Each case casts it to its own type.
     */
    public final Object target;

    /**
     * Only a Fragment is accepted, so the dialog used by the default case is also passed in as a
     * Fragment.
     */
    public ClickDispatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1 and is cleared only in case 3 when the previous error dialog is missing or
        // not showing. No other case reads it.
        int dialogShowing = 1;
        // Stays null unless case 5 finds both a selected benefit and a challenge id. In that case
        // the action is sent with a null claim.
        ClaimRequest claimRequest = null;
        switch (this.mode) {
            case 0:
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                int onboardingInit = OnboardingFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                // The clicked view's tag is passed as the action, so the tag value set on each
                // view decides what the onboarding screen does.
                onboardingFragment.handleAction(view.getTag());
                return;
            case 1:
                SectionFragment sectionFragment = (SectionFragment) this.target;
                int sectionInit = SectionFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(sectionFragment, "this$0");
                HelpBaseBinding helpBaseBinding = sectionFragment.binding;
                // A null binding throws the uninitialized-property exception instead of skipping
                // the click. The binding is read again before hiding the overlay.
                if (helpBaseBinding != null) {
                    // Fades the content back in over 400 ms, hides the overlay,
                    // and only then refreshes.
                    helpBaseBinding.recyclerView.animate().alpha(1.0f).setDuration(400).start();
                    HelpBaseBinding helpBaseBinding2 = sectionFragment.binding;
                    if (helpBaseBinding2 != null) {
                        helpBaseBinding2.networkErrorLayout.setVisibility(View.GONE);
                        // The fade animation's start() returns at once, so the refresh begins
                        // while the content is still fading in.
                        sectionFragment.refresh();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                InsuranceDeviceInfoFragment insuranceDeviceInfoFragment = (InsuranceDeviceInfoFragment) this.target;
                int insuranceInit = InsuranceDeviceInfoFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(insuranceDeviceInfoFragment, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // The picked image comes back through the fragment's activity-result callback,
                    // matched by pickImageRequestCode.
                    insuranceDeviceInfoFragment.startActivityForResult(Intent.createChooser(intent, insuranceDeviceInfoFragment.getString(R.string.dialog_no_imei_image)), insuranceDeviceInfoFragment.pickImageRequestCode);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 3:
                ContactBroadcastFragment contactBroadcastFragment = (ContactBroadcastFragment) this.target;
                ContactBroadcastFragment.Companion contactBroadcastInstance = ContactBroadcastFragment.Companion;
                Intrinsics.checkNotNullParameter(contactBroadcastFragment, "this$0");
                // The sendInProgress flag blocks repeated taps: while it is true, the click falls
                // through to the return below and nothing is sent or logged.
                if (!contactBroadcastFragment.sendInProgress) {
                    contactBroadcastFragment.sendInProgress = true;
                    // With no contacts selected, an error dialog is shown and the flag is cleared,
                    // so the user can select contacts and tap again.
                    if (contactBroadcastFragment.selectedContacts.isEmpty()) {
                        Dialog dialog = contactBroadcastFragment.errorDialog;
                        // The flag stays 1 only when an error dialog exists and is showing, and
                        // only that dialog is cancelled, so at most one error dialog is on screen.
                        if (!(dialog != null && dialog.isShowing())) {
                            dialogShowing = 0;
                        }
                        if (dialogShowing != 0) {
                            Dialog dialog2 = contactBroadcastFragment.errorDialog;
                            if (dialog2 != null) {
                                dialog2.cancel();
                            }
                        }
                        // The new dialog replaces the stored one, so a later empty send cancels
                        // this dialog before showing its own.
                        Dialog dialogFromResources = ErrorDialogs.dialogFromResources(contactBroadcastFragment.getActivity(), R.string.dialog_error_title_network, R.string.dialog_error_message_select_atleast_1_contact);
                        contactBroadcastFragment.errorDialog = dialogFromResources;
                        dialogFromResources.show();
                        // The flag is cleared here only. In the send branch this method leaves it
                        // true.
                        contactBroadcastFragment.sendInProgress = false;
                    } else {
                        // Only the phone numbers are sent, in the map's iteration order. The map
                        // keys are dropped, and two contacts with the same number both appear in
                        // the list.
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (Map.Entry<String, ContactViewable> next : contactBroadcastFragment.selectedContacts.entrySet()) {
                            arrayList.add(next.getValue().phoneNumber);
                        }
                        ReferralsViewModel viewModel = contactBroadcastFragment.getViewModel();
                        ContactList contactList = new ContactList(arrayList);
                        Objects.requireNonNull(viewModel);
                        ReferralRepository referralRepository = viewModel.referralsRepository;
                        Objects.requireNonNull(referralRepository);
                        // The request is subscribed on the IO scheduler. SingleObserveOn then
                        // moves its result to the main thread before the retry transformer is
                        // applied.
                        Single single = referralRepository.api.broadcastSms(contactList).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        SingleSource source = new SingleObserveOn<>(single, scheduler).compose(new FlowableRetryTransformer(0L));
                        Objects.requireNonNull(source, "source is null");
                        // The identity mapper is applied with map below, so the response reaches
                        // the observer unchanged.
                        ModelMapper2 subscribeHook = ModelMapper2.identity;
                        // resultConsumer runs when the chain is subscribed (doOnSubscribe).
                        // successConsumer handles the value, and errorConsumer handles the error.
                        // Each consumer is built with the view model and an integer code.
                        ResultConsumer resultConsumer = new ResultConsumer(viewModel, 10);
                        CaseDispatchConsumer successConsumer = new CaseDispatchConsumer(viewModel, 10);
                        DispatchingConsumer errorConsumer = new DispatchingConsumer(viewModel, 9);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // Subscribing here starts the request at click time. The rest of this
                            // method runs without waiting for the response.
                            Single innerObserver = Single.wrap(source).doOnSubscribe(resultConsumer);
                            Objects.requireNonNull(innerObserver, "observer is null");
                            try {
                                // A NullPointerException is rethrown unchanged. Any other
                                // Throwable is passed to Exceptions.throwIfFatal and rethrown wrapped as a
                                // NullPointerException with the original as its cause.
                                innerObserver.map(subscribeHook).subscribe(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                                wrapped.initCause(e);
                                throw wrapped;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        // Registers the observer with the view model's disposables collection.
                        AppUtils.addTo(observer, viewModel.disposables);
                    }
                    // The event is logged in both branches. For example, with three contacts and
                    // allContactsSelected true, it carries
                    // {"allContactsSelected":true,"contactsCount":3}. A null flag is written as
                    // JSON null, and an empty selection gives a count of 0.
                    JsonObject jsonObject = new JsonObject();
                    Boolean bool = contactBroadcastFragment.allContactsSelected;
                    JsonElement jsonElement = bool == null ? JsonNull.INSTANCE : new JsonPrimitive(bool);
                    jsonObject.add("allContactsSelected", jsonElement);
                    jsonObject.addProperty("contactsCount", contactBroadcastFragment.selectedContacts.size());
                    // The two identifier strings are fixed constants passed as given. The target
                    // id argument is null.
                    Instrumentation.logUserAction("f14a079d-2563-4b59-8f40-0afdd7412559", ViewIdentifierType.referral, null, UserAction.click, DashboardUtils.singletonListOf("59e68def-6586-4116-8174-afe3726d82de"), jsonObject);
                    return;
                }
                return;
            case 4:
                OfflineRoamingMenuFragment offlineRoamingMenuFragment = (OfflineRoamingMenuFragment) this.target;
                int offlineRoamingInit = OfflineRoamingMenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(offlineRoamingMenuFragment, "this$0");
                FragmentFactory fragmentFactory = offlineRoamingMenuFragment.container;
                // A null container makes the click do nothing. Otherwise the fixed tab id is
                // requested with the flag false.
                if (fragmentFactory != null) {
                    fragmentFactory.createFragmentForTab(14003, false);
                    return;
                }
                return;
            case 5:
                RouletteFragment rouletteFragment = (RouletteFragment) this.target;
                int rouletteInit = RouletteFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(rouletteFragment, "this$0");
                Button button = rouletteFragment.btnPrimary;
                if (button != null) {
                    // The button is disabled before the action is sent, so a second tap cannot
                    // send another claim while the first is handled.
                    button.setEnabled(false);
                    Benefit benefit = rouletteFragment.selectedBenefit;
                    // A claim is built only when a benefit is selected. A selected benefit without
                    // a challenge id throws instead of sending.
                    if (benefit != null) {
                        String str = rouletteFragment.challengeId;
                        if (str != null) {
                            claimRequest = new ClaimRequest(benefit.getId(), str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("challengeId");
                            throw null;
                        }
                    }
                    ((app.loyalty2.ActionViewModel) rouletteFragment.getViewModel()).onAction(new app.loyalty2.ActionViewModel.Action2.SelectAction(claimRequest));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnPrimary");
                throw null;
            case 6:
                OrderHistoryChildFragment orderHistoryChildFragment = (OrderHistoryChildFragment) this.target;
                int orderHistoryInit = OrderHistoryChildFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(orderHistoryChildFragment, "this$0");
                // Nothing happens if there is no selected order, the order has no invoice list, or
                // the list is empty. Only the first invoice URL is opened.
                OrderHistory.Order order = orderHistoryChildFragment.getSelectedItem();
                if (order != null) {
                    List<String> invoiceUrls = order.getInvoiceUrls();
                    if (invoiceUrls != null) {
                        String firstUrl = CollectionsKt.firstOrNull(invoiceUrls);
                        if (firstUrl != null) {
                            // requireContext throws IllegalStateException if the fragment is not
                            // attached when the click arrives.
                            ChuckerIntents.INSTANCE.openUrl(orderHistoryChildFragment.requireContext(), firstUrl, null);
                            return;
                        }
                    }
                }
                return;
            case 7:
                SendEmailTicketFragment sendEmailTicketFragment = (SendEmailTicketFragment) this.target;
                int sendEmailInit = SendEmailTicketFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(sendEmailTicketFragment, "this$0");
                // With no attachments the click does nothing. Only the first attachment is
                // uploaded, and it is cast to String.
                if (!sendEmailTicketFragment.attachmentList.isEmpty()) {
                    ActionViewModel ticketViewModel = sendEmailTicketFragment.getTicketViewModel();
                    String zendeskUrl = sendEmailTicketFragment.zendeskUrl;
                    if (zendeskUrl != null) {
                        Object attachment = sendEmailTicketFragment.attachmentList.get(0);
                        Intrinsics.checkNotNullExpressionValue(attachment, "attachmentList[0]");
                        String bearerToken = sendEmailTicketFragment.bearerToken;
                        if (bearerToken != null) {
                            // The upload command carries the URL, the attachment string and the
                            // bearer token. If either the URL or the token is unset, the click
                            // throws before anything is loaded.
                            ticketViewModel.load(false, new ZendeskUploadViewModel.Command.AuthorizedUpload(zendeskUrl, (String) attachment, bearerToken));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bearerToken");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("zendeskUrl");
                    throw null;
                }
                return;
            case 8:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                ((EventSink) orderDetailsFragment.getAnalytics()).reset();
                ((SphereOrderViewModel) orderDetailsFragment.getViewModel()).getOrderStateData().postValue(SphereOrderViewModel.OrderState.OrderIdle.INSTANCE);
                return;
            case 9:
                // Handling is delegated to a static method on the login fragment, which receives
                // the clicked view.
                EmailLogInFragment.onViewClick((EmailLogInFragment) this.target, view);
                return;
            case 10:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                int networkDiagnosisInit = NetworkDiagnosisFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                // Modes 10 and 11 do the same thing on two different screen types: each asks its
                // view model to run the diagnosis.
                networkDiagnosisFragment.getViewModel().runDiagnosis();
                return;
            case 11:
                ReportDiagnosisFragment reportDiagnosisFragment = (ReportDiagnosisFragment) this.target;
                int reportDiagnosisInit = ReportDiagnosisFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(reportDiagnosisFragment, "this$0");
                reportDiagnosisFragment.getViewModel().runDiagnosis();
                return;
            case 12:
                SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) this.target;
                int sphereDashboardInit = SphereDashboardFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
                FragmentFactory fragmentFactory2 = sphereDashboardFragment.callback;
                if (fragmentFactory2 != null) {
                    // A null callback makes the click do nothing. Otherwise the fixed screen id is
                    // requested with false and a null argument.
                    fragmentFactory2.createFragment(12018, false, null);
                    return;
                }
                return;
            default:
                // Reached by every mode outside 0 to 12, so an unexpected mode is treated as this
                // dialog and fails the cast if the target is anything else.
                SphereDeleteAcctSuccessDialog sphereDeleteAcctSuccessDialog = (SphereDeleteAcctSuccessDialog) this.target;
                int dialogInit = SphereDeleteAcctSuccessDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(sphereDeleteAcctSuccessDialog, "this$0");
                Fragment targetFragment = sphereDeleteAcctSuccessDialog.getTargetFragment();
                if (targetFragment != null) {
                    // -1 is Activity.RESULT_OK. The target fragment gets that result with no data
                    // Intent, and the step is skipped if no target fragment was set.
                    targetFragment.onActivityResult(sphereDeleteAcctSuccessDialog.getTargetRequestCode(), -1, null);
                }
                // The dialog is dismissed only after the result has been delivered. If it has no
                // dialog, there is nothing to dismiss.
                Dialog dialog3 = sphereDeleteAcctSuccessDialog.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
