/*
 * Applies a LiveData update to one of fourteen branches, chosen by the kind fixed at construction:
 * kinds 0 to 12 each have a case and any other value runs the PIN reset link branch. Each branch
 * casts the target to its fragment or handler, and the emitted value to the type that screen's
 * LiveData carries. It then writes the value into views, shows a dialog or navigates. Most
 * branches read a view binding or a late-set view field and throw an uninitialized-property
 * exception if it is null. So a value that arrives while that field is unset crashes instead of
 * being dropped.
 */
package app.ui.listeners2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import errors.ErrorMapper;
import app.databinding.ChatHelpBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.SpeedTestBinding;
import app.databinding.SpeedTestViewBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.SpherePinResetLinkSentBinding;
import app.map.FragmentFactory;
import app.ui.common.ViewExtensions;
import app.util.AppUtils;
import click.handlers.ClickHandler;
import com.alsabex.api.http.exception.TransportLevelException;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventCategorySectionFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventCategorySectionViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;
import com.alsabex.selfcare.unlimiteddata.rollover.view.UnlimitedRollOverDeactiveFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderFragment;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetLinkSentFragment;
import com.alsabex.selfcare.v2.sphere.widget.SelectorErrorView;
import com.alsabex.selfcare.v2.sphere.widget.SphereAddressBlock;

import help.center.Department;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import retrofit2.HttpException;

/**
 * Shared LiveData observer; {@code kind} selects which screen update runs.
 */
public final class LiveDataObserver implements Observer {

