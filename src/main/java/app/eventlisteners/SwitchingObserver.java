/*
 * Applies LiveData updates to the fragment it was built with: event payment status, subscription
 * errors, outstanding bills, error flags, add-on lists, order history, progress visibility,
 * insurance page links and text, network diagnosis and speed-test states, card number, email text,
 * card unlock and a submit toggle. The constructor stores the fragment and an int. onChanged
 * switches on that int, casts both the stored fragment and the emitted value to the types that
 * branch expects, and runs the matching UI update. A kind that does not match the fragment passed
 * in fails with ClassCastException on the first update, not at construction.
 */
package app.eventlisteners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.api.http.exception.TransportLevelException;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteManageFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalFragment;
import com.alsabex.selfcare.v2.ecosystem.orderhistory.OrderHistoryChildFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.insurance.view.OrderDetailsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailVerificationFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.card.SpherePinUnlockCardFragment;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import databinding.DataBalanceBinding;
import app.databinding.SpeedTestViewBinding;
import databinding.SphereEmailVerificationBinding;
import app.databinding.SphereTopupStartBinding;
import app.databinding.UsageLogsBinding2;
import diagnosis.LocationResultCallback;
import android.app.ProgressDialog;
import errors.ErrorMapper;
import app.eventbooking.ConfirmEventOrderResponse;
import app.eventbooking.EventBookOrderResponse;
import app.insurance.InsuranceHomeResponse;
import insuranceui.ButtonLinkSpan;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import listeners.FragmentDialogListener;
import app.map.FragmentFactory;
import util.NetworkUtils;
import orderhistory.OrderHistoryAdapter;
import ordermodel.OrderHistory;
import plan.ui.AddOnListAdapter;
import app.util.AppUtils;
import viewmodel.ReportNetworkIssuesViewModel;

import retrofit2.HttpException;

