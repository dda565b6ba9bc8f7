/*
 * Routes a LiveData change to one of eleven handlers chosen by the switchId fixed at construction:
 * values 0 to 9 each have a case, and any other value falls to the last branch. The target is cast
 * to the screen or function that the branch updates and the emitted value to the type that screen
 * observes, so pairing a switchId with the wrong target or LiveData fails with a
 * ClassCastException. Branches rebuild views, dismiss or show dialogs, return results to other
 * fragments, open screens through the fragment factory or record tracking events. Beyond what they
 * write into their targets, branches keep no state between calls.
 */
package app.eventlisteners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import billingservice.BillingService;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventTicketTypesView;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillHistory;
import com.alsabex.selfcare.ui.contacts.ContactSync;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.alsabex.selfcare.v2.ecosystem.orderhistory.DiscoverOrderHistoryFragment;
import com.alsabex.selfcare.v2.referrals.ReferralsFragment;
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment;
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType;
import com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect.SphereCountriesAdapter;
import com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect.SphereSelectCountryFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportFragment;

import app.databinding.SphereTopupStartBinding;

import billing.SphereBillingViewModel;

import app.function.UnaryFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import com.alsabex.selfcare.ui.dialog.DialogHelper;

import app.map.FragmentFactory;

import ordermodel.OrderHistory;

import app.passport.PassportViewModel;
import passport.SphereVoucherListViewModel;

import data.referral.ReferralSummary;

import model.SphereCountry;
import app.sphere.model.MoneyAmount;

import sphere.tracking.SphereSessionCache;
import sphere.tracking.TopUpTracker;

import app.data.db.TaskRunnable;

import app.soltavia.views.TicketDecrementListener;
import app.soltavia.views.TicketIncrementListener;

import app.eventbooking.TicketType;

import app.tracking.TrackingCallbacks;

import app.dashboard5.ViewUtils;

import app.ui.common.ViewExtensions;

// Each instance serves one of several LiveData observers, picked by switchId.
public final class ObserverDispatcher2 implements Observer {
    /**
     * Chooses the branch in onChanged; it and the target never change after construction.
     */
    public final int switchId;
    public final Object target;

