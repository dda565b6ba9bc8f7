/*
 * Routes list-item clicks to one of ten handlers chosen by caseIndex: cases 0 to 8, plus a default
 * for every other index. Each handler casts owner (an adapter, widget, delegate, tracker, layout
 * manager or callback) and data (the bound item or view holder) to its own types. The pair passed
 * to the constructor must therefore match the index, or the click fails with ClassCastException.
 * Most handlers first check both with Kotlin's checkNotNullParameter, which throws
 * NullPointerException, and then forward the click to navigation, a view model, a tracker or a
 * callback.
 */
package app.callbacks6;

import rx.DisposableUtils;

import app.article.ui.BillsPayNowItem;

import app.settings.SettingsAdapter;

import app.voucher.VoucherListItemDto;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.BaseWidget;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.Transaction;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;

import app.databinding.WidgetNotificationBannerBinding;

import app.poll.actions.ActionEvent;

import voucherlist.VouchersAdapter;

import app.transaction.TransactionAdapter;

import app.widget.WidgetAction;
import widgetmodel.WidgetHeader;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import mj.DetailsAdapter;

import app.adapter.BaseViewHolder;

import app.analytics.actions.ActionTracker;

import app.dashboard6.NotificationTileDelegate;

import io.reactivex.Single;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import bills.ui.BillsAdapter;
import bills.ui.ErrorHideConsumer;
import bills.ui.HideViewConsumer;
import bills.ui.PriceConsumer;
import bills.ui.ShowViewConsumer;

import app.feed.cards.ButtonsCard;
import app.feed.cards.NotificationCard;

import kotlin.jvm.functions.Function2;

