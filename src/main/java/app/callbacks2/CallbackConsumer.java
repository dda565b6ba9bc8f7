/*
 * Handles values from RxJava streams for many screens and view models through one Consumer whose
 * branch is fixed by the case index given at construction. Each of the 22 branches (0 to 21) casts
 * the stored target and the incoming value to the types that branch expects, then updates views,
 * LiveData, subjects or view-model state, or forwards to a callback. Several branches receive a
 * Disposable and so run when the stream is subscribed, before any result arrives, while others
 * receive a Throwable and act as error handlers. Any other index throws IllegalStateException on
 * each call to accept, not at construction.
 */
package app.callbacks2;

import android.net.Uri;

import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import billing.SphereBillingViewModel;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.WfhViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import kotlin.jvm.internal.Intrinsics;

import data.DataViewModel;

import errors.ErrorMapper;

import events.DataEvent;

import ui.faq.FaqViewModel;

import app.feedback.TicketsViewModel;

import app.insurance.InsuranceHomeResponse;

import app.login.LoginViewModel;

import app.loyalty2.BadgesViewModel;

import app.map.FragmentFactory;

import timber.log.Timber;

import app.handlers.ActivatePinViewModel;

import app.plans.viewmodel.PlanSelectionViewModel;

import app.product.EligibilityDataResponse;

import kotlin.Unit;

import sphere.order.RebuyViewModel;

import selection.SelectionResult;

import app.settings2.MarketingSettingsViewModel;

import app.sphere.order.SphereStateStore;

import io.reactivex.functions.Consumer;

import app.viewmodel.base.ActionViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Subscriber callback whose behaviour is selected by {@code caseIndex}. */
public final class CallbackConsumer implements Consumer {
    /**
     * Chooses the branch of accept for the whole life of the instance; the object is built with
     * any int, so a bad index only shows up on the first emitted value.
     */
    public final int caseIndex;
    /**
     * Its real type must match what the chosen branch casts it to, otherwise accept throws
     * ClassCastException; the same goes for the emitted value.
     */
    public final Object target;

