/*
 * Single View.OnClickListener whose kind, fixed at construction, selects one of nine click
 * handlers, with first and second cast to that case's types. The cases cover carousel tiles,
 * upcoming bills, add-on subscription, dashboard card actions, support tickets, help sections,
 * action tiles, referral codes and parental-control settings. Most cases forward the click to a
 * listener, view model or handler held by the adapter or fragment passed in. Case 2 instead builds
 * the whole confirmation dialog itself, including price, period and disclaimer text.
 */
package app.discover.carousel;

import app.article.ui.UpComingBillItem;
import app.analytics.actions.ActionTracker;
import app.callbacks5.TicketListAdapter;
import app.dashboard5.PriceFormatter;
import app.payment.actions.SubscribeAddonAction;
import app.referrals.ui.ReferralsAdapter;
import app.settings.SettingsAdapter;
import app.ui.lists.SectionsAdapter;
import app.widget.CarouselWidgetData;
import articles.Article2;
import bills.ui.BillsAdapter;
import bonus3.SubscribeOptionListener;
import cards.CardActionHandler;
import data.referral.ReferralSummary;
import da.ParentalControlItem;
import evnoro.ActionRunner;
import sections.SectionsViewModel;
import support.NamedCallbackItem;
import topics.NamedSelectionEvent;
import topics.SelectionState;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alsabex.api.model.account.EffectType;
import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.api.model.account.ZendeskTicketModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import java.util.Objects;

