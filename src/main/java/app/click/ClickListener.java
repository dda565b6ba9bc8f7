/*
 * Handles a click by running one of fourteen numbered branches or a default branch, chosen by an
 * integer type fixed at construction. Each branch acts on a target object of the type that branch
 * expects. The constructor stores the pair, and onClick casts target to the branch's type, so a
 * mismatched pair fails with ClassCastException on the first click rather than when the listener
 * is built. Branches forward to a callback held by the target, navigate through a FragmentFactory,
 * or change fragment and view state. A null callback or factory turns the click into a no-op,
 * while an unset view field throws an uninitialized-property exception naming that field.
 */
package app.click;

import android.content.pm.PackageManager;
import app.analytics.vas.VasAnalytics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.boost.BoostAddonItem;

import app.campaigns.CallbackAdapter;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.dailypack.DailyPackHeaderLayout;
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment;
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.TroubleshootingHelpFragment;
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation;
import com.alsabex.selfcare.v2.ecosystem.orderhistory.OrderHistoryChildFragment;
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;
import com.alsabex.selfcare.v2.multisim.view.MultiSimNewOrderSummaryFragment;
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;

import app.dashboard5.FileShareUtils;
import app.dashboard5.ObserveOnTransformer;

import rx.DisposableUtils;

import app.eventbooking.PromoCodeRequest;

import kotlin.reflect.KProperty;

import app.instrumentation.Instrumentation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import app.map.FragmentFactory;


import ordermodel.OrderHistory;

import app.plans.DiscountAddonItem;

import notification.RxDispatcher;

import app.tooltip2.MenuItem2;
import app.tooltip2.TextMenuItem;