    /**
     * Selects the branch in onChanged. An unknown value reaches the PIN reset link branch and
     * fails its cast unless the target fits.
     */
    public final int kind;
    /**
     * The screen or handler to update. Each branch casts it without a type check, so it must match
     * kind.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Shared by the two speed branches. It starts null on every call, so a null speed reaches
        // the dash fallback.
        String speedText = null;
        switch (this.kind) {
            case 0:
                ChatHelpFragment chatHelpFragment = (ChatHelpFragment) this.target;
                List<Department> list = (List<Department>) obj;
                int i1 = ChatHelpFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHelpFragment, "this$0");
                kotlin.Unit unit = null;
                // A null list means loading failed. The block is skipped and unit stays null, so
                // the branch below hides the department picker and shows error 400.
                if (list != null) {
                    // The title entry is appended to a copy, so the list the LiveData holds keeps
                    // only the loaded departments and a redelivered list gets a single title entry.
                    ArrayList<Department> departments = new ArrayList<>(list);
                    String string = chatHelpFragment.getString(R.string.support_help_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.support_help_title)");
                    // The title entry is appended last, after all loaded departments.
                    departments.add(new Department(string, "", ""));
                    FragmentActivity activity = chatHelpFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ChatHelpSpinnerAdapter departmentSpinnerAdapter = new ChatHelpSpinnerAdapter(activity, departments);
                    ChatHelpBinding chatHelpBinding = chatHelpFragment.binding;
                    if (chatHelpBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        chatHelpBinding.departmentSpinner.setAdapter(departmentSpinnerAdapter);
                        ChatHelpBinding chatHelpBinding2 = chatHelpFragment.binding;
                        if (chatHelpBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // The index passed is the size counted after the title was appended;
                            // for 3 loaded departments it is 4.
                            chatHelpBinding2.departmentSpinner.setSelection(departments.size());
                            ChatHelpBinding chatHelpBinding3 = chatHelpFragment.binding;
                            if (chatHelpBinding3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                // The selection listener receives the same list the adapter shows,
                                // so a position from the spinner indexes the same entry in both.
                                chatHelpBinding3.departmentSpinner.setOnItemSelectedListener(new DepartmentSelectListener(departments, chatHelpFragment));
                                // Setting unit marks success, which skips the error branch below.
                                unit = kotlin.Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Reached only for a null list. The department container is hidden and the
                // fragment's error dialog is shown with code 400 and no extra data.
                if (unit == null) {
                    ChatHelpBinding chatHelpBinding4 = chatHelpFragment.binding;
                    if (chatHelpBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        chatHelpBinding4.departmentContainer.setVisibility(View.GONE);
                        chatHelpFragment.showErrorDialog(400, null);
                        return;
                    }
                }
                return;
            case 1:
                ((EventCategorySectionFragment) this.target).showErrorDialog((EventCategorySectionFragment) this.target, (EventCategorySectionViewModel.ViewState) obj);
                return;
            case 2:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i2 = IntlBillFragment.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // Only a true value acts; null and false are ignored. The view model's event is
                // cleared before the tab screen is created.
                if (bool != null && bool.booleanValue()) {
                    intlBillFragment.getViewModel().clearEvent();
                    FragmentFactory fragmentFactory = intlBillFragment.listener;
                    if (fragmentFactory != null) {
                        // Screen 2004 is created for its tab and given this fragment as target
                        // with request code 2000, so its result is sent back here. If the factory
                        // or the created fragment is null, nothing further happens.
                        Fragment createFragmentForTab = fragmentFactory.createFragmentForTab(2004, false);
                        if (createFragmentForTab != null) {
                            createFragmentForTab.setTargetFragment(intlBillFragment, 2000);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DorlaViaDialogFragment dorlaViaDialogFragment = (DorlaViaDialogFragment) this.target;
                String totalCost = (String) obj;
                int i3 = DorlaViaDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dorlaViaDialogFragment, "this$0");
                View view = dorlaViaDialogFragment.getView();
                TextView textView = view != null ? (TextView) view.findViewById(R.id.dialog_total_cost) : null;
                // The dialog's view may not exist yet or any more, or may lack the text view;
                // either way the new cost is dropped.
                if (textView == null) {
                    return;
                }
                textView.setText(totalCost);
                return;
            case 4:
                UnlimitedRollOverDeactiveFragment unlimitedRollOverDeactiveFragment = (UnlimitedRollOverDeactiveFragment) this.target;
                int i4 = UnlimitedRollOverDeactiveFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unlimitedRollOverDeactiveFragment, "this$0");
                // Null means no error and is ignored. Any other value is an error, so the loading
                // dialog is closed before exactly one message is shown.
                if (obj != null) {
                    androidx.appcompat.app.AlertDialog loadingDialog = unlimitedRollOverDeactiveFragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // TransportLevelException shows only its message, and GeneralServiceException
                    // its title and message. HttpException is first mapped by ErrorMapper and may
                    // give null for both. Anything else falls back to a toast with the
                    // unknown-error text.
                    if (obj instanceof TransportLevelException) {
                        UnlimitedRollOverDeactiveFragment.Companion.showInfoDialog(unlimitedRollOverDeactiveFragment, null, ((TransportLevelException) obj).getMessage(), null);
                        return;
                    } else if (obj instanceof GeneralServiceException) {
                        UnlimitedRollOverDeactiveFragment.Companion.showInfoDialog(unlimitedRollOverDeactiveFragment, ((GeneralServiceException) obj).getTitle(), ((GeneralServiceException) obj).getMessage(), null);
                        return;
                    } else if (obj instanceof HttpException) {
                        GeneralServiceException serviceException = ErrorMapper.map((Throwable) obj);
                        UnlimitedRollOverDeactiveFragment.Companion.showInfoDialog(unlimitedRollOverDeactiveFragment, serviceException != null ? serviceException.getTitle() : null, serviceException != null ? serviceException.getMessage() : null, null);
                        return;
                    } else {
                        Context context = unlimitedRollOverDeactiveFragment.getContext();
                        // Without a context, as after the fragment is detached, no toast is shown.
                        if (context != null) {
                            String string2 = unlimitedRollOverDeactiveFragment.getString(R.string.dialog_error_message_unknown);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialog_error_message_unknown)");
                            AppUtils.showToastMessage(context, string2);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
                Pair pair = (Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
                // The dialog is dismissed on every update, even a null pair. Only a non-null pair
                // opens a popup, with the first element as the popup and the second as its
                // arguments bundle.
                dashboardActionHandler.dismissDialog();
                if (pair != null) {
                    dashboardActionHandler.showPopup((Action.Popup) pair.getFirst(), (Bundle) pair.getSecond());
                    return;
                }
                return;
            case 6:
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.target;
                Long speed = (Long) obj;
                int i5 = NetworkDiagnosisFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                SpeedTestViewBinding speedTestViewBinding = networkDiagnosisFragment.speedTestViewBinding;
                if (speedTestViewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                    throw null;
                } else {
                    TextView textView2 = speedTestViewBinding.speedValue;
                    // A null speed shows a dash. Otherwise the number is shown as its decimal
                    // string, for example 42 becomes 42, with no unit added.
                    if (speed != null) {
                        speedText = String.valueOf(speed);
                    }
                    if (speedText == null) {
                        speedText = "-";
                    }
                    textView2.setText(speedText);
                    return;
                }
            case 7:
                ReportDiagnosisFragment reportDiagnosisFragment = (ReportDiagnosisFragment) this.target;
                Long reportSpeed = (Long) obj;
                int i6 = ReportDiagnosisFragment.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDiagnosisFragment, "this$0");
                SpeedTestViewBinding speedTestViewBinding2 = reportDiagnosisFragment.speedTestViewBinding;
                if (speedTestViewBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("speedTestViewBinding");
                    throw null;
                } else {
                    // Same display rule as the network diagnosis branch, applied to the report
                    // screen's speed binding.
                    TextView textView3 = speedTestViewBinding2.speedValue;
                    if (reportSpeed != null) {
                        speedText = String.valueOf(reportSpeed);
                    }
                    if (speedText == null) {
                        speedText = "-";
                    }
                    textView3.setText(speedText);
                    return;
                }
            case 8:
                RalneNorOrderFragment ralneNorOrderFragment = (RalneNorOrderFragment) this.target;
                RalneNorOrderViewModel.ViewState viewState = (RalneNorOrderViewModel.ViewState) obj;
                RalneNorOrderFragment.Companion companion = RalneNorOrderFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralneNorOrderFragment, "this$0");
                // Content fills the address card, refreshes the views and rewires the order
                // button. Navigate closes the loading dialog and opens screen 60000 with this
                // fragment's arguments. Any other state is ignored.
                if (viewState instanceof RalneNorOrderViewModel.ViewState.Content) {
                    SphereAddressBlock sphereAddressBlock = ralneNorOrderFragment.addressCard;
                    if (sphereAddressBlock != null) {
                        RalneNorOrderViewModel.ViewState.Content content = (RalneNorOrderViewModel.ViewState.Content) viewState;
                        // The address comes from the delivery part of the content data and is set
                        // before updateViews runs.
                        sphereAddressBlock.setAddress(content.data.getDelivery().getAddress());
                        ralneNorOrderFragment.updateViews();
                        Button button = ralneNorOrderFragment.orderNow;
                        if (button != null) {
                            button.setText(content.data.getOrderButton().getTitle());
                            Button button2 = ralneNorOrderFragment.orderNow;
                            if (button2 != null) {
                                // The button listener is replaced on each Content state, so it
                                // holds the latest state rather than the first one seen.
                                button2.setOnClickListener(new ClickHandler(ralneNorOrderFragment, viewState, 3));
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderNow");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderNow");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addressCard");
                        throw null;
                    }
                } else if (!(viewState instanceof RalneNorOrderViewModel.ViewState.Navigate)) {
                    return;
                } else {
                    // The loading dialog is closed before navigating; if it was never created,
                    // navigation still goes ahead.
                    androidx.appcompat.app.AlertDialog orderLoadingDialog = ralneNorOrderFragment.loadingDialog;
                    if (orderLoadingDialog != null) {
                        orderLoadingDialog.dismiss();
                    }
                    DeeplinkManager.DeeplinkContainer deeplinkContainer = ralneNorOrderFragment.mDeeplinkContainer;
                    // Without the deeplink container the update throws an uninitialized-property
                    // exception naming mDeeplinkContainer.
                    if (deeplinkContainer != null) {
                        deeplinkContainer.openFragmentWithArgs(60000, true, ralneNorOrderFragment.getArguments());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDeeplinkContainer");
                        throw null;
                    }
                }
            case 9:
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
                Integer buttonVisibility = (Integer) obj;
                int i7 = SpeedTestFragment.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                SpeedTestBinding speedTestBinding = speedTestFragment.binding;
                if (speedTestBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button3 = speedTestBinding.actionButton;
                // A null value fails this check. Otherwise the integer goes straight to
                // setVisibility, so it must be one of the View visibility values.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonVisibility, "it");
                button3.setVisibility(buttonVisibility.intValue());
                return;
            case 10:
                SphereTopupStatusFragment sphereTopupStatusFragment = (SphereTopupStatusFragment) this.target;
                String statusText = (String) obj;
                int i8 = SphereTopupStatusFragment.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupStatusFragment, "this$0");
                PaymentMethodBinding paymentMethodBinding = sphereTopupStatusFragment.binding;
                if (paymentMethodBinding != null) {
                    // The status string is shown as received; TextView shows null as empty text.
                    paymentMethodBinding.value.setText(statusText);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 11:
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) this.target;
                String cardSelection = (String) obj;
                SphereCardOrderFragmentV2.Companion companion2 = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                if (sphereCardOrderBinding != null) {
                    SelectorErrorView selectorErrorView = sphereCardOrderBinding.cardSelector;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardSelection, "it");
                    // A null selection fails the check. An empty one turns the selector's error on
                    // and any other text turns it off, and the text is then shown either way.
                    selectorErrorView.setShowError(cardSelection.length() == 0);
                    SphereCardOrderBinding sphereCardOrderBinding2 = sphereCardOrderFragmentV2.binding;
                    if (sphereCardOrderBinding2 != null) {
                        sphereCardOrderBinding2.cardSelector.setText(cardSelection);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 12:
                SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                int i9 = SpherePinBaseFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePinBaseFragment, "this$0");
                Button button4 = spherePinBaseFragment.getBinding().btnTryBiometric;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button4, "binding.btnTryBiometric");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // True shows the biometric retry button and false hides it; a null value fails the
                // check first.
                ViewExtensions.setVisible(button4, bool2.booleanValue());
                return;
            default:
                SpherePinResetLinkSentFragment spherePinResetLinkSentFragment = (SpherePinResetLinkSentFragment) this.target;
                Boolean bool3 = (Boolean) obj;
                int i10 = SpherePinResetLinkSentFragment.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePinResetLinkSentFragment, "this$0");
                SpherePinResetLinkSentBinding spherePinResetLinkSentBinding = spherePinResetLinkSentFragment.binding;
                if (spherePinResetLinkSentBinding != null) {
                    TextView textView4 = spherePinResetLinkSentBinding.resendLink;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool3, "it");
                    // True enables the resend link and false disables it; a null value fails the
                    // check first.
                    textView4.setEnabled(bool3.booleanValue());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
