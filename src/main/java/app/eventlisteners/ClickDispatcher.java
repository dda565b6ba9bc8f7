/*
 * Routes a view click to one of eight handlers chosen by the clickType given at construction:
 * values 0 to 6 each have a case, and any other value falls to the last branch. The target and
 * data fields are untyped, and each branch casts them to the pair of types it expects, so a
 * mismatched pair fails with a ClassCastException at click time rather than at construction.
 * Depending on the branch, a click opens a screen, pushes an action or event into a view model,
 * starts a plan switch request or sends analytics.
 */
package app.eventlisteners;

import app.analytics.actions.ActionTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import bills.ui.BillsAdapter;

import app.article.ui.BillsPayNowItem;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.instrumentation.clevertap.Item;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.shop.view.BaseEntertainerFragment;

import contactus.OtherItems;
import support.FeedbackDraft;

import app.feedback.TicketsViewModel;

import app.shop.models.EntertainerResponse;

import app.components.ActionComponent;
import quilt.QuiltComponent;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.map.FragmentFactory;

import planrepo.PlanRepository;

import app.roaming.model.PlanSwitchRequest;

import app.shop.PurchaseViewModel;
import plansettings.PlanSwitchErrorConsumer;
import plansettings.PlanSwitchSuccessConsumer;

import app.plans.PlanUpdateDialog;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Single;

import app.eventbooking.EventDetails;

import app.feed.cards.ButtonsCard;

import app.dashboard6.NotificationTileDelegate;
import app.dashboard6.SecondaryButtonDelegate;

import app.analytics.vas.VasAnalytics;

