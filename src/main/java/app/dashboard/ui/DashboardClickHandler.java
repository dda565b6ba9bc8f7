/*
 * Handles clicks for several unrelated dashboard widgets through one listener class that holds two
 * untyped objects and an integer mode. onClick switches on the mode and casts first and second to
 * the types that branch expects. The branches open a treasure deep link, post a bill's popup
 * action, show a popup or track an action, start a bill payment, toggle a directory listing, track
 * a sticky button's action, or pass a tile's action to a handler. Callers must pair each mode with
 * matching objects, or the cast throws ClassCastException at click time rather than at
 * construction.
 */
package app.dashboard.ui;

import android.content.Context;
import android.view.View;

import app.actions.ActionHost;
import app.analytics.actions.ActionTracker;
import app.article.ui.BillRepository;
import app.article.ui.PendingBillItem;
import app.shop.PurchaseViewModel;
import app.callbacks3.DelegatingCallback;
import app.common.ProfileViewModel;
import app.dashboard6.TileRewardHost;
import app.databinding.DirectoryItemBinding;
import app.deeplink.DeepLinkCallback;
import app.dispatch.CallbackDispatcher;
import app.instrumentation.Instrumentation;
import app.dorlavia.ErrorSinkViewModel;
import app.profile.ProfileMenuAdapter;
import app.quilt.StickyButton;
import app.treasure.TreasureState;
import app.base.BaseViewHolder;