    public CallbackConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                Function2 callback = (Function2) this.target;
                SelectionResult result = (SelectionResult) value;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Only a negative index means nothing was picked: getIndex() 2 calls
                // callback(TRUE, result), -1 calls callback(FALSE, result); the result object is
                // passed either way.
                if (result.getIndex() > -1) {
                    callback.invoke(Boolean.TRUE, result);
                    return;
                }
                callback.invoke(Boolean.FALSE, result);
                return;
            }
            case 1: {
                CirclesZeroUpgradeFragment fragment = (CirclesZeroUpgradeFragment) this.target;
                // The value is a Disposable, so this branch runs at subscription time and switches
                // the screen into its submitting state before the request finishes.
                io.reactivex.disposables.Disposable event = (io.reactivex.disposables.Disposable) value;
                CirclesZeroUpgradeFragment.Companion companion = CirclesZeroUpgradeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.submitting = true;
                CirclesZeroUpgradeFragment.UpgradeViewHolder holder = fragment.mItemHolder;
                // When mItemHolder was never set, the Intrinsics call always throws, so the
                // following throw null is never reached.
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mItemHolder");
                    throw null;
                } else {
                    // The progress layout is shown and the
                    // content is hidden.
                    holder.upgradingLayout.setVisibility(View.VISIBLE);
                    // The field is read again instead of reusing holder, so the same uninitialized
                    // check is repeated before hiding the content.
                    CirclesZeroUpgradeFragment.UpgradeViewHolder holder1 = fragment.mItemHolder;
                    if (holder1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mItemHolder");
                        throw null;
                    } else {
                        holder1.content.setVisibility(View.GONE);
                        return;
                    }
                }
            }
            case 2: {
                BadgesViewModel viewModel = (BadgesViewModel) this.target;
                // The throwable is not inspected; every error reaching this branch sets uiEvents
                // to Loading(true) with setValue, which must run on the main thread.
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.uiEvents.setValue(new BadgesViewModel.Status2.Loading(true));
                return;
            }
            case 3: {
                FaqViewModel viewModel = (FaqViewModel) this.target;
                Uri uri = (Uri) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue may be called from any thread; observers receive the Uri later on the
                // main thread, and only the latest value is kept if several are posted before
                // delivery.
                viewModel.getSupportLink().postValue(uri);
                return;
            }
            case 4: {
                DashboardFragment fragment = (DashboardFragment) this.target;
                Action.Popup popup = (Action.Popup) value;
                boolean debug = DashboardFragment.sDebugEnabled;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The restriction check comes first, so a restricted user sees the restricted
                // dialog and the action popup is never shown.
                if (DialogHelper.isRestricted()) {
                    DialogHelper.showRestrictedDialog(fragment.getContext());
                    return;
                }
                fragment.showActionPopupDialog(popup, fragment, 123);
                return;
            }
            case 5: {
                BaseViewModel viewModel = (DataViewModel) this.target;
                DataEvent data = (DataEvent) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null event fails here with NullPointerException before onDataLoaded runs.
                Intrinsics.checkNotNullExpressionValue(data, "it");
                viewModel.onDataLoaded(data);
                return;
            }
            case 6: {
                ActionViewModel viewModel = (PlanSelectionViewModel) this.target;
                EligibilityDataResponse response = (EligibilityDataResponse) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(response, "response");
                // The eligibility response is wrapped twice, first as SummaryLoaded and then as
                // UiState.Success, so observers of mutableState see a success state carrying the
                // summary.
                PlanSelectionViewModel.PlanResult.SummaryLoaded summary = new PlanSelectionViewModel.PlanResult.SummaryLoaded(response);
                viewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(summary));
                return;
            }
            case 7: {
                ArticleHtmlFragment fragment = (ArticleHtmlFragment) this.target;
                Boolean result = (Boolean) value;
                int state = ArticleHtmlFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only null is ignored; TRUE and FALSE both open the contact screen, because the
                // unboxed value is not used in any decision.
                if (result != null) {
                    result.booleanValue();
                    Fragment contactFragment = new ContactUsFragment();
                    contactFragment.setArguments(null);
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // The contact fragment is added on top of the article rather than
                            // replacing it, and the back-stack entry lets a back press remove it;
                            // commitAllowingStateLoss avoids an exception after the state is
                            // saved, but the transaction can then be lost on restore.
                            transaction.add(R.id.help_root_container, contactFragment, "ContactUsFragment");
                            transaction.addToBackStack("ContactUsFragment");
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
                return;
            }
            case 8: {
                SectionsFragment fragment = (SectionsFragment) this.target;
                Integer destination = (Integer) value;
                int section = SectionsFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentFactory factory = fragment.callback;
                // Without a callback the chosen destination is dropped without any feedback.
                if (factory != null) {
                    Intrinsics.checkNotNullExpressionValue(destination, "destination");
                    factory.createFragmentForTab(destination, false);
                    return;
                }
                return;
            }
            case 9: {
                TicketsViewModel viewModel = (TicketsViewModel) this.target;
                // Runs on subscription, so the ticket count is reset to 0 before the new request
                // delivers anything.
                io.reactivex.disposables.Disposable event = (io.reactivex.disposables.Disposable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getTicketCount().postValue(0);
                return;
            }
            case 10: {
                SphereStateStore store = (SphereStateStore) this.target;
                InsuranceHomeResponse response = (InsuranceHomeResponse) value;
                Intrinsics.checkNotNullParameter(store, "this$0");
                // The order state is posted, so it reaches observers later, while the badge
                // counter is set right away with setValue, which must run on the main thread.
                store.getOrderState().postValue(response);
                store.getCurrentBadgeCounter().setValue(8);
                return;
            }
            case 11: {
                LoginViewModel viewModel = (LoginViewModel) this.target;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // The error state is published before the stored login preferences are
                // invalidated.
                viewModel.mutableState.setValue(new ActionViewModel.UiState.Error(throwable));
                viewModel.loginPrefs.invalidate();
                return;
            }
            case 12: {
                DashboardActionHandler handler = (DashboardActionHandler) this.target;
                PopupModel model = (PopupModel) value;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                // Any open dialog is dismissed first in both paths; the Unit value only records
                // whether a popup was shown, so a null model leads to showServiceError(null).
                handler.dismissDialog();
                Unit unit;
                if (model != null) {
                    handler.showPopupModel(model);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    handler.showServiceError(null);
                    return;
                }
                return;
            }
            case 13: {
                BaseViewModel viewModel = (RalneNorLabelViewModel) this.target;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                viewModel.onError(throwable);
                return;
            }
            case 14: {
                MarketingSettingsFragment fragment = (MarketingSettingsFragment) this.target;
                Boolean back = (Boolean) value;
                int defaultCode = MarketingSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value fails with NullPointerException here; FALSE does nothing, and TRUE
                // goes back only while the fragment is attached to an activity.
                Intrinsics.checkNotNullExpressionValue(back, "back");
                if (back) {
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                MarketingSettingsViewModel viewModel = (MarketingSettingsViewModel) this.target;
                Boolean flag = (Boolean) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The emitted flag is never read; any value resets the screen the same way, with
                // dismiss FALSE, save enabled TRUE and progress FALSE.
                MutableLiveData<Boolean> liveData = viewModel.getDismissLiveData();
                Boolean falseValue = Boolean.FALSE;
                liveData.setValue(falseValue);
                viewModel.getSaveEnabledLiveData().setValue(Boolean.TRUE);
                viewModel.getProgressLiveData().setValue(falseValue);
                return;
            }
            case 16: {
                WfhViewModel viewModel = (WfhViewModel) this.target;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The error is logged before the loading subject is told to stop, so observers see
                // loading end even though no data arrived.
                Timber.e(throwable);
                // On error the loading subject receives FALSE.
                viewModel.getLoadingSubject().onNext(Boolean.FALSE);
                return;
            }
            case 17: {
                BaseViewModel viewModel = (SphereBillingViewModel) this.target;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The stack trace is printed and the same throwable is then passed to the view
                // model's onError.
                throwable.printStackTrace();
                viewModel.onError(throwable);
                return;
            }
            case 18: {
                Function1 function = (Function1) this.target;
                Throwable throwable = (Throwable) value;
                // The throwable is handed to the wrapped function unchanged.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(throwable);
                return;
            }
            case 19: {
                RebuyViewModel viewModel = (RebuyViewModel) this.target;
                SphereOrder order = (SphereOrder) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(order, "it");
                // The stored last order id is cleared before the status is checked, so it is gone
                // after both success and failure.
                viewModel.orderPreferences.setSpherePassportLastOrderId(null);
                if (order.getStatus() == SphereOrder.Status.SUCCESS) {
                    viewModel.onDataLoaded(new RebuyViewModel.State.Status(true));
                    return;
                }
                // Any status other than SUCCESS, whichever it is, is reported as one generic
                // Throwable with the message "Order Failed".
                viewModel.onError(new Throwable("Order Failed"));
                return;
            }
            case 20: {
                BaseViewModel viewModel = (ActivatePinViewModel) this.target;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                throwable.printStackTrace();
                viewModel.onError(throwable);
                return;
            }
            case 21: {
                UsageLogsFragment fragment = (UsageLogsFragment) this.target;
                Throwable throwable = (Throwable) value;
                int index = UsageLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // This null check is inside the try: a null throwable raises
                    // NullPointerException, which is an Exception, so it falls back to
                    // showErrorDialog(null) like a failure in ErrorMapper.map; an exception from
                    // that fallback call propagates.
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    fragment.showErrorDialog(ErrorMapper.map(throwable));
                    return;
                } catch (Exception exception) {
                    fragment.showErrorDialog(null);
                    return;
                }
            }
            default:
                throw new IllegalStateException();
        }
    }
}