    public ObserverDispatcher2(Object target, int dispatchId) {
        this.switchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.switchId) {
            case 0:
                // Rebuilds the ticket type picker from scratch on each emission: views, chosen
                // quantities and both totals are cleared first, so rows and counts from an earlier
                // list can't linger.
                SelectEventSeatFragment fragment = (SelectEventSeatFragment) this.target;
                List<TicketType> ticketTypes = (List) event;
                EventTicketTypesView eventTicketTypesView = fragment.ticketTypeView;
                // The fragment is set as the picker's listener again on every emission.
                eventTicketTypesView.setListener(fragment);
                EventTicketTypesView eventTicketTypesView2 = fragment.ticketTypeView;
                EventSeatOfferView eventSeatOfferView = fragment.seatOfferView;
                // Read before the reset; null means no seat quantity is selected.
                Integer qty = eventSeatOfferView.getSelectedQty();
                eventTicketTypesView2.removeAllViews();
                eventTicketTypesView2.quantities.clear();
                eventTicketTypesView2.maxTotal = 0;
                eventTicketTypesView2.selectedTotal = 0;
                // Without a selected seat quantity, up to 12 tickets may be picked
                eventTicketTypesView2.maxTotal = qty != null ? qty.intValue() : 12;
                // An empty list leaves the picker cleared, with no header and no rows.
                if (!ticketTypes.isEmpty()) {
                    TextView textView = new TextView(eventTicketTypesView2.getContext());
                    // Padding is 16 dp on the left, top and right and 8 dp at the bottom,
                    // converted to pixels for the current display.
                    textView.setPadding(ViewUtils.dpToPx(eventTicketTypesView2.getContext(), 16.0f), ViewUtils.dpToPx(eventTicketTypesView2.getContext(), 16.0f),
                            ViewUtils.dpToPx(eventTicketTypesView2.getContext(), 16.0f), ViewUtils.dpToPx(eventTicketTypesView2.getContext(), 8.0f));
                    textView.setText(eventTicketTypesView2.getContext().getString(R.string.event_soltavia_select_ticket_type));
                    // The single-argument setTextAppearance exists only from API 23, so older
                    // devices use the overload that takes a context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextAppearance(R.style.H6);
                    } else {
                        textView.setTextAppearance(eventTicketTypesView2.getContext(), R.style.H6);
                    }
                    // Typeface.BOLD, applied on top of the H6 appearance.
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    eventTicketTypesView2.addView(textView);
                    for (TicketType ticketType : ticketTypes) {
                        // Each row is inflated without being attached, and is added explicitly
                        // after its text and listeners are set.
                        View view = LayoutInflater.from(eventTicketTypesView2.getContext()).inflate(R.layout.layout_event_ticket_type, eventTicketTypesView2, false);
                        View typeTextView = view.findViewById(R.id.ticketTypeText);
                        TextView textView2 = (TextView) typeTextView;
                        View priceTextView = view.findViewById(R.id.ticketPriceText);
                        TextView textView3 = (TextView) priceTextView;
                        View qtyView = view.findViewById(R.id.ticketQty);
                        TextView textView4 = (TextView) qtyView;
                        View addView = view.findViewById(R.id.tktAdd);
                        TextView textView5 = (TextView) addView;
                        View subtractView = view.findViewById(R.id.tktSubtract);
                        TextView textView6 = (TextView) subtractView;
                        textView2.setText(ticketType.getTypeName());
                        textView3.setText(ticketType.getPrice().getFormatted());
                        String qtyString = ticketType.getQuantities();
                        // Allowed quantities come comma separated; 0 is always offered first
                        ArrayList array = new ArrayList<>(kotlin.text.StringsKt.split(qtyString, new String[]{","}, false, 0));
                        // For example, a quantities string of 1,2,4 gives the list 0, 1, 2, 4, and
                        // the row starts by showing 0.
                        array.add(0, "0");
                        textView4.setText((CharSequence) array.get(0));
                        // The increment and decrement listeners share the same list and quantity
                        // view, so both step through the same allowed values for this ticket type.
                        textView5.setOnClickListener(new TicketIncrementListener(eventTicketTypesView2, ticketType, array, textView4));
                        textView6.setOnClickListener(new TicketDecrementListener(eventTicketTypesView2, ticketType, array, textView4));
                        eventTicketTypesView2.addView(view);
                    }
                }
                ScrollView scrollView = fragment.scrollView;
                // Posting queues the task to run after this callback returns, following the view
                // changes made above; 2 is passed unchanged to the task.
                scrollView.post(new TaskRunnable(fragment, 2));
                return;
            case 1:
                // Hides the billing service on every emission, then reloads the bill only for a
                // non-null, non-empty URL; the URL itself isn't passed to loadBill.
                IntlBillHistory intlBillHistory = (IntlBillHistory) this.target;
                String url = (String) event;
                ((BillingService) intlBillHistory.getBillsService()).hide();
                if (!(url == null || url.length() == 0)) {
                    intlBillHistory.getViewModel().loadBill();
                    return;
                }
                return;
            case 2:
                // Closes the bottom sheet only when it exists and is showing, then hides the
                // loading state and shows the delight dialog with the popup title, followed by the
                // popup dialog with 124 passed unchanged.
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                PopupModel popupModel = (PopupModel) event;
                Dialog bottomSheetDialog = dashboardFragment.bottomSheetDialog;
                boolean showing = true;
                if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
                    showing = false;
                }
                if (showing) {
                    Dialog dialog = dashboardFragment.bottomSheetDialog;
                    dialog.dismiss();
                }
                dashboardFragment.hideLoading();
                dashboardFragment.showDelightDialog(popupModel.title, false);
                dashboardFragment.showPopupModelDialog(popupModel, dashboardFragment, 124);
                // The product is tracked only when the popup has a deeplink; the product id is
                // passed as is.
                if (popupModel.deeplink != null) {
                    TrackingCallbacks trackingCallbacks = dashboardFragment.getTrackingCallbacks();
                    String productId = popupModel.productId;
                    trackingCallbacks.trackProduct(productId);
                    return;
                }
                return;
            case 3:
                DiscoverOrderHistoryFragment discoverOrderHistoryFragment = (DiscoverOrderHistoryFragment) this.target;
                OrderHistory orderHistory = (OrderHistory) event;
                // Moves the pager to its second page (index 1) only when there are no upcoming
                // orders but some past ones; otherwise the current page stays.
                if (orderHistory.getUpcomingOrders().isEmpty() && (!orderHistory.getPastOrders().isEmpty())) {
                    ViewPager2 viewPager2 = discoverOrderHistoryFragment.viewPager;
                    viewPager2.setCurrentItem(1);
                    return;
                }
                return;
            case 4:
                ReferralsFragment referralsFragment = (ReferralsFragment) this.target;
                ReferralSummary.ReferralReward referralReward = (ReferralSummary.ReferralReward) event;
                // Both values are written into the contacts bundle before contact sync starts, and
                // sync starts only when the sync helper exists.
                referralsFragment.contactsBundle.putBoolean("isBroadcastAllEnabled", referralReward.getBroadcastAllEnabled());
                referralsFragment.contactsBundle.putString("snackBarDetails", referralReward.getSnackBarDetails().getTitle());
                ContactSync contactSync = referralsFragment.contactSync;
                if (contactSync != null) {
                    contactSync.checkPermissionAndSync();
                    return;
                }
                return;
            case 5:
                MarketingSettingsFragment marketingSettingsFragment = (MarketingSettingsFragment) this.target;
                Boolean bool = (Boolean) event;
                TextView textView7 = marketingSettingsFragment.buttonText;
                // The button view may be null, in which case the enabled state is dropped rather
                // than stored.
                if (textView7 != null) {
                    textView7.setEnabled(bool.booleanValue());
                    return;
                }
                return;
            case 6:
                SphereSelectCountryFragment sphereSelectCountryFragment = (SphereSelectCountryFragment) this.target;
                SphereBillingViewModel.ViewState viewState = (SphereBillingViewModel.ViewState) event;
                // Loaded fills the adapter, ForexSelected returns the choice to the calling
                // fragment, and any other state is ignored.
                if (viewState instanceof SphereBillingViewModel.ViewState.Loaded) {
                    ArrayList<SphereCountry> arrayList = new ArrayList<>();
                    Map<String, SphereCountry> countries = ((SphereBillingViewModel.ViewState.Loaded) viewState).data.getCountries();
                    // Keep the countries in the order given by the code list
                    for (Object code : ((SphereBillingViewModel.ViewState.Loaded) viewState).data.getCountryCodes()) {
                        SphereCountry countryInfo = countries.get((String) code);
                        // Codes with no entry in the map are skipped; for codes A, B, C and a map
                        // holding A and C, the list becomes A, C.
                        if (countryInfo != null) {
                            arrayList.add(countryInfo);
                        }
                    }
                    SphereCountriesAdapter sphereCountriesAdapter = sphereSelectCountryFragment.adapter;
                    // The ordered list goes to countries, while filteredCountries gets every map
                    // value in the map's own iteration order.
                    List allCountries = CollectionsKt.toList(countries.values());
                    MoneyAmount baseCurrency = ((SphereBillingViewModel.ViewState.Loaded) viewState).data.getCurrencyRates().getBaseCurrency();
                    Map<String, MoneyAmount> currencies = ((SphereBillingViewModel.ViewState.Loaded) viewState).data.getCurrencyRates().getCurrencies();
                    sphereCountriesAdapter.countries = arrayList;
                    sphereCountriesAdapter.filteredCountries = allCountries;
                    sphereCountriesAdapter.baseCurrency = baseCurrency;
                    sphereCountriesAdapter.forexRates = currencies;
                    // setFiltered is called with the adapter's current filtered value only after
                    // all four fields are replaced, so it works on the new data.
                    sphereCountriesAdapter.setFiltered(sphereCountriesAdapter.filtered);
                    return;
                } else if (viewState instanceof SphereBillingViewModel.ViewState.ForexSelected) {
                    SphereCountry countryInfo2 = sphereSelectCountryFragment.getViewModel().selectedCountry;
                    // The currency selection is tracked only when a selected country with a code
                    // exists and the card type is known; the result is returned either way.
                    if (countryInfo2 != null) {
                        String countryCode = countryInfo2.getCode();
                        if (countryCode != null) {
                            CardType cardType = sphereSelectCountryFragment.cardType;
                            if (cardType != null) {
                                ((TopUpTracker) sphereSelectCountryFragment.trackerLazy.getValue()).clickCurrencySelectionCountry(cardType, countryCode);
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selected_country", sphereSelectCountryFragment.getViewModel().selectedCountry);
                    intent.putExtra("forex", ((SphereBillingViewModel.ViewState.ForexSelected) viewState).forex);
                    Fragment targetFragment = sphereSelectCountryFragment.getTargetFragment();
                    if (targetFragment != null) {
                        // The result goes straight to the target fragment's onActivityResult with
                        // request code 100 and result code -1, the value of Activity.RESULT_OK;
                        // then a back press closes this screen.
                        targetFragment.onActivityResult(100, -1, intent);
                    }
                    ComponentActivity activity = sphereSelectCountryFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 7:
                SphereTopupStartFragment sphereTopupStartFragment = (SphereTopupStartFragment) this.target;
                Boolean bool2 = (Boolean) event;
                SphereTopupStartBinding sphereTopupStartBinding = sphereTopupStartFragment.binding;
                // Shows or hides the later button to match the emitted flag.
                Button button = sphereTopupStartBinding.btnLater;
                ViewExtensions.setVisible(button, bool2.booleanValue());
                return;
            case 8:
                UnaryFunction unaryFunction = (UnaryFunction) this.target;
                SphereTopupViewModel.UiState topupState = (SphereTopupViewModel.UiState) event;
                // Forwards the top-up UI state unchanged to the wrapped function.
                unaryFunction.invoke(topupState);
                return;
            case 9:
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) this.target;
                SphereCardOrderViewModelV2.ViewState viewState2 = (SphereCardOrderViewModelV2.ViewState) event;
                // Submitting and Idle cause no action here; Failure shows a message and Success
                // records a tracking event.
                if (!(viewState2 instanceof SphereCardOrderViewModelV2.ViewState.Submitting)) {
                    if (viewState2 instanceof SphereCardOrderViewModelV2.ViewState.Failure) {
                        SphereCardOrderViewModelV2.ViewState.Failure failure = (SphereCardOrderViewModelV2.ViewState.Failure) viewState2;
                        // A service exception shows its own message, and any other error shows the
                        // generic unknown-error text; either way, nothing is shown when the
                        // fragment has no context.
                        if (failure.error instanceof GeneralServiceException) {
                            Context context5 = sphereCardOrderFragmentV2.getContext();
                            if (context5 != null) {
                                DialogHelper.showMessage(context5, ((GeneralServiceException) failure.error).getMessage());
                                return;
                            }
                            return;
                        }
                        Context context6 = sphereCardOrderFragmentV2.getContext();
                        if (context6 != null) {
                            String unknownError = sphereCardOrderFragmentV2.getString(R.string.dialog_error_message_unknown);
                            DialogHelper.showMessage(context6, unknownError);
                            return;
                        }
                        return;
                    } else if (viewState2 instanceof SphereCardOrderViewModelV2.ViewState.Success) {
                        ((SphereSessionCache) sphereCardOrderFragmentV2.trackerLazy.getValue()).viewOrderSuccess();
                        return;
                    } else {
                        boolean idle = viewState2 instanceof SphereCardOrderViewModelV2.ViewState.Idle;
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Runs for every switchId other than 0 to 9. The bundle gets success_msg on
                // success, error_msg and is_error on failure, and stays empty for any other
                // result. The factory, if set, then creates the screen with 12020 in every case.
                SphereActivatePassportFragment sphereActivatePassportFragment = (SphereActivatePassportFragment) this.target;
                SphereVoucherListViewModel.Result result = (SphereVoucherListViewModel.Result) event;
                Bundle bundle = new Bundle();
                if (result instanceof SphereVoucherListViewModel.Result.Success) {
                    // On success, the activity's back press runs before the bundle is filled and
                    // the passport is marked activated.
                    sphereActivatePassportFragment.requireActivity().onBackPressed();
                    bundle.putParcelable("success_msg", ((SphereVoucherListViewModel.Result.Success) result).message);
                    ((PassportViewModel) sphereActivatePassportFragment.viewModelLazy.getValue()).setActivated(true);
                } else if (result instanceof SphereVoucherListViewModel.Result.Failure) {
                    bundle.putString("error_msg", ((SphereVoucherListViewModel.Result.Failure) result).error.getMessage());
                    bundle.putBoolean("is_error", true);
                }
                FragmentFactory fragmentFactory = sphereActivatePassportFragment.fragmentFactory;
                if (fragmentFactory != null) {
                    fragmentFactory.createFragment(12020, false, bundle);
                    return;
                }
                return;
        }
    }
}
