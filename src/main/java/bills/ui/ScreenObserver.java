/*
 * Routes LiveData updates to one of nine screens, choosing the branch by the kind given at
 * construction and casting the stored fragment to match. Each branch casts or unboxes the emitted
 * value, then updates that screen: progress and refresh indicators, child-fragment swaps for a
 * top-up flow, result callbacks to a target or parent fragment, an error dialog, or sharing a
 * saved image. Kinds 0 to 7 each have a branch and every other value falls to the card-order
 * branch, so the kind must agree with the fragment's class or the cast throws ClassCastException.
 * The observer keeps no state beyond its two final fields.
 */
package bills.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.BillHistoryBaseBinding;
import app.databinding.PasscodeBinding;
import app.databinding.SphereCardOrderBinding;
import app.util.AppUtils;

import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillHistory;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.ui.notification.NotificationFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import com.alsabex.selfcare.v2.referrals.ReferralsFragment;
import com.alsabex.selfcare.v2.shop.view.PromotionDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.widget.SelectorErrorView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import errors.ErrorMapper;

import java.net.UnknownHostException;

import listeners.DialogClickListener;

import loading.LoadingFragment;

import logging.AppLog;

import util.ImageFiles;

import app.callbacks.NotificationsViewModel;

import sphere.tracking.SphereSessionCache;

import retrofit2.HttpException;

import extensions.ViewExtensions;

public final class ScreenObserver implements Observer {
    /**
     * Selects the switch branch in onChanged and is fixed for the observer's lifetime. It must
     * match the runtime class of the fragment.
     */
    public final int kind;
    /**
     * Kept as Object and cast in each branch. Several branches read fields of the fragment
     * directly and throw when those fields have not been assigned.
     */
    public final Object fragment;

