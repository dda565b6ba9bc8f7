/*
 * Routes one observer class to many screens. The int kind chosen at construction picks a branch of
 * onChanged, and that branch casts the stored target and the emitted value to its own types, then
 * updates views, swaps child fragments or shows popups. Kinds 0 to 10 each have a case, and every
 * other kind runs the default branch for the rebuy order details screen. The branches share
 * nothing but the two final fields, so an instance serves one target for its whole life. A target
 * or value of the wrong type for its kind fails with a ClassCastException at the cast.
 */
package app.dashboard.observers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.dashboard.etc.rt.ReinstateTerminateFragment;
import com.alsabex.selfcare.v2.insurance.view.InsuranceBuyFragment;
import com.alsabex.selfcare.v2.insurance.view.OrderConfirmFragment;
import com.alsabex.selfcare.v2.insurance.view.OrderDetailsFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.RalneNorHomeFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyOrderDetailsFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyStatusFragment;

import app.billing.CvsResponse;
import app.databinding.InternetConnBinding;
import app.databinding.MainScreenBaseBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.SpeedTestBinding;
import databinding.StartPageBinding;
import app.diagnosis.observer.ErrorAnimationListener;
import app.diagnosis.observer.LoadingAnimationListener;
import app.diagnosis.observer.SuccessAnimationListener;
import payment.PaymentViewModel;
import sphere.order.RebuyViewModel;
import app.shop.models.PopupInfo;
import app.shop.models.PopupResult;
import app.sphere.order.SphereOrderViewModel;
import app.util3.AppUtils;
import app.ui.common.ViewExtensions;
import viewmodel.ReportNetworkIssuesViewModel;

import java.util.Arrays;