/**
 * Click listener bound to an owner and its data, whose behaviour is selected by the case index.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed, so an instance always runs the same branch on every
     * click.
     */
    public final int caseIndex;
    /**
     * Per-item value bound at construction; each branch reads it as an item, a view holder or a
     * model.
     */
    public final Object data;
    public final Object owner;

    public ItemClickListener(Object owner, Object data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Object data = this.data;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                // Case 0 reports the header's adapter position with a second argument of 0. The
                // position is read at click time, so it reflects any moves since binding.
                final Function2 selectionListener = (Function2) owner;
                final app.ui.cards.NetflixSeeAllHeaderViewHolder netflixSeeAllHeaderViewHolder = (app.ui.cards.NetflixSeeAllHeaderViewHolder) data;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionListener, "$onActionItemClicked");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(netflixSeeAllHeaderViewHolder, "$this_with");
                selectionListener.invoke(netflixSeeAllHeaderViewHolder.getAdapterPosition(), 0);
                break;
            case 1:
                final WidgetHeader byId = (WidgetHeader) owner;
                final BaseWidget baseWidget = (BaseWidget) data;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseWidget, "this$0");
                // getOrNull returns null for an empty action list, so a header without actions
                // ignores the click; only the first action is ever used.
                final WidgetHeader.Item firstItem = CollectionsKt.getOrNull(byId.getActions(), 0);
                if (firstItem != null) {
                    final WidgetAction action = firstItem.getAction();
                    if (action != null) {
                        final String trackingId = byId.getTrackingId();

                        // The action travels in a one-entry map under the key widget_action, and
                        // is dispatched to the widget's host as a DO_WIDGET_ACTION event.
                        final Map actionParams = MapsKt.mapOf(new Pair<>("widget_action", action));
                        baseWidget.getWidgetHost().dispatchEvent(new ActionEvent(ActionType.DO_WIDGET_ACTION, actionParams));

                        // Tracking runs after the dispatch and only when an action was found. It
                        // pairs the host's page name with the header's tracking id.
                        final String pageName = baseWidget.getWidgetHost().getPageName();
                        baseWidget.instrumentation.track(pageName, trackingId);
                        break;
                    }
                }
                break;
            case 2:
                final BillsAdapter billsAdapter = (BillsAdapter) owner;
                final BillsPayNowItem payNowItem = (BillsPayNowItem) data;
                final int default_value = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payNowItem, "$data");

                // requireNonNull makes a missing view model fail here with NullPointerException,
                // before either branch runs.
                final BillsViewModel viewModel = billsAdapter.viewModel;
                Objects.requireNonNull(viewModel);

                // Bills that aren't credit-cap bills only reload history; credit-cap bills fetch
                // the payment instead.
                if (!payNowItem.isCreditCapBill()) {
                    viewModel.loadBillHistory();
                } else {
                    final CompositeDisposable disposables = viewModel.disposables;
                    // The chain is built by hand. ShowViewConsumer runs when the subscription
                    // starts, HideViewConsumer runs on success, and then PriceConsumer receives
                    // the value. On error the success hook is skipped, so only ErrorHideConsumer
                    // runs.
                    final Single paymentSingle = viewModel.repository.getPaymentSingle();
                    final ShowViewConsumer showViewConsumer = new ShowViewConsumer(viewModel, 0);
                    final io.reactivex.internal.operators.single.SingleDoOnSubscribe singleDoOnSuccess = new io.reactivex.internal.operators.single.SingleDoOnSubscribe<>(paymentSingle, showViewConsumer);

                    final HideViewConsumer hideViewConsumer = new HideViewConsumer(viewModel, 0);
                    final Single singleDoOnError = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(singleDoOnSuccess, hideViewConsumer);

                    final PriceConsumer priceConsumer = new PriceConsumer(viewModel, 0);
                    final ErrorHideConsumer errorHideConsumer = new ErrorHideConsumer(viewModel, 0);

                    final ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(priceConsumer, errorHideConsumer);
                    // Subscribing happens before the observer is registered below. A Single that
                    // completes at once has therefore already reached its consumers by then.
                    singleDoOnError.subscribe(consumerSingleObserver);

                    DisposableUtils.add(disposables, consumerSingleObserver);
                }
                break;
            case 3:
                final DetailsAdapter detailsAdapter = (DetailsAdapter) owner;
                final jb.DetailsModel.Detail detail = (jb.DetailsModel.Detail) data;
                final int detailsholder_default_value = DetailsAdapter.DetailsHolder.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "$detailData");
                // Navigation uses only the detail's id, with null as the second argument.
                detailsAdapter.navigator.navigate(detail.getId(), null);
                break;
            case 4:
                final NotificationTileDelegate notificationTileDelegate = (NotificationTileDelegate) owner;
                final ButtonsCard.ButtonsData buttonsData = (ButtonsCard.ButtonsData) data;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationTileDelegate, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonsData, "$tile");
                // The tile's help-button action goes to the delegate's listener; if getButtonHelp
                // returns null, this line throws NullPointerException.
                notificationTileDelegate.getListener().sendAction(buttonsData.getButtonHelp().getAction());
                break;
            case 5:
                final LinearLayoutManager ref = (LinearLayoutManager) owner;
                final BaseViewHolder.BindingViewHolder viewHolder = (BaseViewHolder.BindingViewHolder) data;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ref, "$linearLayoutManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                // when no item is fully visible. The > 0 test skips that case and also position 0,
                // where there is nothing earlier to show. Example: if item 3 is the first fully
                // visible item, the list smoothly scrolls to 2, one step back.
                final int h1 = ref.findFirstCompletelyVisibleItemPosition();
                if (h1 > 0) {
                    // The holder's binding must be a WidgetNotificationBannerBinding, or this cast
                    // throws ClassCastException.
                    final RecyclerView recyclerView = ((WidgetNotificationBannerBinding) viewHolder.getBinding()).recycler;
                    recyclerView.smoothScrollToPosition(h1 - 1);
                    break;
                }
                break;
            case 6:
                final ActionTracker actionTracker = (ActionTracker) owner;
                final NotificationCard notificationCard = (NotificationCard) data;
                // Unlike the other cases, the owner may be null here, and then the click does
                // nothing; the card itself isn't null-checked.
                if (actionTracker != null) {
                    actionTracker.track(notificationCard.getAction(), null);
                    break;
                }
                break;
            case 7:
                final SettingsAdapter settingsAdapter = (SettingsAdapter) owner;
                final app.roaming.SettingAboutItem aboutItem = (app.roaming.SettingAboutItem) data;
                final int aboutViewHolder_default_value = SettingsAdapter.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aboutItem, "$aboutSettings");
                // Navigation is left to the adapter's view model, keyed by the item's settings id.
                settingsAdapter.viewModel.navigateToSettings(aboutItem.getSettingsId());
                break;
            case 8:
                final TransactionAdapter transactionAdapter = (TransactionAdapter) owner;
                final TransactionAdapter.TransactionViewHolder transactionHolder = (TransactionAdapter.TransactionViewHolder) data;
                final int transactionHolder_view_type = TransactionAdapter.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionHolder, "this$1");
                // onItemClick is optional; when none is set, the click is ignored.
                Function2<Transaction, Integer, Unit> onItemClick = transactionAdapter.onItemClick;
                if (onItemClick != null) {
                    final Transaction transactionItem = transactionHolder.binding.transactionItem;
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                    // being removed, and that value is passed on unchanged.
                    final int position = transactionHolder.getAdapterPosition();
                    onItemClick.invoke(transactionItem, position);
                    break;
                }
                break;
            default:
                // The default serves every index above 8 and any negative one: the clicked voucher
                // becomes the view model's selectedVoucher.
                final VouchersAdapter vouchersAdapter = (VouchersAdapter) owner;
                final VoucherListItemDto voucherListItemDto = (VoucherListItemDto) data;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vouchersAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voucherListItemDto, "$data");
                final VouchersViewModel viewModel1 = vouchersAdapter.viewModel;
                Objects.requireNonNull(viewModel1);
                // setValue must run on the main thread, and that holds here because click
                // callbacks are delivered there.
                viewModel1.selectedVoucher.setValue(voucherListItemDto);
                break;
        }
    }
}