    /**
     * Nothing here ties kind to the fragment's class, so a mismatch only shows up as a
     * ClassCastException on the first change.
     */
    public ScreenObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        // Starts at 0, which equals View.VISIBLE, and is reused. Case 1 may set it to 8
        // (View.GONE), and case 7 passes it as the dialog theme argument and then uses it as a
        // no-title flag.
        int visibleOrGone = 0;
        switch (kind) {
            case 0:
                final IntlBillHistory intlBillHistory = (IntlBillHistory)fragment;
                final Integer n = (Integer)state;
                final IntlBillHistory.Companion companion = IntlBillHistory.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillHistory, "this$0");
                final BillHistoryBaseBinding binding = intlBillHistory.binding;
                // If the binding is null, the update is skipped without error.
                if (binding != null) {
                    // The emitted Integer is used directly as a View visibility constant, so the
                    // source must emit VISIBLE, INVISIBLE or GONE. A null value throws in this
                    // check.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(n, "it");
                    binding.progressBar.setVisibility((int)n);
                    break;
                }
                break;
            case 1:
                final CreditCapDialogFragment creditCapDialogFragment = (CreditCapDialogFragment)fragment;
                final Boolean b = (Boolean)state;
                final int requestCode = CreditCapDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(creditCapDialogFragment, "this$0");
                // Both views are looked up again on every change. If the view is gone or lacks the
                // id, that part is skipped.
                final View view = creditCapDialogFragment.getView();
                ProgressBar progressBar;
                if (view != null) {
                    progressBar = (ProgressBar)view.findViewById(R.id.dialog_progress);
                }
                else {
                    progressBar = null;
                }
                if (progressBar != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "it");
                    boolean booleanValue = b;
                    int visibility;
                    // true shows the bar with 0 (VISIBLE), and false hides it with GONE.
                    if (booleanValue) {
                        visibility = visibleOrGone;
                    }
                    else {
                        visibility = View.GONE;
                    }
                    progressBar.setVisibility(visibility);
                }
                final View view2 = creditCapDialogFragment.getView();
                ConstraintLayout constraintLayout;
                if (view2 != null) {
                    constraintLayout = (ConstraintLayout)view2.findViewById(R.id.dialog_content_container);
                }
                else {
                    constraintLayout = null;
                }
                if (constraintLayout != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "it");
                    // The container gets the opposite: true gives 8 (GONE) and false keeps 0
                    // (VISIBLE). When both views are found, only one of spinner and content shows
                    // at a time.
                    visibleOrGone = (b ? 8 : visibleOrGone);
                    constraintLayout.setVisibility(visibleOrGone);
                    break;
                }
                break;
            case 2:
                final NotificationFragment notificationFragment = (NotificationFragment)fragment;
                final NotificationsViewModel.UiState uiState = (NotificationsViewModel.UiState)state;
                final int defaultPosition = NotificationFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // Loading starts the pull-to-refresh spinner. Any state other than Loading or
                // Error is ignored.
                if (uiState instanceof NotificationsViewModel.UiState.Loading) {
                    final SwipeRefreshLayout refreshLayout = notificationFragment._refreshLayout;
                    // Throws UninitializedPropertyAccessException when the refresh layout was
                    // never assigned. The same check repeats before every later use.
                    if (refreshLayout == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                        throw null;
                    }
                    refreshLayout.setRefreshing(true);
                }
                else if (uiState instanceof NotificationsViewModel.UiState.Error) {
                    final SwipeRefreshLayout refreshLayout2 = notificationFragment._refreshLayout;
                    if (refreshLayout2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                        throw null;
                    }
                    refreshLayout2.setRefreshing(false);
                    final Throwable error = ((NotificationsViewModel.UiState.Error)uiState).getError();
                    // A null error only stops the spinner. Otherwise the error's type picks the
                    // reaction.
                    if (error != null) {
                        if (error instanceof HttpException) {
                            final SwipeRefreshLayout refreshLayout3 = notificationFragment._refreshLayout;
                            if (refreshLayout3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                                throw null;
                            }
                            // An HTTP failure passes its status code, for example 503, to the
                            // banner.
                            notificationFragment.showNoConnectionBanner(refreshLayout3, ((HttpException)error).code());
                        }
                        else if (error instanceof UnknownHostException) {
                            final SwipeRefreshLayout refreshLayout4 = notificationFragment._refreshLayout;
                            if (refreshLayout4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                                throw null;
                            }
                            // A failed host lookup has no status code, so -2 is passed in that
                            // slot.
                            notificationFragment.showNoConnectionBanner(refreshLayout4, -2);
                        }
                        else {
                            // Any other error is only logged with its message, and no banner is
                            // shown.
                            final String errorMessage = error.getMessage();
                            final Object[] args = new Object[0];
                            AppLog.logger.error(errorMessage, args);
                        }
                        break;
                    }
                    break;
                }
                break;
            case 3:
                final QuiltV2Fragment quiltV2Fragment = (QuiltV2Fragment)fragment;
                final Boolean b3 = (Boolean)state;
                final int defaultState = QuiltV2Fragment.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quiltV2Fragment, "this$0");
                // A null value does nothing. Otherwise the ready flag and the saved position are
                // posted to the shared view model, and postValue delivers them on the main thread
                // later.
                if (b3 != null) {
                    final boolean booleanValue2 = b3;
                    quiltV2Fragment.getSharedViewModel().getReady().postValue(booleanValue2);
                    final Bundle arguments = quiltV2Fragment.getArguments();
                    if (arguments != null) {
                        // getInt returns 0 when "arg_pos" is missing. With no arguments Bundle at
                        // all, no position is posted.
                        quiltV2Fragment.getSharedViewModel().position.postValue(arguments.getInt("arg_pos"));
                        break;
                    }
                    break;
                }
                break;
            case 4:
                final ReferralsFragment referralsFragment = (ReferralsFragment)fragment;
                final int defaultFlag = ReferralsFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralsFragment, "this$0");
                // A null value throws here before the unboxing cast below.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(state, "it");
                // true shows the bar with 0 (VISIBLE).
                if ((boolean)state) {
                    final ProgressBar progressBar2 = referralsFragment.progressBar;
                    if (progressBar2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar2.setVisibility(visibleOrGone);
                    break;
                }
                else {
                    final ProgressBar progressBar3 = referralsFragment.progressBar;
                    if (progressBar3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    // false uses INVISIBLE, not GONE, so the bar keeps its layout space.
                    progressBar3.setVisibility(View.INVISIBLE);
                    break;
                }
            case 5:
                final PromotionDialogFragment promotionDialogFragment = (PromotionDialogFragment)fragment;
                final Bitmap bitmap = (Bitmap)state;
                final int initialPosition = PromotionDialogFragment.initialPosition;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionDialogFragment, "this$0");
                try {
                    // ImageFiles writes the bitmap under a fixed name, and the returned Uri goes
                    // to the share helper. A null Uri or a missing activity ends the branch
                    // quietly.
                    final Uri imageUri = ImageFiles.saveBitmap(promotionDialogFragment.getActivity(), bitmap, "bd_ig_share_code");
                    if (imageUri != null) {
                        final FragmentActivity activity = promotionDialogFragment.getActivity();
                        if (activity != null) {
                            AppUtils.shareImageToInstagram(activity, imageUri);
                            break;
                        }
                        break;
                    }
                    break;
                }
                catch (ActivityNotFoundException ex) {
                    final FragmentActivity activity2 = promotionDialogFragment.getActivity();
                    if (activity2 != null) {
                        AppUtils.showToast(activity2, R.string.instagram_not_installed_general);
                        break;
                    }
                    break;
                }
            case 6:
                final SphereTopupFragment sphereTopupFragment = (SphereTopupFragment)fragment;
                final SphereTopupViewModel.UiState topupState = (SphereTopupViewModel.UiState)state;
                final int topupRequestCode = SphereTopupFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereTopupFragment, "this$0");
                // Each handled top-up state sets the title and the completed flag, then replaces
                // the single child of flContainer with a tagged fragment. Failed and Completed
                // both use the status fragment and differ only in title and flag. States not
                // listed change nothing.
                if (topupState instanceof SphereTopupViewModel.UiState.Idle) {
                    sphereTopupFragment.setTitleText(R.string.sphere_topup_enter_title);
                    sphereTopupFragment.setCompleted(false);
                    final FragmentManager childFragmentManager = sphereTopupFragment.getChildFragmentManager();
                    final androidx.fragment.app.FragmentTransaction transaction1 = childFragmentManager.beginTransaction();
                    transaction1.replace(R.id.flContainer, new SphereTopupStartFragment(), "SphTopupStartFrag");
                    transaction1.commit();
                    break;
                }
                if (topupState instanceof SphereTopupViewModel.UiState.Loading) {
                    sphereTopupFragment.setTitleText(R.string.sphere_topup_loading_title);
                    sphereTopupFragment.setCompleted(false);
                    final FragmentManager childFragmentManager2 = sphereTopupFragment.getChildFragmentManager();
                    final androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                    transaction2.replace(R.id.flContainer, new LoadingFragment(), "SphTopupLoading");
                    transaction2.commit();
                    break;
                }
                if (topupState instanceof SphereTopupViewModel.UiState.Failed) {
                    sphereTopupFragment.setTitleText(R.string.sphere_topup_fail_title);
                    sphereTopupFragment.setCompleted(false);
                    final FragmentManager childFragmentManager3 = sphereTopupFragment.getChildFragmentManager();
                    final androidx.fragment.app.FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
                    transaction3.replace(R.id.flContainer, new SphereTopupStatusFragment(), "SphTopupStatus");
                    transaction3.commit();
                    break;
                }
                if (topupState instanceof SphereTopupViewModel.UiState.Completed) {
                    // Completed first reports success to the target fragment with result code -1
                    // (Activity.RESULT_OK) and no data, then shows the success screen. Without a
                    // target, only the UI changes.
                    final Fragment targetFragment = sphereTopupFragment.getTargetFragment();
                    if (targetFragment != null) {
                        targetFragment.onActivityResult(sphereTopupFragment.getTargetRequestCode(), -1, (Intent)null);
                    }
                    sphereTopupFragment.setTitleText(R.string.sphere_topup_success_title);
                    sphereTopupFragment.setCompleted(true);
                    final FragmentManager childFragmentManager4 = sphereTopupFragment.getChildFragmentManager();
                    final androidx.fragment.app.FragmentTransaction transaction4 = childFragmentManager4.beginTransaction();
                    transaction4.replace(R.id.flContainer, new SphereTopupStatusFragment(), "SphTopupStatus");
                    transaction4.commit();
                    break;
                }
                break;
            case 7:
                final SphereEmailConfirmationFragment sphereEmailConfirmationFragment = (SphereEmailConfirmationFragment)fragment;
                final EmailVerificationViewModel.UiState verificationState = (EmailVerificationViewModel.UiState)state;
                final SphereEmailConfirmationFragment.Companion companion2 = SphereEmailConfirmationFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereEmailConfirmationFragment, "this$0");
                // Verified calls the verifier first and then hands the result to the parent
                // fragment. Without a parent, only the verifier call happens.
                if (verificationState instanceof EmailVerificationViewModel.UiState.Verified) {
                    sphereEmailConfirmationFragment.getEmailVerifier().clickEmailVerify();
                    final Fragment parentFragment = sphereEmailConfirmationFragment.getParentFragment();
                    if (parentFragment != null) {
                        // The request code is the companion object's hashCode, so the parent must
                        // compare against that same value to recognise this result.
                        final int requestHash = SphereEmailConfirmationFragment.Companion.hashCode();
                        final Bundle arguments2 = sphereEmailConfirmationFragment.getArguments();
                        // The result Intent carries this fragment's arguments as extras, or is
                        // null when the fragment has no arguments.
                        parentFragment.onActivityResult(requestHash, -1, arguments2 != null ? new Intent().putExtras(arguments2) : null);
                        break;
                    }
                    break;
                }
                else if (verificationState instanceof EmailVerificationViewModel.UiState.Error) {
                    final PasscodeBinding passcodeBinding = sphereEmailConfirmationFragment.binding;
                    if (passcodeBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The passcode entry is cleared before the error shows, so a retry starts from
                    // empty input.
                    passcodeBinding.passcodeInput.reset();
                    final Throwable throwable = ((EmailVerificationViewModel.UiState.Error)verificationState).getThrowable();
                    final Context context = sphereEmailConfirmationFragment.getContext();
                    if (context != null) {
                        // ErrorMapper turns the throwable into a title and message for display.
                        // Without a context, the dialog is skipped entirely.
                        final GeneralServiceException serviceException = ErrorMapper.map(throwable, context);
                        final String title = serviceException.getTitle();
                        final String message = serviceException.getMessage();
                        final String string2 = sphereEmailConfirmationFragment.getString(R.string.retry);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.retry)");
                        // visibleOrGone is still 0 here and is passed as the theme overlay
                        // argument.
                        final androidx.appcompat.app.AlertDialog.Builder builder = new MaterialAlertDialogBuilder(sphereEmailConfirmationFragment.requireContext(), visibleOrGone);
                        final AlertDialog.Builder params = builder;
                        params.setMessage(message);
                        // Back presses and outside touches do not dismiss the dialog. The positive
                        // button, wired to DialogClickListener kind 1, is the way out.
                        params.setCancelable(false);
                        final DialogClickListener retryListener = new DialogClickListener(sphereEmailConfirmationFragment, 1);
                        params.setPositiveButton(string2, retryListener);
                        // A null or empty title sets the flag to 1.
                        if (title == null || title.length() == 0) {
                            visibleOrGone = 1;
                        }
                        // the title is only set when the error has one
                        if (visibleOrGone == 0) {
                            builder.setTitle(title);
                        }
                        builder.show();
                        break;
                    }
                    break;
                }
                else {
                    // OtpReceived shows the received code in a toast when a context exists. Any
                    // other state is ignored.
                    if (verificationState instanceof EmailVerificationViewModel.UiState.OtpReceived) {
                        final Context context2 = sphereEmailConfirmationFragment.getContext();
                        if (context2 != null) {
                            AppUtils.showToastMessage(context2, "OTP: " + ((EmailVerificationViewModel.UiState.OtpReceived)verificationState).otp);
                            break;
                        }
                        break;
                    }
                    break;
                }
            default:
                // Every kind outside 0 to 7 lands here and is cast to the card-order fragment.
                final SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2)fragment;
                final Boolean b4 = (Boolean)state;
                final SphereCardOrderFragmentV2.Companion companion3 = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                final SphereCardOrderBinding cardOrderBinding = sphereCardOrderFragmentV2.binding;
                // Throws when the binding was never assigned, before any view is touched.
                if (cardOrderBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final SelectorErrorView deliveryReasonSelector = cardOrderBinding.deliveryReasonSelector;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deliveryReasonSelector, "binding.deliveryReasonSelector");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b4, "it");
                // Passes the flag to setVisibleOrGone for the delivery reason selector. A null
                // flag has already thrown in the check above.
                ViewExtensions.setVisibleOrGone(deliveryReasonSelector, b4);
                break;
        }
    }
}
