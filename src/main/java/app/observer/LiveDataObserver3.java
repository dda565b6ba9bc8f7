/*
 * Serves LiveData updates for thirteen screens through a single observer type. The constructor
 * stores a target and a case number. Each onChanged call casts both the target and the emitted
 * value to the types its case expects. It then updates views, shows a dialog, starts an activity,
 * records an event or starts a network request. Any case number outside 0 to 11 falls to the
 * voucher list branch, and a target that does not match its case fails at the cast.
 */
package app.observer;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import subscription.DialogState;
import app.article.ui.CurrentFooterItem;
import app.callbacks3.MultiResultCallback;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalOrderFragment;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.unlimiteddata.rollover.view.UnlimitedRollOverDeactiveFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailVerificationFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;
import com.alsabex.selfcare.v2.vouchers.view.VouchersFragment;

import app.dashboard5.ErrorDialogs;
import app.dashboard5.ObserveOnTransformer;
import databinding.SphereEmailVerificationBinding;
import app.databinding.SphereTopupStartBinding;
import app.ui.common.AppUtils;
import helpers.CallHelper;
import app.mapper.MiscResponseMapper;
import movies.MovieDetailsResponse;
import plan.ui.PlanSummaryAdapter;
import rx.DisposableUtils;
import app.listeners4.DialogButtonListener;
import app.instrumentation.Instrumentation;
import voucherlist.VouchersAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

// Shared LiveData observer; caseId selects which screen's handler runs.
public final class LiveDataObserver3 implements Observer {
    /**
     * Fixed at construction and must agree with the runtime type of target, since every branch
     * casts target without checking it.
     */
    public final int caseId;
    /**
     * Usually a fragment, but case 8 expects the ProgressBar itself.
     */
    public final Object target;

