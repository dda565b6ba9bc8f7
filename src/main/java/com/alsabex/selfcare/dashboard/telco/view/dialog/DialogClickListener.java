/*
 * One View.OnClickListener class serves many screens: the constructor stores a target object and a
 * case index, and onClick switches on that index, casts the target to the type that case expects
 * and calls into it. Indexes 0 to 13 each have their own branch, and any other value falls into
 * the default branch, which treats the target as a UsageLogsFragment. Pairing an index with a
 * target of the wrong type throws ClassCastException at click time, not at construction. Both
 * fields are final, so one instance always runs the same branch on the same target.
 */
package com.alsabex.selfcare.dashboard.telco.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;

import analytics2.RalneNorTracker;

import app.dashboard5.ViewAnimations;

import booking.EventConfirmationInfo;
import app.eventbooking.EventDetails.ShowTiming;
import app.eventbooking.EventSeatMap;
import app.eventbooking.SeatOfferData;
import app.eventbooking.TicketType;

import campaign.CampaignEventsState;

import bills.ui.ArrowToggleAnimatorListener;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.landing.DiscoverLandingAdapter;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventTicketTypesView;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog;
import com.alsabex.selfcare.ui.fragment.AboutFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsFragment;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportFragment;
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SphereSuccessActivationFragment;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.remoteconfig.PromoOptInPopup;

import app.ui.counter.CounterView;

import app.databinding.InstantChargesBinding;

import dates.DateFormatting;

import app.util.AppUtils;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import kotlin.collections.CollectionsKt;

import navigation.FragmentNavigator;

import app.notification2.ForegroundNotificationDialog;

import passport.PassportAnalytics;

import speedtest.SpeedTestStates;

import dialog.DialogBuilder;
import dialog.SphereDialogFragment;

import kotlin.text.StringsKt;

import app.instrumentation.Instrumentation;

/**
 * Shared click listener for several screens; caseIndex selects which screen's handler runs on target.
 */