// Each instance serves one of several click handlers, picked by clickType.
public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Payload for the chosen handler; its required type depends on clickType, for example
    * EventDetails for 0 and BillsPayNowItem for 1.
    */
   public final Object data;
   /**
    * Selects the branch in onClick and is fixed at construction, so one instance always runs the
    * same handler.
    */
   public final int clickType;
   /**
    * The fragment, adapter, dialog or delegate whose state or callbacks the chosen handler uses.
    */
   public final Object target;

   public ClickDispatcher(Object target, Object data, int clickType) {
      this.clickType = clickType;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      switch(this.clickType) {
      // Opens the next booking screen only when a show timing is selected and the hosting activity
      // can create fragments; otherwise the click does nothing. The bundle carries the product id,
      // the event id, the event URL and the whole timing, and 16005 is passed unchanged to
      // createFragment.
      case 0:
         SelectEventTimingsFragment timingsFragment = (SelectEventTimingsFragment)this.target;
         EventDetails eventShowTimings = (EventDetails)this.data;
         EventDetails.ShowTiming selectedTiming = timingsFragment.selectedTiming;
         if(selectedTiming == null) {
            return;
         }

         FragmentActivity activity = timingsFragment.getActivity();
         FragmentFactory fragmentFactory = null;
         if(activity instanceof FragmentFactory) {
            fragmentFactory = (FragmentFactory)activity;
         }

         if(fragmentFactory != null) {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", selectedTiming.getProductId());
            bundle.putString("circles_event_id", timingsFragment.circlesEventId);
            bundle.putString("event_url", eventShowTimings.getEventUrl());
            bundle.putParcelable("show_timings", selectedTiming);
            fragmentFactory.createFragment(16005, false, bundle);
            return;
         }

         return;
      // Hands the item's action to the bills view model by setting its actionEvent value, so
      // whatever observes that value reacts to the tap.
      case 1:
         BillsAdapter billsAdapter = (BillsAdapter)this.target;
         BillsPayNowItem payNowItem = (BillsPayNowItem)this.data;
         BillsViewModel billsViewModel = billsAdapter.viewModel;
         Action payAction = payNowItem.action;
         billsViewModel.actionEvent.setValue(payAction);
         return;
      // Sends a plan switch for the popup's addon. The popup button is tracked first when present,
      // and a null addon id becomes an empty string so the request is never built with null there.
      case 2:
         PlanUpdateDialog planUpdateDialog = (PlanUpdateDialog)this.target;
         LoadingTextView loadingTextView = (LoadingTextView)this.data;
         PlanSettingAddon.PopupButton popupButton = planUpdateDialog.popup.getButton();
         if(popupButton != null) {
            ClevertapUtils.INSTANCE.trackInstrumentable(popupButton);
         }

         PurchaseViewModel apiViewModel = planUpdateDialog.viewModel;
         String serviceInstanceNumber = planUpdateDialog.userPreferences.getServiceInstanceNumber();
         String addonId = planUpdateDialog.popup.getAddonId();
         String requestAddonId = addonId;
         if(addonId == null) {
            requestAddonId = "";
         }

         PlanSwitchRequest switchRequest = new PlanSwitchRequest(null, serviceInstanceNumber, null, requestAddonId, null, null, null);
         PlanSettingAddon.UpdateStatus updateStatus = planUpdateDialog.popup.getUpdateStatus();
         CompositeDisposable disposables = apiViewModel.disposables;
         PlanRepository repository = apiViewModel.repository;
         // The call is made with "switch" as the operation; the success and error consumers both
         // receive the popup's update status and the view model.
         Single switchCall = repository.api.updatePlan("switch", switchRequest);
         PlanSwitchSuccessConsumer onSuccess = new PlanSwitchSuccessConsumer(updateStatus, apiViewModel, 0);
         PlanSwitchErrorConsumer onError = new PlanSwitchErrorConsumer(apiViewModel, updateStatus, 0);
         ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
         switchCall.subscribe(observer);
         // Adding the observer to the view model's disposables lets the pending request be
         // cancelled when those disposables are cleared or disposed.
         disposables.add(observer);
         // While the request runs, the dialog can't be dismissed and the button shows its loading
         // state; neither is reset in this method.
         planUpdateDialog.setCancelable(false);
         Context loadingContext = loadingTextView.getContext();
         loadingTextView.setLoading(loadingContext, true);
         return;
      // Copies the title and items into the static fields of the shared FeedbackDraft singleton
      // and emits that singleton. A later click overwrites the same fields, so subscribers see
      // whatever values were written last.
      case 3:
         OtherItems otherItems = (OtherItems)this.target;
         TicketsViewModel ticketsViewModel = (TicketsViewModel)this.data;
         FeedbackDraft otherItemsEvent = FeedbackDraft.INSTANCE;
         FeedbackDraft.title = otherItems.getTitle();
         FeedbackDraft.items = otherItems.getItems();
         ticketsViewModel.submitEvents.onNext(otherItemsEvent);
         return;
      case 4:
         // The data must also implement ActionComponent, or the cast below fails; its action is
         // tracked with a null second argument.
         ActionTracker actionTracker = (ActionTracker)this.target;
         QuiltComponent component = (QuiltComponent)this.data;
         actionTracker.track(((ActionComponent)component).getAction(), null);
         return;
      case 5:
         // Forwards the stored action unchanged to the delegate's callback.
         SecondaryButtonDelegate secondaryButtonDelegate = (SecondaryButtonDelegate)this.target;
         Action secondaryAction = (Action)this.data;
         secondaryButtonDelegate.getCallback().sendAction(secondaryAction);
         return;
      case 6:
         // Sends the action of the tile's secondary button to the delegate's listener.
         NotificationTileDelegate notificationTileDelegate = (NotificationTileDelegate)this.target;
         ButtonsCard.ButtonsData tile = (ButtonsCard.ButtonsData)this.data;
         notificationTileDelegate.getListener().sendAction(tile.getButtonSecondary().getAction());
         return;
      default:
         // Runs for every clickType other than 0 to 6. Logs a shop button click with the fragment
         // code, the localized category and button names, and the button's current text. It then
         // passes the action button's action, or null when the result or its action button is
         // missing, to onActionSelected along with the result.
         BaseEntertainerFragment entertainerFragment = (BaseEntertainerFragment)this.target;
         EntertainerResponse response = (EntertainerResponse)this.data;
         VasAnalytics analytics = entertainerFragment.getInjectedHelper();
         String code = entertainerFragment.getCode();
         Item obveNex = Item.ObveNex;
         Context context = entertainerFragment.requireContext();
         String category = obveNex.getLocalizedString(context);
         String buttonText = entertainerFragment.getBtnGeneric().getText().toString();
         Item buttonPrimary = Item.ButtonPrimary;
         Context context1 = entertainerFragment.requireContext();
         analytics.trackShopButtonClick(code, category, buttonText, buttonPrimary.getLocalizedString(context1));
         Action action = null;
         EntertainerResponse.Result result = response.getResult();
         if(result != null) {
            EntertainerResponse.ActionButton actionButton = result.getActionButton();
            if(actionButton != null) {
               action = actionButton.getAction();
            }
         }

         entertainerFragment.onActionSelected(action, response.getResult());
      }

   }
}
