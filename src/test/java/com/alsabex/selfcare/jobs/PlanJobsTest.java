package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.insurance.data.CredentialsPreferences;
import app.payment.actions.SubscribeAddonAction;
import app.planupgrade.PlanUpgradeViewModel;
import app.plus.ui.PlusViewModel;
import app.subscription.SubscriptionRequest;
import app.viewmodel.base.ActionViewModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment;
import com.alsabex.selfcare.ui.dialog.PayGPopupDialog;
import com.alsabex.selfcare.ui.dialog.boost.BoostAddonItemView;
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;
import com.alsabex.selfcare.ui.fragment.CancelTerminationFragment;
import com.alsabex.selfcare.v2.main.ActionTypeControllerDelegate;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.reactivex.disposables.CompositeDisposable;
import java.time.Duration;
import offersviewmodel.OffersViewModel2;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import plan.ui.PlanRenewalViewModel;
import rollover2.UnlimitedDataRollOverViewModel;
import viewmodel.PaymentErrorViewModel;

/** Section C of the jobs inventory: plan, add-ons and subscriptions, driven through the app's own code. */
public class PlanJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** What the backend stand-in answers the signed-in subscriber for GET path. */
    private static JsonElement get(String path) {
        try {
            return JsonParser.parseString(java.net.http.HttpClient.newHttpClient().send(
                    java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path))
                            .header("Authorization", "Bearer " + koin(CredentialsPreferences.class).getMsisdn()).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString()).body());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the signed-in subscriber has the add-on with the given id on. */
    private static boolean subscribed(String id) {
        for (JsonElement a : get("account/customize/get").getAsJsonObject().getAsJsonArray("addons"))
            if (id.equals(a.getAsJsonObject().get("id").getAsString())) return a.getAsJsonObject().get("subscribed").getAsBoolean();
        throw new AssertionError(id);
    }

    /** Shows a screen of the app in a plain activity, as its host adds it. */
    private static <F extends Fragment> F show(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** J18: turning a plus add-on off from the customize screen's confirm dialog. */
    @Test
    public void customizePlanTurnsPlusAddonOff() throws Exception {
        new SubscribeAddonAction(SubscribeAction.unsubscribe, "plus-video").execute(new CompositeDisposable(), null);
        assertTrue(await(() -> !subscribed("plus-video")));
    }

    /** J19: buying a listed data boost with rewards points from the boost dialog. */
    @Test
    public void boostBoughtFromDialog() {
        int before = get("boost/addon/history/get").getAsJsonArray().size();
        BoostPurchaseDialog d = Robolectric.buildActivity(BoostPurchaseDialog.class).setup().get();
        // The dialog shows the loaded boosts 400 ms after its content appears.
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return d.binding.listView.getAdapter() != null;
        }));
        for (int i = 0; i < d.binding.listView.getAdapter().getCount(); i++) {
            BoostAddonItemView row = (BoostAddonItemView) d.binding.listView.getAdapter().getItem(i);
            if (row.model.getId().equals("boost-1gb")) d.selectedAddon = row.model;
        }
        d.purchaseRunnable.run();
        assertTrue(await(() -> get("boost/addon/history/get").getAsJsonArray().size() == before + 1));
    }

    /** J20: turning auto-boost on asks to confirm, then stores the limit. */
    @Test
    public void autoBoostTurnsOnAfterConfirm() {
        SettingsViewModel vm = koin(SettingsViewModel.class);
        java.util.List<SettingsViewModel.ViewEvent> events = new java.util.ArrayList<>();
        vm.getEvents().subscribe(events::add);
        vm.onBoostToggle(true);
        ((SettingsViewModel.ViewEvent.ConfirmAction) events.get(0)).getOnConfirm().run();
        assertTrue(await(() -> events.stream().anyMatch(e -> e instanceof SettingsViewModel.ViewEvent.ShowAmount
                && ((SettingsViewModel.ViewEvent.ShowAmount) e).getCount() == -1)));
    }

    /** J21: the promo popup's discounted add-on shows its discounted price. */
    @Test
    public void discountAddonShowsOfferPrice() {
        DiscountAddonViewModel vm = koin(DiscountAddonViewModel.class);
        vm.requestMeta = "disc-roam";
        vm.loadDiscountAddon();
        assertTrue(await(() -> vm.discountAddon.getValue() != null));
        assertEquals("NT$139", vm.discountAddon.getValue().getPrice());
    }

    /** J21: an offer the backend does not know (404) raises the dialog's error instead of a price. */
    @Test
    public void discountAddonUnknownOfferErrors() {
        DiscountAddonViewModel vm = koin(DiscountAddonViewModel.class);
        vm.requestMeta = "no-such-offer";
        vm.loadDiscountAddon();
        assertTrue(await(() -> Boolean.TRUE.equals(vm.getErrorEvent().getValue())));
    }

    /** J22: the change-plan list loads the plan-upgrade page. */
    @Test
    public void changePlanListLoads() {
        PlanUpgradeViewModel vm = koin(PlanUpgradeViewModel.class);
        vm.load(false, PlanUpgradeViewModel.Action.Load.INSTANCE);
        assertTrue(await(() -> vm.getState().getValue() instanceof ActionViewModel.UiState.Success));
    }

    /** J23: the prepaid renewal order sums up the chosen plan. */
    @Test
    public void planRenewalOrderSummary() {
        PlanRenewalViewModel vm = koin(PlanRenewalViewModel.class);
        vm.fetchPlans(new SubscriptionRequest("renewal", "", java.util.List.of(new SubscriptionRequest.Items("plan-399", "Value 399")), new java.math.BigDecimal(399)));
        assertTrue(await(() -> vm.getPlanSelectionData().getValue() != null));
        assertEquals("Summary", vm.getPlanSelectionData().getValue().getHeader().getTitle());
    }

    /** J25: the Dream plan sheet shows the plus offer. */
    @Test
    public void dreamPlanOfferLoads() {
        PlusViewModel vm = koin(PlusViewModel.class);
        vm.startPolling();
        assertTrue(await(() -> vm.getPlanState().getValue() != null));
        assertEquals("Video streaming plus", vm.getPlanState().getValue().getData().getOfferDetails().getSubscriptionTitle());
    }

    /** J26: Golden Circle lists its header, covered add-ons and perks. */
    @Test
    public void goldenCirclePerksShow() {
        CirclesFirstFragment f = show(new CirclesFirstFragment());
        RecyclerView list = f.requireView().findViewById(R.id.circles_first_fragment_list);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
    }

    /** J27: confirming the opt-in popup searches the promotion's offers. */
    @Test
    public void optInSearchesPromotionOffers() {
        OffersViewModel2 vm = koin(OffersViewModel2.class);
        vm.searchOffers("data");
        assertTrue(await(() -> vm.getOffers().getValue() != null));
        assertEquals("Results for data", vm.getOffers().getValue().getName());
    }

    /** J28: the rollover screen loads its details. */
    @Test
    public void rolloverDetailsLoad() {
        UnlimitedDataRollOverViewModel vm = koin(UnlimitedDataRollOverViewModel.class);
        vm.fetchRollover();
        assertTrue(await(() -> vm.rolloverData.getValue() != null));
        assertEquals("Unlimited data rollover", vm.rolloverData.getValue().getHeader().getTitle());
    }

    /** J29: activating Circles Infinite from its manage screen. */
    @Test
    public void circlesInfiniteActivates() throws Exception {
        CirclesInfiniteViewModel vm = koin(CirclesInfiniteViewModel.class);
        vm.submitFeedback("", "infinite-xp", "subscribe");
        assertTrue(await(() -> Integer.valueOf(1).equals(vm.feedbackStatus.getValue())));
        assertTrue(subscribed("infinite-xp"));
    }

    /** J30: submitting the bill waiver form uploads the bill with its date and amount. */
    @Test
    public void subscriptionBillUploads() throws Exception {
        SubscriptionBillFragment f = show(new SubscriptionBillFragment());
        java.io.File bill = java.io.File.createTempFile("bill", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", bill);
        f.setUploadedBillUri(android.net.Uri.fromFile(bill));
        f.getBinding().invoiceDate.setText("2025-01-05");
        f.getBinding().amountInput.setText("300");
        f.getBinding().submitButton.performClick();
        assertTrue(await(() -> f.getViewModel().getDialogState().getValue() != null));
    }

    /** J31: an "activate_subscription" action from the dashboard turns the partner subscription on. */
    @Test
    public void dashboardActivatesSubscription() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Action action = koin(Gson.class).fromJson("{\"type\":\"activate_subscription\",\"data\":{\"activate_subscription\":{\"product\":{\"id\":\"roam-asia\"}}}}", Action.class);
        new DashboardActionHandler(new ActionTypeControllerDelegate(), a, new CompositeDisposable()).onTrack(action, null);
        assertTrue(await(() -> subscribed("roam-asia")));
    }

    /** J32: a redirected termination offers the reactive retention perks. */
    @Test
    public void cancelTerminationOffersPerks() {
        CancelTerminationFragment f = new CancelTerminationFragment();
        f.isRedirected = true;
        show(f);
        TextView greeting = f.requireView().findViewById(R.id.greeting_text);
        assertTrue(await(() -> "Before you go, take a perk on us.".contentEquals(greeting.getText())));
    }

    /** J33: closing the pay-as-you-go popup leaves its screen. */
    @Test
    public void paygPopupCloseLeaves() {
        PayGPopupDialog d = show(new PayGPopupDialog());
        d.requireView().findViewById(R.id.ivCloseButton).performClick();
        assertTrue(d.requireActivity().isFinishing());
    }

    /** J34: the voicemail guide loads its page. */
    @Test
    public void voicemailGuideLoads() {
        PaymentErrorViewModel vm = koin(PaymentErrorViewModel.class);
        java.util.List<Object> seen = new java.util.ArrayList<>();
        vm.observeState().subscribe(seen::add);
        vm.load(false, kotlin.Unit.INSTANCE);
        assertTrue(await(() -> !seen.isEmpty() && seen.get(0) instanceof PaymentErrorViewModel.Event.Data));
    }
}