import app.util2.DashboardUtils;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 each have their own case, and every other
     * value, negatives included, runs the default SphereDashboardFragment branch.
     */
    public final int type;

    /**
     * Object the chosen branch acts on. Its runtime class must match the cast in that branch; for
     * example, type 1 needs a DailyPackHeaderLayout and type 12 needs a Function1.
     */
    public final Object target;

    /**
     * Nothing here checks that target suits type, so a mismatch shows up only when onClick casts
     * it.
     */
    public ClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TagClickHolder tagClickHolder = (TagClickHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagClickHolder, "this$0");
                // The value delivered is whatever tag the clicked view carries, or null if none
                // was set.
                tagClickHolder.callback.invoke(view.getTag());
                return;
            case 1:
                DailyPackHeaderLayout dailyPackHeaderLayout = (DailyPackHeaderLayout) target;
                int defaultPosition = DailyPackHeaderLayout.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyPackHeaderLayout, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> nullaryFunction = dailyPackHeaderLayout.headerCloseListener;
                // Without a close listener the click does nothing.
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                    return;
                }
                return;
            case 2:
                NCLDiscoverLandingFragment nCLDiscoverLandingFragment = (NCLDiscoverLandingFragment) target;
                int initialValue = NCLDiscoverLandingFragment.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLDiscoverLandingFragment, "this$0");
                ((DiscoverInstrumentation) nCLDiscoverLandingFragment.instrumentation.getValue()).trackReset();
                // The reset is tracked before this check, so it is recorded even when no host is
                // set; navigation to tab 10031 happens only with a host.
                FragmentFactory fragmentFactory = nCLDiscoverLandingFragment.host;
                if (fragmentFactory != null) {
                    fragmentFactory.createFragmentForTab(10031, false);
                    return;
                }
                return;
            case 3:
                MoviesOnboardingFragment moviesOnboardingFragment = (MoviesOnboardingFragment) target;
                int initialPosition = MoviesOnboardingFragment.INITIAL_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesOnboardingFragment, "this$0");
                // Logs the click under the movies view identifier with a one-element list before
                // the spinner is added.
                Instrumentation.track("4a3e8d95-fd67-489e-b85a-7cd913c6b5e2", ViewIdentifierType.movies, (Integer) null, UserAction.click, DashboardUtils.arrayListOf(new String[]{"84f60a36-c03e-4036-9bde-62173f56d2cf"}));
                // Once spinnerCount is above 3, for example 4, the add-cinema text is hidden with
                // View.GONE; at 3 or less it stays visible.
                moviesOnboardingFragment.addCinemaSpinner(-1);
                if (moviesOnboardingFragment.spinnerCount > 3) {
                    TextView textView = moviesOnboardingFragment.addCinemaText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                        return;
                    } else {
                        // Reached only when the count is past the threshold and addCinemaText was
                        // never set; the exception names tvAddCinema.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvAddCinema");
                        throw null;
                    }
                } else {
                    return;
                }
            case 4:
                NCLEventDiscoverFragment nCLEventDiscoverFragment = (NCLEventDiscoverFragment) target;
                int requestCode = NCLEventDiscoverFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLEventDiscoverFragment, "this$0");
                FragmentFactory fragmentFactory2 = nCLEventDiscoverFragment.fragmentFactory;
                // Without a factory the click is ignored; with one, tab 10011 is opened.
                if (fragmentFactory2 != null) {
                    fragmentFactory2.createFragmentForTab(10011, false);
                    return;
                }
                return;
            case 5:
                EventBookConfirmationFragment eventBookConfirmationFragment = (EventBookConfirmationFragment) target;
                KProperty<Object>[] delegatedProperties = EventBookConfirmationFragment.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBookConfirmationFragment, "this$0");
                // The same button toggles between two actions. With a promo applied it removes it:
                // it clears appliedPromo, relabels the button, recomputes the summary, hides the
                // status and reopens the code field. Without one it submits the typed code for
                // validation.
                if (eventBookConfirmationFragment.appliedPromo != null) {
                    eventBookConfirmationFragment.appliedPromo = null;
                    Button button = eventBookConfirmationFragment.applyCodeButton;
                    if (button != null) {
                        button.setText(R.string.btn_apply);
                        // Runs after appliedPromo is set to null, so the summary is recomputed
                        // from the cleared state.
                        eventBookConfirmationFragment.updatePriceSummary();
                        TextView textView2 = eventBookConfirmationFragment.promoStatusText;
                        if (textView2 != null) {
                            // INVISIBLE hides the status but keeps its space in the layout.
                            textView2.setVisibility(View.INVISIBLE);
                            EditText editText = eventBookConfirmationFragment.promoCodeEditText;
                            if (editText != null) {
                                // Re-enables and empties the field so a new code can be typed. The
                                // field is read twice, and each read is null-checked separately.
                                editText.setEnabled(true);
                                EditText editText2 = eventBookConfirmationFragment.promoCodeEditText;
                                if (editText2 != null) {
                                    editText2.setText("");
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPromoCode");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPromoCode");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPromoStatus");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnApplyCode");
                        throw null;
                    }
                } else {
                    EditText editText3 = eventBookConfirmationFragment.promoCodeEditText;
                    if (editText3 != null) {
                        // The text is sent as typed, with no trimming, so an empty field sends an
                        // empty code.
                        String promoCode = editText3.getText().toString();
                        EventBookConfirmationViewModel eventBookViewModel = eventBookConfirmationFragment.getEventBookViewModel();
                        String reference = eventBookConfirmationFragment.bookingReference;
                        // bookingReference must already be set; a null value throws here before
                        // any request is built.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(reference);
                        // The BigDecimal returned here becomes the amount in the promo request,
                        // next to the booking reference; the request's third argument is null.
                        BigDecimal updatePriceSummary = eventBookConfirmationFragment.updatePriceSummary();
                        Objects.requireNonNull(eventBookViewModel);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoCode, "promoCode");
                        // Validation is asynchronous. The subscription is added to the view
                        // model's disposables, results go through ObserveOnTransformer to
                        // RxDispatcher, and errors go to CallbackAdapter, both bound to the view
                        // model.
                        DisposableUtils.add(eventBookViewModel.disposables, eventBookViewModel.repository.validatePromoCode(promoCode, new PromoCodeRequest(updatePriceSummary, reference, null)).compose(new ObserveOnTransformer(0L)).subscribe(new RxDispatcher(eventBookViewModel, 0), new CallbackAdapter(eventBookViewModel, 3)));
                        // Tracked as soon as the request starts, whatever the validation outcome
                        // turns out to be.
                        eventBookConfirmationFragment.getAnalyticsTracker().trackPromoCodeApplied(promoCode);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPromoCode");
                    throw null;
                }
                return;
            case 6:
                TextMenuItem textMenuItem = (TextMenuItem) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textMenuItem, "this$0");
                // Clicks on an item with no listener are dropped.
                if (textMenuItem.listener != null) {
                    Bundle bundle = new Bundle();
                    // Only id 5001 adds IS_FROM_SETTINGS set to true; every other id passes an
                    // empty bundle.
                    if (5001 == textMenuItem.id) {
                        bundle.putBoolean("IS_FROM_SETTINGS", true);
                    }
                    MenuItem2.MenuListener menuListener = textMenuItem.listener;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(menuListener);
                    // The listener receives the item id, a null string, the clicked view and the
                    // bundle.
                    menuListener.onItemClick(textMenuItem.id, (String) null, view, bundle);
                    return;
                }
                return;
            case 7:
                TroubleshootingHelpFragment troubleshootingHelpFragment = (TroubleshootingHelpFragment) target;
                TroubleshootingHelpFragment.Companion instance = TroubleshootingHelpFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(troubleshootingHelpFragment, "this$0");
                FragmentFactory fragmentFactory3 = troubleshootingHelpFragment.listener;
                // The factory held in listener, when set, opens tab 2058; otherwise nothing
                // happens.
                if (fragmentFactory3 != null) {
                    fragmentFactory3.createFragmentForTab(2058, false);
                    return;
                }
                return;
            case 8:
                DiscountAddonItem discountAddonItem = (DiscountAddonItem) target;
                int viewType = DiscountAddonItem.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountAddonItem, "this$0");
                ((VasAnalytics) discountAddonItem.instrumentation).getVasTracker().trackProductClose(((BoostAddonItem) discountAddonItem.item).id, ViewIdentifierType.boost.name(), (String) null);
                // Dismissal follows the close tracking above, which casts instrumentation to
                // VasAnalytics and item to BoostAddonItem. A failing cast throws before dismiss
                // runs.
                discountAddonItem.dismiss();
                return;
            case 9:
                OrderHistoryChildFragment orderHistoryChildFragment = (OrderHistoryChildFragment) target;
                int defaultPage = OrderHistoryChildFragment.DEFAULT_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderHistoryChildFragment, "this$0");
                OrderHistory.Order selectedItem = orderHistoryChildFragment.getSelectedItem();
                // With no selected order the click does nothing. Otherwise the title and the
                // creation instant, turned into a Date through epoch milliseconds, are shared
                // along with an empty second text.
                if (selectedItem != null) {
                    FileShareUtils.share(orderHistoryChildFragment.requireContext(), selectedItem.getTitle(), "", new Date(selectedItem.getCreatedAt().toEpochMilli()));
                    return;
                }
                return;
            case 10:
                SendEmailTicketFragment sendEmailTicketFragment = (SendEmailTicketFragment) target;
                int requestCode2 = SendEmailTicketFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendEmailTicketFragment, "this$0");
                // From Android 13 (TIRAMISU) media access is checked with READ_MEDIA_IMAGES and
                // READ_MEDIA_VIDEO; older versions use READ_EXTERNAL_STORAGE.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 1 : 0) != 0) {
                    int imagesPermission = androidx.core.content.ContextCompat.checkSelfPermission(sendEmailTicketFragment.requireActivity(), "android.permission.READ_MEDIA_IMAGES");
                    int videoPermission = androidx.core.content.ContextCompat.checkSelfPermission(sendEmailTicketFragment.requireActivity(), "android.permission.READ_MEDIA_VIDEO");
                    // 0 equals PackageManager.PERMISSION_GRANTED, so either media permission alone
                    // opens the picker. For example, images granted with video denied still opens
                    // it.
                    if (imagesPermission == 0 || videoPermission == 0) {
                        sendEmailTicketFragment.openFilePicker();
                        return;
                    }
                    // When neither permission is granted, both are requested through the launcher;
                    // a null launcher leaves the click without effect.
                    ActivityResultLauncher<String[]> permissionLauncher = sendEmailTicketFragment.permissionLauncher;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}, null);
                        return;
                    }
                    return;
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(sendEmailTicketFragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Requested through the activity with request code 10000, so the answer goes
                    // to the activity's permission result callback, not to permissionLauncher, and
                    // the picker is not opened on this click.
                    androidx.core.app.ActivityCompat.requestPermissions(sendEmailTicketFragment.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10000);
                    return;
                } else {
                    sendEmailTicketFragment.openFilePicker();
                    return;
                }
            case 11:
                MultiSimNewOrderSummaryFragment multiSimNewOrderSummaryFragment = (MultiSimNewOrderSummaryFragment) target;
                int zero = MultiSimNewOrderSummaryFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiSimNewOrderSummaryFragment, "this$0");
                // Records the order-now event only; this branch starts no navigation.
                multiSimNewOrderSummaryFragment.getViewModel().recordOderNowEventChanges();
                return;
            case 12:
                Function1 function1 = (Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Hands the clicked view to a wrapped function, so any one-argument function can
                // serve as the click handler.
                function1.invoke(view);
                return;
            case 13:
                DiscountAddonItem discountAddonItem2 = (DiscountAddonItem) target;
                int viewType2 = DiscountAddonItem.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountAddonItem2, "this$0");
                // Dismisses the same kind of item as type 8, but skips the close tracking.
                discountAddonItem2.dismiss();
                return;
            default:
                SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) target;
                int stateNone = SphereDashboardFragment.STATE_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
                Card.Type selectedCardType = sphereDashboardFragment.getSelectedCardType();
                // A null selected card type skips tracking but still navigates. Any type other
                // than PHYSICAL is tracked as VIRTUAL.
                if (selectedCardType != null) {
                    if (selectedCardType == Card.Type.PHYSICAL) {
                        sphereDashboardFragment.getSphereController().clickTopUp(CardType.PHYSICAL);
                    } else {
                        sphereDashboardFragment.getSphereController().clickTopUp(CardType.VIRTUAL);
                    }
                }
                FragmentFactory fragmentFactory4 = sphereDashboardFragment.callback;
                if (fragmentFactory4 != null) {
                    Bundle arguments = new Bundle();
                    // The type is read again for the argument, and a null type stores a null
                    // x-cardtype string.
                    Card.Type cardType = sphereDashboardFragment.getSelectedCardType();
                    arguments.putString("x-cardtype", cardType != null ? cardType.getKey() : null);
                    Fragment fragment = fragmentFactory4.createFragment(12014, false, arguments);
                    if (fragment != null) {
                        // The new fragment reports results to the dashboard's parent fragment with
                        // request code 300; if the factory returns null, the click ends without
                        // that link.
                        fragment.setTargetFragment(sphereDashboardFragment.getParentFragment(), 300);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