public final class FragmentStateObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged. Values 0 to 10 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Fragment, binding or handler that the chosen branch casts and updates. It must match the
     * kind's expected type, or the cast throws on the first emission.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public FragmentStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Case 7 uses View.GONE when the offline flag is false.
        int hiddenVisibility = View.GONE;
        // Stays null. Case 1 passes it as the terms text when the popup result carries no info.
        String nullString = null;
        switch (kind) {
            case 0:
                {
                    CvsWebViewFragment fragment = (CvsWebViewFragment) this.target;
                    CvsResponse.Error err = (CvsResponse.Error) value;
                    int DEFAULT_FLAG = CvsWebViewFragment.DEFAULT_FLAG;
                    // Throws a NullPointerException when the target is null. Most branches repeat
                    // this check for their own target before touching it.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The lazy lookups may yield null, so each of the three views is updated only
                    // when it exists. A null error value throws at getTitle before any view
                    // changes.
                    TextView errorTitle = (TextView) fragment.errorTitleLazy.getValue();
                    if (errorTitle != null) {
                        errorTitle.setText(err.getTitle());
                    }
                    TextView errorMsg = (TextView) fragment.errorMessageLazy.getValue();
                    if (errorMsg != null) {
                        errorMsg.setText(err.getMessage());
                    }
                    View loader = (View) fragment.progressLazy.getValue();
                    if (loader != null) {
                        // View.GONE, so the progress view takes no space once the error is
                        // shown.
                        loader.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                {
                    CirclesInfiniteDeactivateFragment fragment = (CirclesInfiniteDeactivateFragment) this.target;
                    PopupResult popupResult = (PopupResult) value;
                    int DEFAULT_FLAG = CirclesInfiniteDeactivateFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Info is read three times. When it is null, title, description and terms all
                    // go to showDetails as null rather than being skipped.
                    PopupInfo titleInfo = popupResult.getInfo();
                    String title = titleInfo != null ? titleInfo.getTitle() : null;
                    PopupInfo descInfo = popupResult.getInfo();
                    String desc = descInfo != null ? descInfo.getDescription() : null;
                    PopupInfo tcInfo = popupResult.getInfo();
                    fragment.showDetails(title, desc, tcInfo != null ? tcInfo.getTermsAndConditions() : nullString);
                    return;
                }
            case 2:
                {
                    IntlBillFragment fragment = (IntlBillFragment) this.target;
                    String zFormData = (String) value;
                    int DEFAULT_FLAG = IntlBillFragment.INITIAL_STATE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Loading stops before the content check, so a null or empty value still ends
                    // the loading state without submitting.
                    fragment.getBillingService().stopLoading();
                    // Starts true and flips only for a non-null string with at least one
                    // character. For example, "" keeps it true, so submitForm is skipped, while
                    // "a" flips it.
                    boolean isEmpty = true;
                    if (zFormData != null) {
                        if (zFormData.length() != 0) {
                            isEmpty = false;
                        }
                    }
                    if (!isEmpty) {
                        fragment.getViewModel().submitForm();
                    }
                    return;
                }
            case 3:
                {
                    MainScreenBaseBinding this_with = (MainScreenBaseBinding) this.target;
                    Boolean it = (Boolean) value;
                    int i2 = MVVMBaseFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "$this_with");
                    FrameLayout contentContainer = this_with.frameLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentContainer, "contentContainer");
                    // Visibility of the content frame follows the emitted flag directly. The
                    // expression check above throws if the binding holds no frame.
                    ViewExtensions.setVisible(contentContainer, it);
                    return;
                }
            case 4:
                ((ReinstateTerminateFragment) this.target).handleState((PaymentViewModel.ViewState) value);
                return;
            case 5:
                {
                    InsuranceBuyFragment fragment = (InsuranceBuyFragment) this.target;
                    SphereOrderViewModel.OrderState it = (SphereOrderViewModel.OrderState) value;
                    int NO_RESULT_CODE = InsuranceBuyFragment.NO_RESULT_CODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // States are tested in the order loaded, progress, idle. Any other state, or
                    // null, falls through to the final return and changes nothing.
                    if (it instanceof SphereOrderViewModel.OrderState.OrderLoaded) {
                        Bundle args = fragment.getArguments();
                        Fragment orderDetailsFragment = new OrderDetailsFragment();
                        // The details screen receives the same argument bundle as the host
                        // fragment, not a copy built here.
                        orderDetailsFragment.setArguments(args);
                        FragmentManager fm = fragment.getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction trx = fm.beginTransaction();
                        trx.replace(R.id.container, orderDetailsFragment, "OrderDetailsFragment");
                        // commitAllowingStateLoss lets the swap run even after the host has saved
                        // its state, instead of throwing. In that case the swap may be lost if the
                        // state is restored.
                        trx.commitAllowingStateLoss();
                        return;
                    }
                    if (it instanceof SphereOrderViewModel.OrderState.OrderProgress) {
                        boolean isInProgress = ((SphereOrderViewModel.OrderState.OrderProgress) it).isInProgress;
                        BaseFragment paymentFragment;
                        // In progress shows the confirm screen with the host's arguments.
                        // Otherwise a status screen gets a fresh bundle whose "x-status" is always
                        // false here, since this branch runs only when isInProgress is false.
                        if (isInProgress) {
                            Bundle arguments = fragment.getArguments();
                            BaseFragment orderConfirmFragment = new OrderConfirmFragment();
                            orderConfirmFragment.setArguments(arguments);
                            paymentFragment = orderConfirmFragment;
                        } else {
                            Bundle arguments2 = new Bundle();
                            arguments2.putBoolean("x-status", isInProgress);
                            RebuyStatusFragment orderFragment = new RebuyStatusFragment();
                            orderFragment.setArguments(arguments2);
                            paymentFragment = orderFragment;
                        }
                        FragmentManager fm2 = fragment.getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction trx2 = fm2.beginTransaction();
                        // The replacement is tagged with its own screen tag, so either child can
                        // later be found by that tag in the child manager.
                        trx2.replace(R.id.container, paymentFragment, paymentFragment.getScreenTag());
                        trx2.commitAllowingStateLoss();
                        return;
                    }
                    if (it instanceof SphereOrderViewModel.OrderState.OrderIdle) {
                        fragment.showProcessingFragment();
                        return;
                    }
                    return;
                }
            case 6:
                {
                    DashboardActionHandler this_with = (DashboardActionHandler) this.target;
                    PopupModel popupModel = (PopupModel) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "this$0");
                    // The current dialog is dismissed even for a null model, so a null emission
                    // simply closes it.
                    this_with.dismissCurrentDialog();
                    if (popupModel != null) {
                        // Looks up the home screen in the activity's manager by tag. If it is
                        // present, its view model is told to refresh before the new popup appears.
                        // If it is absent, only the popup is shown.
                        RalneNorHomeFragment fragment2 = (RalneNorHomeFragment) this_with.activity.getSupportFragmentManager().findFragmentByTag("RalneNorHomeFragment");
                        if (fragment2 != null) {
                            fragment2.getViewModel().setRefreshRequired(true);
                        }
                        this_with.showPopupFromModel(popupModel);
                        return;
                    }
                    return;
                }
            case 7:
                {
                    DashboardPagerFragment this_with = (DashboardPagerFragment) this.target;
                    Boolean it = (Boolean) value;
                    int i3 = DashboardPagerFragment.DEFAULT_POSITION;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "this$0");
                    // A null flag leaves the offline layout untouched. A non-null one needs the
                    // layout to be set, or the uninitialized-property exception is thrown.
                    if (it != null) {
                        boolean booleanValue = it;
                        View view = this_with.offlineLayout;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rlOffline");
                            throw null;
                        } else {
                            int offlineVisibility = hiddenVisibility;
                            // true gives View.VISIBLE and false gives the GONE default. For
                            // example, an offline flag of true shows the banner.
                            if (booleanValue) {
                                offlineVisibility = View.VISIBLE;
                            }
                            view.setVisibility(offlineVisibility);
                            return;
                        }
                    }
                    return;
                }
            case 8:
                {
                    NetworkDiagnosisFragment diagnosisFragment = (NetworkDiagnosisFragment) this.target;
                    ReportNetworkIssuesViewModel.ConnectionState state = (ReportNetworkIssuesViewModel.ConnectionState) value;
                    int DEFAULT_STATE = NetworkDiagnosisFragment.DEFAULT_STATE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diagnosisFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(state, "state");
                    InternetConnBinding internetConnBinding = diagnosisFragment.internetConnViewBinding;
                    if (internetConnBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internetConnViewBinding");
                        throw null;
                    } else {
                        LottieAnimationView lottieAnimationView = internetConnBinding.animationView;
                        // Listeners from the previous state are removed first, so only the
                        // listener for the new animation reacts when it ends.
                        lottieAnimationView.removeAllAnimatorListeners();
                        // Loading also hides the start page, which throws if its binding is unset.
                        // Online and offline only swap the animation and its listener.
                        if (state instanceof ReportNetworkIssuesViewModel.ConnectionState.ConnectionLoading) {
                            StartPageBinding startPageBinding = diagnosisFragment.startPageViewBinding;
                            if (startPageBinding != null) {
                                startPageBinding.startPageContainer.setVisibility(View.GONE);
                                lottieAnimationView.setAnimation(R.raw.network_diagnosis_loading);
                                LoadingAnimationListener animationListener = new LoadingAnimationListener(diagnosisFragment, lottieAnimationView);
                                lottieAnimationView.addAnimatorListener(animationListener);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("startPageViewBinding");
                                throw null;
                            }
                        } else if (state instanceof ReportNetworkIssuesViewModel.ConnectionState.ConnectionOnline) {
                            lottieAnimationView.setAnimation(R.raw.network_diagnosis_success);
                            SuccessAnimationListener animationListener2 = new SuccessAnimationListener(diagnosisFragment);
                            lottieAnimationView.addAnimatorListener(animationListener2);
                        } else if (state instanceof ReportNetworkIssuesViewModel.ConnectionState.ConnectionOffline) {
                            lottieAnimationView.setAnimation(R.raw.network_diagnosis_error);
                            ErrorAnimationListener animationListener3 = new ErrorAnimationListener(diagnosisFragment);
                            lottieAnimationView.addAnimatorListener(animationListener3);
                        }
                        // Runs for every state. A state outside the three handled ones replays
                        // whatever animation was set last, with no listener attached.
                        lottieAnimationView.playAnimation();
                        return;
                    }
                }
            case 9:
                {
                    Float speed = (Float) value;
                    SpeedTestFragment this_with = (SpeedTestFragment) this.target;
                    int i5 = SpeedTestFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "this$0");
                    SpeedTestBinding speedTestBinding = this_with.binding;
                    if (speedTestBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        TextView textView = speedTestBinding.speedText;
                        // Formats with two decimals in the default locale. For example, 3.5f
                        // becomes "3.50", and some locales use a comma separator.
                        String stringPlus = String.format("%.2f", Arrays.copyOf(new Object[]{speed}, 1));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringPlus, "format(format, *args)");
                        textView.setText(stringPlus);
                        return;
                    }
                }
            case 10:
                {
                    Boolean it = (Boolean) value;
                    SphereTopupStatusFragment this_with = (SphereTopupStatusFragment) this.target;
                    int i6 = SphereTopupStatusFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "this$0");
                    PaymentMethodBinding paymentMethodBinding = this_with.binding;
                    if (paymentMethodBinding != null) {
                        Button button = paymentMethodBinding.button;
                        // A null flag throws here before it reaches setEnabled, so the button
                        // state changes only for a real true or false.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                        button.setEnabled(it);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                {
                    // fills the features list once the rebuy order is loaded
                    RebuyViewModel.State state = (RebuyViewModel.State) value;
                    RebuyOrderDetailsFragment this_with = (RebuyOrderDetailsFragment) this.target;
                    RebuyOrderDetailsFragment.Companion companion = RebuyOrderDetailsFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "this$0");
                    // Only a loaded state fills the list. Loading, error or other states return
                    // without touching it.
                    if (state instanceof RebuyViewModel.State.Loaded) {
                        // Items go into the adapter before it is attached. After that the layout
                        // manager and the padding decoration are set, and each step rereads the
                        // list field and throws if it is unset.
                        this_with.adapter.setItems(((RebuyViewModel.State.Loaded) state).data.getFeatures());
                        RecyclerView recyclerView = this_with.featuresList;
                        if (recyclerView == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvFeatures");
                            throw null;
                        } else {
                            recyclerView.setAdapter(this_with.adapter);
                            RecyclerView recyclerView2 = this_with.featuresList;
                            if (recyclerView2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvFeatures");
                                throw null;
                            } else {
                                recyclerView2.setLayoutManager(new LinearLayoutManager(this_with.requireContext()));
                                RecyclerView recyclerView3 = this_with.featuresList;
                                if (recyclerView3 != null) {
                                    // Each call adds another padding decoration. A second loaded
                                    // emission therefore stacks spacing on the same list.
                                    AppUtils.addPaddingDecoration(recyclerView3, 8.0f, 4.0f, 8.0f, 4.0f);
                                    return;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvFeatures");
                                throw null;
                            }
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