public final class DialogClickListener
  implements View.OnClickListener
{
  public final int caseIndex;
  public final Object target;
  
  /**
   * No check ties caseIndex to the runtime type of target; the caller must pass the object that
   * the chosen branch casts to.
   */
  public DialogClickListener(Object target, int caseIndex)
  {
    this.caseIndex = caseIndex;
    this.target = target;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.caseIndex)
    {
    // Reached by every index not listed below, including negative ones; it emits TRUE to whatever
    // subscribes to the view model's refreshSubject.
    default: 
    {
      UsageLogsFragment fragment = (UsageLogsFragment)this.target;
      fragment.getViewModel().refreshSubject.onNext(Boolean.TRUE);
      break;
    }
    case 13: 
    {
      SphereSuccessActivationFragment fragment = (SphereSuccessActivationFragment)this.target;
      fragment.finishActivation();
      break;
    }
    case 12: 
    {
      SphereActivatePassportFragment fragment = (SphereActivatePassportFragment)this.target;
      // Asks for a refresh with false first, then records the activation through the object that
      // analytics.getValue() returns.
      fragment.getViewModel().requestRefresh(false);
      ((PassportAnalytics)fragment.analytics.getValue()).trackActivate();
      break;
    }
    case 11: 
    {
      SpeedTestFragment fragment = (SpeedTestFragment)this.target;
      SpeedTestStates viewModel = fragment.getViewModel();
      // Loading is set before the test starts, so any state that run sets afterwards replaces
      // Loading rather than being overwritten by it.
      viewModel.state.setValue(SpeedTestStates.State.Loading.INSTANCE);
      viewModel.speedTester.run(viewModel);
      // Spin the refresh icon once
      if (view != null)
      {
        ViewPropertyAnimator animator = view.animate();
        // Each step of the chain is null-checked and skipped on null; rotationBy adds 360 degrees
        // to the current rotation over 500 ms, so repeated clicks keep turning the view instead of
        // resetting it.
        if (animator != null)
        {
          ViewPropertyAnimator rotated = animator.rotationBy(360.0F);
          if (rotated != null)
          {
            ViewPropertyAnimator timed = rotated.setDuration(500L);
            if (timed != null) {
              timed.start();
            }
          }
        }
      }
      break;
    }
    case 10: 
    {
      RalneNorLabelFragment fragment = (RalneNorLabelFragment)this.target;
      RalneNorTracker tracker = (RalneNorTracker)fragment.tracker.getValue();
      String simName = fragment.getViewModel().simName;
      // A null SIM name or label becomes an empty string before tracking, so trackSave never
      // receives null.
      String name = simName == null ? "" : simName;
      String simLabel = fragment.getViewModel().simLabel;
      tracker.trackSave(name, simLabel != null ? simLabel : "");
      // Status is set to SAVING before the refresh request, so the refresh starts with the view
      // model already marked as saving.
      fragment.getViewModel().setActionStatus(RalneNorLabelViewModel.ActionStatus.SAVING);
      fragment.getViewModel().requestRefresh(false);
      break;
    }
    case 9: 
    {
      ForegroundNotificationDialog notificationDialog = (ForegroundNotificationDialog)this.target;
      FragmentNavigator navigator = notificationDialog.navigator;
      // Navigation to destination 2002 is skipped when no navigator is set; the dialog is
      // dismissed either way.
      if (navigator != null) {
        navigator.navigate(2002, false);
      }
      // getDialog() can return null, for example when the fragment is not currently showing as a
      // dialog, hence the check.
      Dialog dialog = notificationDialog.getDialog();
      if (dialog != null) {
        dialog.dismiss();
      }
      break;
    }
    case 8: 
    {
      ArticleHtmlFragment fragment = (ArticleHtmlFragment)this.target;
      fragment.getViewModel().dismissOnboarding();
      break;
    }
    case 7: 
    {
      CampaignEventsFragment fragment = (CampaignEventsFragment)this.target;
      // Nothing happens unless content has been posted, it carries an action and an actionHandler
      // is set; the action is then handled with null as the second argument.
      CampaignEventsState.Content content = fragment.getViewModel().content.getValue();
      if (content != null)
      {
        Action action = content.getAction();
        if (action != null)
        {
          ActionHandler actionHandler = fragment.actionHandler;
          if (actionHandler != null) {
            actionHandler.handle(action, null);
          }
        }
      }
      break;
    }
    case 6: 
    {
      CounterView counter = (CounterView)this.target;
      // Decrements currentIndex first and passes the new value, so 3 becomes 2 and updateCount(2)
      // runs; this branch sets no lower bound itself.
      counter.updateCount(--counter.currentIndex);
      break;
    }
    case 5: 
    {
      AboutFragment fragment = (AboutFragment)this.target;
      FragmentNavigator navigator = fragment.navigator;
      if (navigator != null) {
        // Navigates to destination 3022 only when the fragment has a navigator.
        navigator.navigate(3022, false);
      }
      break;
    }
    case 4: 
    {
      DelightRatingDialog dialog = (DelightRatingDialog)this.target;
      dialog.dismissRating();
      break;
    }
    case 3: 
    {
      ViewDataBinding binding = (InstantChargesBinding)this.target;
      // Both views are found by id under the binding's root; ViewAnimations.toggle animates the
      // list, and its returned animator gets an ArrowToggleAnimatorListener holding the list and
      // the arrow image.
      RecyclerView chargesList = (RecyclerView)binding.getRoot().findViewById(R.id.instant_charges_list);
      ImageView actionView = (ImageView)binding.getRoot().findViewById(R.id.instant_action_view);
      ViewAnimations.toggle(chargesList).addListener(new ArrowToggleAnimatorListener(chargesList, actionView));
      break;
    }
    case 2: 
    {
      SelectEventSeatFragment fragment = (SelectEventSeatFragment)this.target;
      Button button = fragment.nextBtn;
      // A disabled Next button makes the click do nothing; otherwise this branch bundles the
      // selection, navigates and then records analytics.
      if (button.isEnabled())
      {
        Bundle bundle = new Bundle();
        String productId = fragment.productId;
        String eventId = fragment.eventId;
        String eventTitle = fragment.eventTitle;
        ShowTiming slot = fragment.slot;
        EventSeatMap.Category category = fragment.category;
        EventSeatMap.Category.Section section = fragment.section;
        // Ticket types left at picker position 0 get no entry; each of the others maps to a parsed
        // quantity.
        HashMap<TicketType, Integer> quantities = new HashMap<>();
        List<TicketType> ticketTypes = (List<TicketType>)fragment.getViewModel().ticketTypes.getValue();
        if (ticketTypes != null) {
          for (TicketType ticketType : ticketTypes)
          {
            EventTicketTypesView ticketTypeView = fragment.ticketTypeView;
            int selectedIndex = ticketTypeView.getSelectedCount(ticketType);
            if (selectedIndex != 0)
            {
              String qtyString = ticketType.getQuantities();
              // The quantities string is split on commas with no limit and each option is parsed
              // as is, so a spaced entry such as " 2" fails toIntOrNull and yields 0.
              List<String> options = kotlin.text.StringsKt.split(qtyString, new String[] { "," }, false, 0);
              // Index 0 of the picker means no tickets
              ArrayList<String> values = new ArrayList<>(options);
              values.add(0, "0");
              // Worked example: quantities "1,2,4" with picker position 2 give values [0, 1, 2,
              // 4], so the option is "2" and the quantity 2; a position past the end makes
              // getOrNull return null and the quantity 0.
              String option = (String)CollectionsKt.getOrNull(values, selectedIndex);
              Integer parsed;
              int quantity;
              if (option != null && (parsed = StringsKt.toIntOrNull(option)) != null) {
                quantity = parsed;
              } else {
                quantity = 0;
              }
              quantities.put(ticketType, quantity);
            }
          }
        }
        EventSeatOfferView seatOfferView = fragment.seatOfferView;
        // Selected seats, seats to release and the selected seat set all come from seatOfferView
        // and go to the next screen together with the reservation id.
        ArrayList<Long> selectedSeats = seatOfferView.getSelectedSeats();
        ArrayList<Long> seatsToRelease = fragment.seatOfferView.getSeatsToRelease();
        SeatOfferData.OfferedSet selectedSeatSet = fragment.seatOfferView.getSelectedSeatSet();
        String reservationId = fragment.reservationId;
        // Everything gathered above goes into one parcelable under "event_confirmation_info", the
        // argument handed to destination 16003.
        bundle.putParcelable("event_confirmation_info",
                new EventConfirmationInfo(productId, eventId, eventTitle, slot, category, section, quantities, selectedSeats,
                seatsToRelease, selectedSeatSet, reservationId));
        FragmentActivity activity = fragment.getActivity();
        FragmentNavigator navigator;
        // Navigation happens only when the hosting activity implements FragmentNavigator; a null
        // or other activity skips it silently, but the analytics below still run.
        if (activity instanceof FragmentNavigator) {
          navigator = (FragmentNavigator)activity;
        } else {
          navigator = null;
        }
        if (navigator != null) {
          navigator.navigateWithArgs(16003, false, bundle);
        }
        fragment.setUserVisibleHint(false);
        ViewIdentifierType uuid = ViewIdentifierType.uuid;
        UserAction click = UserAction.click;
        // The event and view identifiers are fixed strings passed unchanged to
        // Instrumentation.record.
        List<String> viewIds = CollectionsKt.listOf("f026a01a-cadd-4117-897e-71526f8f2357");
        JsonObject properties = new JsonObject();
        ShowTiming dateSlot = fragment.slot;
        String dateValue;
        if (dateSlot != null) {
          dateValue = dateSlot.getDateTime();
        } else {
          dateValue = null;
        }
        String dateLabel;
        if (dateValue != null)
        {
          // ZonedDateTime.parse expects ISO-8601 text with an offset; anything else throws
          // DateTimeParseException after navigation has already happened.
          ZonedDateTime time = ZonedDateTime.parse(dateValue);
          dateLabel = time.getDayOfMonth() + " " + DateFormatting.format(time, "MMM") + " " + DateFormatting.format(time, "yyyy");
        }
        else
        {
          dateLabel = null;
        }
        // The date label is the unpadded day of month followed by DateFormatting's "MMM" and
        // "yyyy" output, separated by spaces; it is null when there is no slot or no date time.
        properties.addProperty("date", dateLabel);
        ShowTiming timeSlot = fragment.slot;
        String timeValue;
        if (timeSlot != null) {
          timeValue = timeSlot.getDateTime();
        } else {
          timeValue = null;
        }
        String timeLabel;
        if (timeValue != null)
        {
          ZonedDateTime time = ZonedDateTime.parse(timeValue);
          // The slot's date time is parsed a second time here, only to build the "hh:mm a" time
          // label.
          timeLabel = DateFormatting.format(time, "hh:mm a");
        }
        else
        {
          timeLabel = null;
        }
        properties.addProperty("time", timeLabel);
        EventSeatMap.Category selectedCategory = fragment.category;
        properties.addProperty("category", selectedCategory != null ? selectedCategory.getName() : null);
        EventSeatMap.Category.Section selectedSection = fragment.section;
        properties.addProperty("section", selectedSection != null ? selectedSection.getName() : null);
        // total_tickets comes from the seat view's own count, not from the quantities map sent in
        // the bundle.
        properties.addProperty("total_tickets", fragment.seatOfferView.getSelectedQty());
        JsonArray ticketTypesJson = new JsonArray();
        List<TicketType> trackedTypes = (List<TicketType>)fragment.getViewModel().ticketTypes.getValue();
        if (trackedTypes != null) {
          for (TicketType ticketType : trackedTypes)
          {
            EventTicketTypesView ticketTypeView = fragment.ticketTypeView;
            if (ticketTypeView.getSelectedCount(ticketType) != 0)
            {
              JsonObject ticketJson = new JsonObject();
              ticketJson.addProperty("name", ticketType.getName());
              // Here quantity is the raw getSelectedCount value, the picker position, whereas the
              // bundle above stores the number parsed from the ticket type's options.
              ticketJson.addProperty("quantity", fragment.ticketTypeView.getSelectedCount(ticketType));
              ticketJson.addProperty("price", ticketType.getPrice().getAmount().doubleValue());
              ticketTypesJson.add(ticketJson);
            }
          }
        }
        properties.add("ticket_type", ticketTypesJson);
        // Recorded as a click with uuid view identifiers and null as the third argument;
        // properties carries date, time, category, section, total_tickets and the ticket_type
        // array.
        Instrumentation.record("155e0ed1-c281-4ebf-9a65-ea7b616c0368", uuid, null, click, viewIds, properties);
      }
      break;
    }
    case 1: 
    {
      DiscoverLandingAdapter adapter = (DiscoverLandingAdapter)this.target;
      // Forwards the click to the adapter's listener with no item data.
      adapter.listener.onItemClick();
      break;
    }
    case 0: 
    {
      OptInDialog optInDialog = (OptInDialog)this.target;
      // The cancel click is tracked before anything else, even when no confirmation popup is
      // configured.
      optInDialog.trackClick(R.string.opt_in_cancel_click);
      PromoOptInPopup.Popup confirmation = optInDialog.getRemoteConfig().getTwentyTwentyOptInV2().getPopup();
      // With no popup in the remote config, the branch ends after tracking and no dialog appears.
      if (confirmation != null)
      {
        OptInDialog.ConfirmationSetup setup = new OptInDialog.ConfirmationSetup(confirmation);
        DialogBuilder builder = new DialogBuilder();
        setup.invoke(builder);
        SphereDialogFragment sphereDialog = new SphereDialogFragment();
        Bundle bundle = new Bundle();
        // ConfirmationSetup fills the builder from the popup before its title, buttons and message
        // are read into these arguments.
        bundle.putString("x_title", builder.getTitle());
        bundle.putString("x_pos_btn", builder.getPositiveButton());
        bundle.putString("x_neg_btn", builder.getNegativeButton());
        bundle.putString("x-msg", builder.getMessage());
        // Extras are added last, so an extra sharing one of the four keys above replaces that
        // value.
        bundle.putAll(builder.getExtras());
        sphereDialog.setArguments(bundle);
        // Making the opt-in dialog the target with request code 1234 lets it tell this dialog's
        // result apart from other results it receives.
        sphereDialog.setTargetFragment(optInDialog, 1234);
        AppUtils.showDialog(optInDialog, sphereDialog, "SphereDialogFragment");
      }
      break;
    }
    }
  }
}