import bills.ui.BillsAdapter;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction;
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment;
import com.alsabex.selfcare.v2.quilt.widgets.QuiltBottomStickyView;
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileRewardTracker;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 through 5 each have their own case, and any other value
     * reaches the tile-reward default branch.
     */
    public final int mode;

    /**
     * The object the branch acts on or through: a fragment, adapter, action, dialog, profile
     * adapter, tracker or tile item, depending on mode.
     */
    public final Object first;

    /**
     * The companion object for the branch, such as the treasure state, bill item, host, button
     * view or view holder.
     */
    public final Object second;

    /**
     * The first argument is stored in first and the second in second.
     */
    public DashboardClickHandler(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // Stays null except in mode 2, where it receives the action's popup.
        Action.Popup popup = null;
        switch (i) {
            // Treasure click: tells the credit-cap view model first, then routes the treasure's
            // deep link through the fragment's UI controller.
            case 0:
                BaseDashBoardFragment baseDashBoardFragment = (BaseDashBoardFragment) this.first;
                TreasureState treasureState = (TreasureState) this.second;
                int requestCode = BaseDashBoardFragment.CONTACTS_PERMISSION_REQUEST;
                Intrinsics.checkNotNullParameter(baseDashBoardFragment, "this$0");
                baseDashBoardFragment.getCreditCapViewModel().onTreasureClicked();
                DeepLinkCallback uiController = baseDashBoardFragment.getUiController();
                BaseAction.ActionData actionData = treasureState.getTreasure().getAction().getActionData();
                // Throws NullPointerException when the treasure action has no data or deep-link
                // info, but only after onTreasureClicked has already run.
                Intrinsics.checkNotNull(actionData);
                BaseAction.DeepLinkInfo deepLinkInfo = actionData.getDeepLinkInfo();
                Intrinsics.checkNotNull(deepLinkInfo);
                uiController.handleDeeplink(deepLinkInfo.getDeepLink(), "", null);
                return;
            // Sets the pending bill's action on the adapter view model's popupAction, which leaves
            // any reaction to whatever observes that holder.
            case 1:
                BillsAdapter this_with = (BillsAdapter) this.first;
                PendingBillItem data = (PendingBillItem) this.second;
                int itemLayoutId = 0;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                this_with.viewModel.popupAction.setValue(data.action);
                return;
            // A popup in the action data takes priority; an action without a popup is only
            // tracked, and a null tracker makes the click do nothing.
            case 2:
                Action action = (Action) this.first;
                ActionHost actionHost = (ActionHost) this.second;
                Intrinsics.checkNotNullParameter(actionHost, "this$0");
                Action.Data popupData = action.getData();
                // The popup is read a second time below, and checkNotNull guards that second read.
                if ((popupData != null ? popupData.getPopup() : null) != null) {
                    PurchaseViewModel apiViewModel = actionHost.viewModel;
                    Action.Data popupData2 = action.getData();
                    if (popupData2 != null) {
                        popup = popupData2.getPopup();
                    }
                    Intrinsics.checkNotNull(popup);
                    Objects.requireNonNull(apiViewModel);
                    apiViewModel.popups.onNext(popup);
                    // Instrumentation is recorded only in the popup path, never when the action is
                    // merely tracked.
                    Instrumentation.trackResource(Instrumentation.instance, R.string.rollover_instrumentation_1, ViewIdentifierType.unlimitedDataRollover, UserAction.click, null, null, null, 32);
                    return;
                } else {
                    ActionTracker actionTracker = actionHost.actionTracker;
                    if (actionTracker != null) {
                        actionTracker.track(action, null);
                        return;
                    }
                    return;
                }

            // Pays the selected bill; with no bill selected the click does nothing and the button
            // stays unchanged.
            case 3:
                DorlaViaDialogFragment dialogFragment = (DorlaViaDialogFragment) this.first;
                LoadingTextView this_apply = (LoadingTextView) this.second;
                int dialogRequestCode = DorlaViaDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                BillHistoryModel value = dialogFragment.getDorlaViaViewModel().selectedBill.getValue();
                if (value != null) {
                    ErrorSinkViewModel dorlaViaViewModel = dialogFragment.getDorlaViaViewModel();
                    Objects.requireNonNull(dorlaViaViewModel);
                    CompositeDisposable compositeDisposable = dorlaViaViewModel.disposables;
                    BillRepository billRepository = dorlaViaViewModel.billRepository;
                    String valueOf = String.valueOf(value.getOutstandingAmount().getValue());
                    String id = value.getBillId();
                    Intrinsics.checkNotNullExpressionValue(id, "item.id");
                    // The amount is passed as the string form of the outstanding amount's value,
                    // with the bill id second.
                    Single createPayment = billRepository.createPayment(valueOf, id);
                    CallbackDispatcher consumer = new CallbackDispatcher(dorlaViaViewModel, 2);
                    DelegatingCallback errorConsumer = new DelegatingCallback(dorlaViaViewModel, 4);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(consumer, errorConsumer);
                    createPayment.subscribe(observer);
                    // Registering the observer with the view model's disposables lets clearing
                    // them cancel a payment request that is still pending.
                    compositeDisposable.add(observer);
                    Context context = this_apply.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    this_apply.setLoading(context, true);
                    // Showing the loading state and making the dialog non-cancelable keep the user
                    // from dismissing it while the payment request runs.
                    dialogFragment.setCancelable(false);
                }
                return;
            // Toggles a directory listing from the stored profile flag; a null flag leaves
            // everything unchanged.
            case 4:
                ProfileMenuAdapter profileMenuAdapter = (ProfileMenuAdapter) this.first;
                BaseViewHolder directoryHolder = (ProfileMenuAdapter.DirectoryListingViewHolder) this.second;
                int holderLayoutId = ProfileMenuAdapter.viewType;
                Intrinsics.checkNotNullParameter(profileMenuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(directoryHolder, "this$1");
                Boolean checked = profileMenuAdapter.controller.getProfileFields().get();
                if (checked != null) {
                    ProfileViewModel profileViewModel = profileMenuAdapter.controller;
                    boolean booleanValue = checked.booleanValue();
                    profileViewModel.getErrorState().setValue(booleanValue);
                    ((DirectoryItemBinding) directoryHolder.binding).directoryListing.setChecked(!checked.booleanValue());
                    return;
                }
                return;
            // The tracker may be null, in which case the click is ignored, but the button itself
            // is null-checked first.
            case 5:
                ActionTracker actionTracker2 = (ActionTracker) this.first;
                StickyButton button = (StickyButton) this.second;
                int i2 = QuiltBottomStickyView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(button, "$button");
                if (actionTracker2 != null) {
                    actionTracker2.track(button.getAction(), null);
                    return;
                }
                return;
            // Reached for any mode outside 0 to 5; a tile with no action makes the click do
            // nothing.
            default:
                TileRewardTracker item = (TileRewardTracker) this.first;
                TileRewardHost tileRewardHost = (TileRewardHost) this.second;

                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(tileRewardHost, "this$0");
                Action tileAction = item.getAction();
                if (tileAction != null) {
                    tileRewardHost.actionHandler.handle(tileAction);
                    return;
                }
                return;
        }
    }
}