// Observer shared by several fragments; kind selects which fragment and handler apply.
public final class SwitchingObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 through 12 each name one fragment type, and any
     * other value falls through to the usage-logs branch.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so it must be an instance of the type the chosen kind
     * casts to.
     */
    public final Object target;

    public SwitchingObserver(Fragment fragment, int i) {
        kind = i;
        target = fragment;
    }

    /**
     * obj is the emitted value, and its expected type depends on kind. A value of the wrong type
     * fails the cast at the start of the branch, before any UI is touched.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                EventBookConfirmationFragment fragment = (EventBookConfirmationFragment) target;
                EventBookConfirmationViewModel.PaymentStatus status = (EventBookConfirmationViewModel.PaymentStatus) obj;
                // Every branch starts with this check, which throws at once if the observer was
                // built with a null fragment. The status itself must also be non-null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(status, "it");
                // The order id comes from the booking view model, not from this update. It is null
                // until an order response has arrived, and then payment analytics are skipped in
                // both the success and failure paths.
                EventBookOrderResponse orderResponse = fragment.getEventBookViewModel().orderResponse.getValue();
                String orderId;
                if (orderResponse != null) {
                    orderId = orderResponse.getOrderId();
                } else {
                    orderId = null;
                }
                switch (status) {
                    case SUCCESS: {
                        // Success closes the processing dialog, records a successful payment,
                        // clears the booking flow from the back stack and opens the ticket screen,
                        // in that order.
                        Dialog loadingDialog = fragment.getProcessingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (orderId != null) {
                            fragment.getAnalyticsTracker().trackPayment(fragment.getEventTitleText(), orderId, true);
                        }
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named
                                // SelectEventTimingsFragment and everything above it are popped
                                // synchronously before the next screen is created. If no entry has
                                // that name, nothing is popped.
                                supportFragmentManager.popBackStackImmediate("SelectEventTimingsFragment", 1);
                            }
                        }
                        FragmentActivity currentActivity = fragment.getActivity();
                        FragmentFactory fragmentFactory;
                        // The ticket screen is opened only when the host activity implements
                        // FragmentFactory. Otherwise the flow ends after the pop.
                        if (currentActivity instanceof FragmentFactory) {
                            fragmentFactory = (FragmentFactory) currentActivity;
                        } else {
                            fragmentFactory = null;
                        }
                        if (fragmentFactory != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("eventImageUrl", fragment.eventImageUrl);
                            String eTicketUrl = null;
                            ConfirmEventOrderResponse confirmResponse = fragment.getEventBookViewModel().confirmResponse;
                            if (confirmResponse != null) {
                                List<String> urls = confirmResponse.getETicketUrl();
                                if (urls != null) {
                                    // Only the first e-ticket URL is passed on. getOrNull yields
                                    // null for an empty list, so the bundle then carries a null
                                    // eTicketUrl, as it does when there is no confirm response.
                                    eTicketUrl = CollectionsKt.getOrNull(urls, 0);
                                }
                            }
                            bundle.putString("eTicketUrl", eTicketUrl);
                            bundle.putParcelable("selected_timings", fragment.eventInfo);
                            fragmentFactory.createFragment(16004, false, bundle);
                        }
                        break;
                    }
                    case PROCESSING: {
                        // Poll again later until the retry limit is passed
                        if (fragment.requestCount > 5) {
                            // Example: with requestCount at 6 the limit is passed, so the dialog
                            // is closed and the payment error shown; at 5 or below, another check
                            // is scheduled. The count is not changed in this branch.
                            Dialog loadingDialog = fragment.getProcessingDialog();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            fragment.showPaymentErrorDialog();
                            break;
                        }
                        // The delay is 5000 ms on uiHandler. Each PROCESSING update posts one more
                        // delayed run of timeoutRunnable, and nothing here removes a run that is
                        // still pending.
                        fragment.uiHandler.postDelayed(fragment.timeoutRunnable, 5000L);
                        break;
                    }
                    case FAILURE: {
                        // Failure closes the dialog, records an unsuccessful payment when the
                        // order id is known, and shows the same error dialog used when polling
                        // gives up.
                        Dialog loadingDialog = fragment.getProcessingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (orderId != null) {
                            fragment.getAnalyticsTracker().trackPayment(fragment.getEventTitleText(), orderId, false);
                        }
                        fragment.showPaymentErrorDialog();
                        break;
                    }
                    // Any other status leaves the screen unchanged.
                    default:
                        break;
                }
                return;
            }
            case 1: {
                CirclesInfiniteManageFragment fragment = (CirclesInfiniteManageFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null update means there is no error and does nothing, not even closing the
                // progress dialog.
                if (obj != null) {
                    // Transport failures show only their message, service errors show title and
                    // message, and Retrofit HTTP errors are first converted by ErrorMapper, giving
                    // null title and message if mapping returns null. The trailing int passed to
                    // showErrorDialog differs between the message-only call and the titled calls.
                    if (obj instanceof TransportLevelException) {
                        CirclesInfiniteManageFragment.showErrorDialog(fragment, null,
                                ((TransportLevelException) obj).getMessage(), null, null, 13);
                    } else if (obj instanceof GeneralServiceException) {
                        GeneralServiceException exception = (GeneralServiceException) obj;
                        CirclesInfiniteManageFragment.showErrorDialog(fragment, exception.getTitle(),
                                exception.getMessage(), null, null, 12);
                    } else if (obj instanceof HttpException) {
                        GeneralServiceException exception = ErrorMapper.map((Throwable) obj);
                        CirclesInfiniteManageFragment.showErrorDialog(fragment,
                                exception != null ? exception.getTitle() : null,
                                exception != null ? exception.getMessage() : null, null, null, 12);
                    } else {
                        // Any other error type falls back to a toast with the generic
                        // unknown-error text. The toast is shown only while the fragment has a
                        // context.
                        Context context = fragment.getContext();
                        if (context != null) {
                            String message = fragment.getString(R.string.dialog_error_message_unknown);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_error_message_unknown)");
                            AppUtils.showToastMessage(context, message);
                        }
                    }
                    // Runs after every non-null error, whichever message path was taken, and
                    // dismisses the progress dialog only if it is currently showing.
                    Dialog dialog = fragment.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
                return;
            }
            case 2: {
                Fragment fragment = (IntlBillFragment) target;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only whether the list is non-null matters. Even an empty list opens the
                // outstanding-bills screen, and its items are never read here.
                if (list != null) {
                    FragmentActivity activity = fragment.getActivity();
                    Intent intent = new Intent(activity, PayOutstandingBillsDialog.class);
                    // The map holds a single entry, register_listener set to true, which the loop
                    // copies into the intent as an extra. Boolean.TRUE is Serializable, so it is
                    // handled by the first branch and the loop continues.
                    LinkedHashMap map = new LinkedHashMap<>();
                    map.put("register_listener", Boolean.TRUE);
                    for (String key : (Set<String>) map.keySet()) {
                        Object value = map.get(key);
                        if (value instanceof Serializable) {
                            intent.putExtra(key, (Serializable) value);
                            continue;
                        }
                        if (map.get(key) instanceof String) {
                            intent.putExtra(key, (String) value);
                            continue;
                        }
                        if (map.get(key) instanceof Boolean) {
                            intent.putExtra(key, (Boolean) value);
                        }
                    }
                    // Started for a result with request code 7717, so the reply comes back to this
                    // fragment's onActivityResult under that code.
                    fragment.startActivityForResult(intent, 7717);
                }
                return;
            }
            case 3: {
                Fragment fragment = (DiscountAddonDialogFragment) target;
                Boolean showError = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a true value shows anything. False or null leaves the screen as it is.
                if (showError != null) {
                    if (showError) {
                        Context context = fragment.getContext();
                        String message = fragment.getString(R.string.dialog_error_message_unknown);
                        FragmentDialogListener listener = new FragmentDialogListener(fragment, 0);
                        // The dialog uses the transport-error title with the generic unknown-error
                        // message. Its positive button is handled by a FragmentDialogListener
                        // built with this fragment and 0. Without a context, no dialog is shown.
                        if (context != null) {
                            CustomDialog.Builder builder = new CustomDialog.Builder();
                            builder.positiveListener = listener;
                            builder.title = context.getString(R.string.dialog_transport_error_title);
                            builder.message = message;
                            builder.show(context);
                        }
                    }
                }
                return;
            }
            case 4: {
                PlanRenewalFragment fragment = (PlanRenewalFragment) target;
                Pair pair = (Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Updates are dropped while the secondary adapter is unset. The pair carries the
                // section header first and the add-on list second, and a null in either throws
                // from the checks below.
                AddOnListAdapter adapter = fragment.secondaryAdapter;
                if (adapter != null) {
                    String header = (String) pair.getFirst();
                    List list = (List) pair.getSecond();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(header, "header");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                    // List and title are both replaced before a single full refresh, so the
                    // adapter redraws once with the new header and items together.
                    adapter.setAddOns(list);
                    adapter.setTitle(header);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                OrderHistoryChildFragment fragment = (OrderHistoryChildFragment) target;
                OrderHistory history = (OrderHistory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment's upcoming flag picks which half of the history this list shows.
                // Both paths replace the adapter's items completely (clear, then addAll) and
                // refresh the whole list.
                if (fragment.getUpcoming()) {
                    OrderHistoryAdapter adapter = fragment.adapter;
                    // The adapter must exist before the first history value arrives, or this
                    // throws an uninitialized-property exception.
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List<OrderHistory.Order> items = history.getUpcomingOrders();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                } else {
                    OrderHistoryAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List<OrderHistory.Order> items = history.getPastOrders();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 6: {
                CategoriesFragment fragment = (CategoriesFragment) target;
                Number visibility = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The Integer goes straight to setVisibility, so it is expected to be one of
                // View's visibility constants. A null value is ignored.
                if (visibility != null) {
                    int intValue = visibility.intValue();
                    ProgressBar progressBar = fragment.progressBar;
                    if (progressBar == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(intValue);
                }
                return;
            }
            case 7: {
                OrderDetailsFragment fragment = (OrderDetailsFragment) target;
                InsuranceHomeResponse response = (InsuranceHomeResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                InsuranceHomeResponse.Result result = response.getResult();
                String status;
                if (result != null) {
                    status = result.getStatus();
                } else {
                    status = null;
                }
                // Links and description are filled only when the status is unsubscribed or
                // unavailable. areEqual treats a null status as unequal, so a missing result or
                // status leaves both views untouched.
                if (kotlin.jvm.internal.Intrinsics.areEqual(status, "unsubscribed") || kotlin.jvm.internal.Intrinsics.areEqual(status, "unavailable")) {
                    TextView linksView = fragment.termsTextView;
                    // Slot 0 holds the primary page link and slot 1 the secondary one. Each is
                    // null when the result, data or page links are missing at any step.
                    Action.Button[] buttons = new Action.Button[2];
                    InsuranceHomeResponse.Result primaryResult = response.getResult();
                    InsuranceHomeResponse.Data primaryData;
                    InsuranceHomeResponse.PageLinks primaryLinks;
                    Action.Button primaryButton;
                    if (primaryResult != null && (primaryData = primaryResult.getData()) != null
                            && (primaryLinks = primaryData.getPageLinks()) != null) {
                        primaryButton = primaryLinks.getPrimaryLink();
                    } else {
                        primaryButton = null;
                    }
                    buttons[0] = primaryButton;
                    InsuranceHomeResponse.Result secondaryResult = response.getResult();
                    InsuranceHomeResponse.Data secondaryData;
                    InsuranceHomeResponse.PageLinks secondaryLinks;
                    Action.Button secondaryButton;
                    if (secondaryResult != null && (secondaryData = secondaryResult.getData()) != null
                            && (secondaryLinks = secondaryData.getPageLinks()) != null) {
                        secondaryButton = secondaryLinks.getSecondaryLink();
                    } else {
                        secondaryButton = null;
                    }
                    buttons[1] = secondaryButton;
                    if (linksView != null) {
                        CharSequence text = linksView.getText();
                        SpannableString spannable = new SpannableString(text);
                        // Each button with a title becomes a clickable span over the first
                        // case-sensitive match of that title in the terms text. Example: text
                        // "Read Terms and Privacy" with title "Terms" gives start 5 and a span
                        // from 5 to 10. A title not found gives -1 and adds no span.
                        for (int index = 0; index < 2; index++) {
                            Action.Button button = buttons[index];
                            ButtonLinkSpan span = new ButtonLinkSpan(fragment, button);
                            if (button != null) {
                                String title = button.getTitle();
                                if (title != null) {
                                    int start = kotlin.text.StringsKt.indexOf(linksView.getText().toString(), title, 0, false);
                                    if (start != -1) {
                                        spannable.setSpan(span, start, title.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                        // LinkMovementMethod lets taps reach the spans. The text is then set as
                        // SPANNABLE so the spans stay attached.
                        linksView.setMovementMethod(LinkMovementMethod.getInstance());
                        linksView.setText(spannable, TextView.BufferType.SPANNABLE);
                    }
                    TextView descriptionView = fragment.coverageView;
                    if (descriptionView != null) {
                        String description = null;
                        InsuranceHomeResponse.Result textResult = response.getResult();
                        if (textResult != null) {
                            InsuranceHomeResponse.Data textData = textResult.getData();
                            if (textData != null) {
                                InsuranceHomeResponse.PageTexts pageTexts = textData.getPageTexts();
                                if (pageTexts != null) {
                                    description = pageTexts.getDescription();
                                }
                            }
                        }
                        // A missing description passes null, which leaves the view showing empty
                        // text.
                        descriptionView.setText(description);
                    }
                }
                return;
            }
            case 8: {
                NetworkDiagnosisFragment fragment = (NetworkDiagnosisFragment) target;
                ReportNetworkIssuesViewModel.PlanState planState = (ReportNetworkIssuesViewModel.PlanState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                DataBalanceBinding binding = fragment.dataBalViewBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBalViewBinding");
                    throw null;
                }
                // Base plans get the base data-balance title. Every other state, including null,
                // gets the general title, since instanceof is false for null.
                binding.dataBalanceTitle.setText(planState instanceof ReportNetworkIssuesViewModel.PlanState.PlanBase
                        ? fragment.getString(R.string.network_diagnosis_data_balance_title_base)
                        : fragment.getString(R.string.network_diagnosis_data_balance_title));
                return;
            }
            case 9: {
                ReportDiagnosisFragment fragment = (ReportDiagnosisFragment) target;
                ReportNetworkIssuesViewModel.SpeedTestStatus state = (ReportNetworkIssuesViewModel.SpeedTestStatus) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(state, "state");
                SpeedTestViewBinding binding = fragment.speedTestViewBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                    throw null;
                }
                LottieAnimationView animationView = binding.animationView;
                // The animation plays only while a test is running and is paused for every other
                // state.
                boolean running = state instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestRunning;
                if (running) {
                    animationView.playAnimation();
                } else {
                    animationView.pauseAnimation();
                }
                if (running) {
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Location lookup starts only when coarse location permission is granted, with
                    // the result going to LocationResultCallback together with the fragment and
                    // view model. Without the permission, the location field shows the
                    // not-available text.
                    if (AppUtils.hasAllPermissions(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                        ReportNetworkIssuesViewModel viewModel = fragment.getViewModel();
                        Context locationContext = fragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationContext, "requireContext()");
                        new AsyncLocationManager(locationContext).requestLocation(new LocationResultCallback(fragment, viewModel));
                    } else {
                        SpeedTestViewBinding currentBinding = fragment.speedTestViewBinding;
                        if (currentBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                            throw null;
                        }
                        currentBinding.locationName.setText(fragment.requireContext().getString(R.string.not_available));
                    }
                }
                // When the test is done, the current network type is posted to the view model.
                // postValue may be called from any thread and delivers the value to observers on
                // the main thread.
                if (state instanceof ReportNetworkIssuesViewModel.SpeedTestStatus.SpeedTestDone) {
                    String networkType = NetworkUtils.getNetworkType(fragment.getContext());
                    ReportNetworkIssuesViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.connectionType.postValue(networkType);
                }
                return;
            }
            case 10: {
                SphereTopupStartFragment fragment = (SphereTopupStartFragment) target;
                String number = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SphereTopupStartBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Writes the emitted card number into the payment card view. The binding must
                // exist before the first value arrives.
                binding.cPaymentCard.setNumber(number);
                return;
            }
            case 11: {
                SphereEmailVerificationFragment fragment = (SphereEmailVerificationFragment) target;
                String email = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SphereEmailVerificationBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the emitted email address as it is. A null value leaves the field empty.
                binding.emailText.setText(email);
                return;
            }
            case 12: {
                SpherePinUnlockCardFragment fragment = (SpherePinUnlockCardFragment) target;
                Card card = (Card) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null card does nothing. For a non-null card, a new screen is requested from
                // the fragment's own factory with an empty bundle, and this fragment becomes its
                // target with request code 100 so results can come back to it.
                if (card != null) {
                    BaseFragment createdFragment = null;
                    FragmentFactory fragmentFactory = fragment.fragmentFactory;
                    if (fragmentFactory != null) {
                        createdFragment = fragmentFactory.createFragment(12012, false, new Bundle());
                    }
                    if (createdFragment != null) {
                        createdFragment.setTargetFragment(fragment, 100);
                    }
                }
                return;
            }
            default: {
                // Every kind outside 0 to 12 lands here, so this branch expects a
                // UsageLogsFragment and a Boolean that enables or disables the submit button. A
                // null value throws from the check before setEnabled runs.
                UsageLogsFragment fragment = (UsageLogsFragment) target;
                Boolean enabled = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UsageLogsBinding2 binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = binding.submitButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enabled, "it");
                button.setEnabled(enabled);
                return;
            }
        }
    }
}