/** Click listener shared by several screens; {@code kind} selects the handler. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 7 pick the numbered cases; any other value goes to the parental-control settings
     * case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CarouselWidgetData carouselWidgetData = (CarouselWidgetData) this.first;
                CarouselTileAdapter carouselTileAdapter = (CarouselTileAdapter) this.second;
                Objects.requireNonNull(carouselTileAdapter);
                String type = carouselWidgetData.getType();
                // Types other than movie and event are ignored; with Objects.equals a null type
                // matches neither.
                if (Objects.equals(type, "movie")) {
                    carouselTileAdapter.listener.onMovieClick(carouselWidgetData.getId(), carouselWidgetData.getTitle(), carouselWidgetData.getSubtitle());
                    return;
                } else if (Objects.equals(type, "event")) {
                    carouselTileAdapter.listener.onEventClick(carouselWidgetData.getId());
                    return;
                } else {
                    return;
                }
            case 1:
                BillsAdapter billsAdapter = (BillsAdapter) this.first;
                UpComingBillItem upComingBillItem = (UpComingBillItem) this.second;
                int defaultValue = 0;
                Objects.requireNonNull(billsAdapter);
                // When the adapter returns no tracker the click does nothing; otherwise the bill's
                // action, or null if the item has no bill, is tracked with a null second argument.
                ActionTracker actionTracker = billsAdapter.getImageLoader();
                if (actionTracker != null) {
                    BillsTimelineResponse.UpcomingBill bill = upComingBillItem.getUpComingBill();
                    actionTracker.track(bill != null ? bill.getAction() : null, null);
                    return;
                }
                return;
            case 2:
                CirclesFirstFragment circlesFirstFragment = (CirclesFirstFragment) this.first;
                GeneralAddonModel generalAddonModel = (GeneralAddonModel) this.second;
                CirclesFirstFragment.Companion companion = CirclesFirstFragment.Companion;
                Objects.requireNonNull(circlesFirstFragment);
                // Restricted users get the restricted dialog instead of the subscription dialog.
                if (DialogHelper.isRestricted()) {
                    DialogHelper.showRestrictedDialog(circlesFirstFragment.getContext());
                    return;
                }
                SubscribeAction subscribeAction = SubscribeAction.subscribe;
                SubscribeOptionListener subscribeOptionListener = new SubscribeOptionListener(circlesFirstFragment, generalAddonModel, 0);
                String effectDisclaimer = "";
                // period is the monthly postfix for monthly add-ons, or null if the fragment has
                // no context, and an empty string for other add-ons.
                String period = generalAddonModel.isMonthly() ? circlesFirstFragment.getContext() != null ? circlesFirstFragment.getContext().getString(R.string.monthly_postfix) : null : effectDisclaimer;
                EffectType effectType = generalAddonModel.subEffect;
                // effectDisclaimer stays empty unless subEffect is one of the three handled values. It becomes
                // the leading part of the disclaimer.
                if (effectType != null) {
                    if (effectType == EffectType.immediate) {
                        effectDisclaimer = PriceFormatter.getString(R.string.sub_effect_immediate_disclaimer);
                    } else if (effectType == EffectType.next_day) {
                        effectDisclaimer = PriceFormatter.getString(R.string.sub_effect_next_day_disclaimer);
                    } else if (effectType == EffectType.next_bill_cycle) {
                        effectDisclaimer = PriceFormatter.getString(R.string.sub_effect_next_bill_disclaimer);
                    }
                }
                // True for an add-on that is active but not the current one.
                boolean activeNotCurrent = !generalAddonModel.current && generalAddonModel.isActive();
                // The second argument is true exactly when no effect disclaimer applies.
                String formatDescription = PriceFormatter.formatDescription(generalAddonModel.getPrice(), TextUtils.isEmpty(effectDisclaimer), activeNotCurrent, false);
                String formatPrice = circlesFirstFragment.formatPrice(generalAddonModel.getPrice(), true);
                String confirmText = circlesFirstFragment.getContext() != null ? circlesFirstFragment.getContext().getString(R.string.plus_subscribe) : null;
                StringBuilder builder = new StringBuilder();
                builder.append(effectDisclaimer);
                // A space separates the two parts only when both are non-empty. For example,
                // disclaimer "A" and description "B" give "A B", while an empty disclaimer gives
                // just "B".
                builder.append((TextUtils.isEmpty(formatDescription) || TextUtils.isEmpty(effectDisclaimer)) ? "" : " ");
                builder.append(formatDescription);
                String disclaimer = builder.toString();
                CommonActionDialog.ActionDialogBuilder actionDialogBuilder = new CommonActionDialog.ActionDialogBuilder();
                actionDialogBuilder.title = circlesFirstFragment.getString(R.string.golden_circle_payment_title);
                actionDialogBuilder.subtitle = generalAddonModel.getName();
                actionDialogBuilder.buttonText = confirmText;
                // Confirming runs a SubscribeOptionListener bound to this fragment and add-on.
                actionDialogBuilder.confirmListener = subscribeOptionListener;
                actionDialogBuilder.message = circlesFirstFragment.getString(R.string.golden_circle_payment_message);
                actionDialogBuilder.cancelable = false;
                actionDialogBuilder.footer = disclaimer;
                actionDialogBuilder.action = new SubscribeAddonAction(subscribeAction, generalAddonModel.getId());
                actionDialogBuilder.layoutType = 0;
                actionDialogBuilder.style = 0;
                actionDialogBuilder.priceText = formatPrice;
                actionDialogBuilder.pricePostfix = period;
                // Without a context, null is passed here, just as it is for confirmText and the
                // monthly postfix.
                actionDialogBuilder.show(circlesFirstFragment.getContext());
                return;
            case 3:
                CardActionHandler cardActionHandler = (CardActionHandler) this.first;
                CardAction cardAction = (CardAction) this.second;
                Objects.requireNonNull(cardActionHandler);
                cardActionHandler.handleCardAction(cardAction);
                return;
            case 4:
                ZendeskTicketModel zendeskTicketModel = (ZendeskTicketModel) this.first;
                TicketListAdapter ticketListAdapter = (TicketListAdapter) this.second;
                Objects.requireNonNull(ticketListAdapter);
                // The ticket is passed to screen 2030 in serialized form under the key
                // zendeskTicket.
                Bundle bundle = new Bundle();
                bundle.putSerializable("zendeskTicket", zendeskTicketModel);
                ticketListAdapter.getContainer().openScreen(2030, false, bundle);
                return;
            case 5:
                NamedCallbackItem namedCallbackItem = (NamedCallbackItem) this.first;
                SectionsAdapter sectionsAdapter = (SectionsAdapter) this.second;
                int sectionsViewType = SectionsAdapter.VIEW_TYPE;
                Objects.requireNonNull(sectionsAdapter);
                Article2 article2 = namedCallbackItem.article;
                // Items without an article ignore the click.
                if (article2 != null) {
                    SectionsViewModel sectionsViewModel = sectionsAdapter.viewModel;
                    long id = namedCallbackItem.id;
                    String name = namedCallbackItem.name;
                    Objects.requireNonNull(sectionsViewModel);
                    // The selection is emitted to subscribers, written to the static
                    // SelectionState and then saved with true. Because SelectionState is static,
                    // every reader sees the last selection.
                    sectionsViewModel.selectionSubject.onNext(new NamedSelectionEvent(id, name, article2));
                    SelectionState.selectedName = name;
                    SelectionState.selectedId = id;
                    sectionsViewModel.store.saveSelection(id, name, true);
                    return;
                }
                return;
            case 6:
                ActionRunner actionTileAdapter = (ActionRunner) this.first;
                Action action = (Action) this.second;
                int tileViewType = ActionRunner.ActionViewHolder.VIEW_TYPE;
                Objects.requireNonNull(actionTileAdapter);
                // The action is handed unchanged to the adapter's interceptor.
                actionTileAdapter.interceptor.execute(action);
                return;
            case 7:
                ReferralsAdapter referralsAdapter = (ReferralsAdapter) this.first;
                ReferralSummary.ReferralCodeSummary referralCodeSummary = (ReferralSummary.ReferralCodeSummary) this.second;
                int codeViewType = ReferralsAdapter.viewType;
                Objects.requireNonNull(referralsAdapter);
                ReferralsViewModel referralsViewModel = referralsAdapter.viewModel;
                Objects.requireNonNull(referralsViewModel);
                // The share is tracked before the selected code is posted to observers.
                referralsViewModel.tracker.trackShare();
                referralsViewModel.selectedCodeSummary.setValue(referralCodeSummary);
                return;
            default:
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.first;
                ParentalControlItem parentalControlItem = (ParentalControlItem) this.second;
                int parentalViewType = SettingsAdapter.VIEW_TYPE;
                // This case has no requireNonNull check; a null adapter or item fails here with
                // NullPointerException.
                SettingsViewModel settingsViewModel = settingsAdapter.viewModel;
                Action parentalAction = parentalControlItem.getAction();
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ShowAction(parentalAction));
                return;
        }
    }
}