    public LiveDataObserver3(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                // A null response is ignored. A missing payload or cast leaves the list null, so
                // selectedCinemaIds is then cleared rather than kept.
                MoviesOnboardingFragment moviesOnboardingFragment = (MoviesOnboardingFragment) this.target;
                MovieDetailsResponse movieDetailsResponse = (MovieDetailsResponse) obj;
                if (movieDetailsResponse != null) {
                    List<String> list = null;
                    MovieDetailsResponse.MovieDetailsPayload result = movieDetailsResponse.getPayload();
                    if (result != null) {
                        MovieDetailsResponse.MovieDetailsPayload.MovieDetailsCast cinemas = result.getCast();
                        if (cinemas != null) {
                            list = cinemas.getNames();
                        }
                    }
                    moviesOnboardingFragment.selectedCinemaIds = list;
                    MovieDetailsViewModel viewModel = moviesOnboardingFragment.getViewModel();
                    // Starts the cinema fetch only after a non-null response. The subscription
                    // goes into the view model's disposables. ResultConsumer2 case 0 receives
                    // results and MultiResultCallback case 1 receives errors.
                    DisposableUtils.add(viewModel.disposables, viewModel.movieRepository.getFeedApi().getMovieCinemas().map(MiscResponseMapper.CASE_1).compose(new ObserveOnTransformer(3L)).subscribe(new ResultConsumer2(viewModel, 0), new MultiResultCallback(viewModel, 1)));
                    return;
                }
                return;
            case 1:
                SelectEventTimingsFragment selectEventTimingsFragment = (SelectEventTimingsFragment) this.target;
                Boolean showProgress = (Boolean) obj;
                ProgressBar progressBar = selectEventTimingsFragment.progressBar;
                // The value is unboxed here, so the LiveData must emit true or false, never null.
                progressBar.setVisibility(showProgress.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 2:
                SubscriptionBillFragment subscriptionBillFragment = (SubscriptionBillFragment) this.target;
                DialogState dialogInfo = (DialogState) obj;
                // The dialog cannot be cancelled, so the button, whose listener holds the
                // fragment, is the only way out.
                DialogButtonListener dialogButtonListener = new DialogButtonListener(subscriptionBillFragment);
                CustomDialog.Builder builder = new CustomDialog.Builder();
                builder.title = dialogInfo.getTitle();
                builder.message = dialogInfo.getMessage();
                builder.positiveText = dialogInfo.getButtonText();
                builder.positiveListener = dialogButtonListener;
                builder.cancelable = false;
                builder.show(subscriptionBillFragment.getContext());
                return;
            case 3:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                CurrentFooterItem.FooterDataHolder footerDataHolder = (CurrentFooterItem.FooterDataHolder) obj;
                // The raw amount is sent as bill_amount, and the view model's formatted version of
                // the same amount becomes the subtitle.
                Intent intent = new Intent(intlBillFragment.getActivity(), CurrentBillPayDialog.class);
                intent.putExtra("bill_Id", footerDataHolder.getBillId());
                intent.putExtra("popup_title", footerDataHolder.getPopupTitle());
                intent.putExtra("bill_time", footerDataHolder.getBillDate());
                intent.putExtra("bill_amount", footerDataHolder.getAmount());
                intent.putExtra("cardId", footerDataHolder.getCardId());
                intent.putExtra("popup_subtitle", intlBillFragment.getViewModel().formatAmount(footerDataHolder.getAmount()));
                // The result of the pay screen returns to this fragment under request code 1905.
                intlBillFragment.startActivityForResult(intent, 1905);
                return;
            case 4:
                DorlaViaDialogFragment dorlaViaDialogFragment = (DorlaViaDialogFragment) this.target;
                // The emitted Boolean is never read. Any emission hides the progress bar and shows
                // the content container.
                Boolean bool2 = (Boolean) obj;
                View view = dorlaViaDialogFragment.getView();
                // getView is null once the view is destroyed, so each lookup guards for it and
                // both updates are then skipped.
                ProgressBar progressBar2 = view == null ? null : (ProgressBar) view.findViewById(R.id.dialog_progress);
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                View view2 = dorlaViaDialogFragment.getView();
                ConstraintLayout constraintLayout = view2 == null ? null : (ConstraintLayout) view2.findViewById(R.id.dialog_content_container);
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 5:
                PlanRenewalOrderFragment planRenewalOrderFragment = (PlanRenewalOrderFragment) this.target;
                Pair pair = (Pair) obj;
                PlanSummaryAdapter orderAdapter = planRenewalOrderFragment.orderAdapter;
                // If the adapter has not been created yet, the update is dropped rather than
                // queued.
                if (orderAdapter == null) {
                    return;
                }
                String title = (String) pair.getFirst();
                // The pair carries the title first and the summaries second. The summaries are
                // copied into a List before they reach the adapter.
                List items = CollectionsKt.toList((Collection) pair.getSecond());
                orderAdapter.setTitle(title);
                orderAdapter.setSummaries(items);
                orderAdapter.notifyDataSetChanged();
                return;
            case 6:
                IntlProfileFragment intlProfileFragment = (IntlProfileFragment) this.target;
                Boolean failed = (Boolean) obj;
                // Any non-null value, true or false, shows the generic error dialog. Only null
                // shows nothing.
                if (failed != null) {
                    ErrorDialogs.createDialog(intlProfileFragment.getActivity(), intlProfileFragment.getString(R.string.dialog_error_title), intlProfileFragment.getString(R.string.dialog_error_message_unknown)).show();
                    return;
                }
                return;
            case 7:
                UnlimitedRollOverDeactiveFragment unlimitedRollOverDeactiveFragment = (UnlimitedRollOverDeactiveFragment) this.target;
                String str2 = (String) obj;
                // Throws if the fragment has no view model yet, before the event is recorded.
                Objects.requireNonNull(unlimitedRollOverDeactiveFragment.getViewModel());
                // String.valueOf turns a null question into the text "null", so the map never
                // holds a null value.
                Instrumentation.INSTANCE.trackResource(R.string.rollover_instrumentation_10, ViewIdentifierType.unlimitedDataRollover, UserAction.click, null, null, MapsKt.mapOf(new Pair<>("question", String.valueOf(str2))));
                return;
            case 8:
                ProgressBar progressBar3 = (ProgressBar) this.target;
                Integer visibility = (Integer) obj;
                // A null value falls back to 8, which is View.GONE, so the bar hides.
                if (visibility == null) {
                    visibility = 8;
                }
                progressBar3.setVisibility(visibility.intValue());
                return;
            case 9:
                SphereTopupStartFragment sphereTopupStartFragment = (SphereTopupStartFragment) this.target;
                Boolean showButton = (Boolean) obj;
                SphereTopupStartBinding sphereTopupStartBinding = sphereTopupStartFragment.binding;
                Button button = sphereTopupStartBinding.btnTopup;
                // The binding is read directly, so this assumes the fragment's view binding is
                // still set.
                AppUtils.setVisibleOrGone(button, showButton);
                return;
            case 10:
                SphereEmailVerificationFragment sphereEmailVerificationFragment = (SphereEmailVerificationFragment) this.target;
                Boolean loading = (Boolean) obj;
                SphereEmailVerificationBinding emailVerificationBinding = sphereEmailVerificationFragment.binding;
                ProgressBar progressBar4 = emailVerificationBinding.pbLoading;
                AppUtils.setVisibleOrGone(progressBar4, loading);
                return;
            case 11:
                SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) this.target;
                Boolean pinValid = (Boolean) obj;
                // Boolean.TRUE.equals treats both null and false as an invalid PIN.
                if (Boolean.TRUE.equals(pinValid)) {
                    FragmentActivity activity = spherePinBaseFragment.getActivity();
                    // The keyboard is hidden only while the fragment is attached, but the
                    // navigation below runs in either case.
                    if (activity != null) {
                        CallHelper.hideSoftInput(activity, spherePinBaseFragment.getBinding().enterPinInput);
                    }
                    spherePinBaseFragment.doValidPinNavigation();
                    return;
                }
                spherePinBaseFragment.showInvalidPinMessage();
                return;
            default:
                VouchersFragment vouchersFragment = (VouchersFragment) this.target;
                List vouchers = (List) obj;
                // A null list leaves the current vouchers on screen.
                if (vouchers == null) {
                    return;
                }
                VouchersAdapter vouchersAdapter = vouchersFragment.adapter;
                if (vouchersAdapter != null) {
                    // Clearing before addAll replaces the list wholesale, so vouchers missing from
                    // the new emission disappear. For example, three shown and two emitted leaves
                    // two.
                    vouchersAdapter.items.clear();
                    vouchersAdapter.items.addAll(vouchers);
                    // The whole list is redrawn because no per-item change is computed.
                    vouchersAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
