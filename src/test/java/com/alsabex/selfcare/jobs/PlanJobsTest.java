package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.insurance.data.CredentialsPreferences;
import app.payment.actions.SubscribeAddonAction;
import app.plus.ui.PlusViewModel;
import app.subscription.SubscriptionRequest;
import app.viewmodel.base.ActionViewModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment;
import com.alsabex.selfcare.ui.dialog.PayGPopupDialog;
import com.alsabex.selfcare.ui.dialog.boost.BoostAddonItemView;
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;
import com.alsabex.selfcare.ui.fragment.CancelTerminationFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.reactivex.disposables.CompositeDisposable;
import java.time.Duration;
import offersviewmodel.ObveNexViewModel;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import plan.ui.PlanRenewalViewModel;

/** Jobs of plan, add-ons and subscriptions, driven through the app's own code. */
public class PlanJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
        // As the app's log-in marks the subscriber (flags such as the bottom bar's tabs read it).
        koin(CredentialsPreferences.class).setTelcoUser(true);
    }

    /** The dashboard the log-in opens (the manifest's TelcoDashboard). */
    private static FragmentActivity dashboard() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard");
        android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return (FragmentActivity) Robolectric.buildActivity(
                Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** The dashboard handed the app's link selfcare.app.link/[action]. */
    private static FragmentActivity open(String action) throws Exception {
        FragmentActivity a = dashboard();
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/" + action);
        return a;
    }

    /**
     * The visible view of the activity (or of its open dialog) showing [text] (the whole text when [exact]), a
     * clickable one first, scrolling its lists to it; null after 10 s.
     */
    private static View view(Activity a, String text, boolean exact) {
        View[] found = {null};
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.getWindow() != null) found[0] = find(d.getWindow().getDecorView(), text, exact);
            if (found[0] == null && (found[0] = find(a.getWindow().getDecorView(), text, exact)) == null) scroll(a.getWindow().getDecorView());
            return found[0] != null;
        });
        return found[0];
    }

    private static View find(View v, String text, boolean exact) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(v, text, exact, all);
        return all.stream().filter(View::isClickable).findFirst().orElse(all.isEmpty() ? null : all.get(0));
    }

    private static void collect(View v, String text, boolean exact, java.util.List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (exact ? text.contentEquals(((TextView) v).getText()) : ((TextView) v).getText().toString().contains(text))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, exact, out);
    }

    private static void scroll(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) v.scrollBy(0, 300);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** Whether the screen shows [text] within 10 s. */
    private static boolean shows(Activity a, String text) {
        return view(a, text, false) != null;
    }

    /** Taps the view showing just [text] (its clickable parent, as a touch would reach it). */
    private static void tap(Activity a, String text) {
        View v = view(a, text, true);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bottom bar's tab titled [title] (its label shows only while selected). */
    private static void tab(Activity a, String title) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.bottomNavigationView)).getChildAt(0);
        View item = null;
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof androidx.appcompat.view.menu.MenuView.ItemView
                    && title.contentEquals(((androidx.appcompat.view.menu.MenuView.ItemView) bar.getChildAt(i)).getItemData().getTitle())) item = bar.getChildAt(i);
        assertNotNull(title, item);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types [text] into the first empty field of the screen. */
    private static void type(Activity a, String text) {
        EditText[] field = {null};
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (field[0] = emptyField(a.getWindow().getDecorView())) != null;
        }));
        field[0].setText(text);
    }

    private static EditText emptyField(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText r = emptyField(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The app's own activity that [a] started next (a dialog activity), started as Android would. */
    private static Activity started(Activity a) throws Exception {
        Intent[] next = {null};
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
        }));
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    /** Lets the app run, its clock moving on, until [check] holds or 10 s pass. */
    private static boolean settle(java.util.function.BooleanSupplier check) {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return check.getAsBoolean();
        });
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

    /** The view of the screen the app shows under [tag], once it is there. */
    private static View screen(FragmentActivity a, String tag) {
        assertTrue(settle(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null));
        return a.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** The customize link shows the plan and its options; turning the plus add-on off reaches the stand-in. */
    @Test
    public void customizePlanTurnsPlusAddonOff() throws Exception {
        FragmentActivity a = open("customize");
        View screen = screen(a, "CustomizePlanFragment");
        assertTrue(settle(() -> find(screen, "Unlimited 599", true) != null));
        assertNotNull(find(screen, "Video streaming plus", true));
        tap(a, "Video streaming plus");
        Activity confirm = started(a);
        tap(confirm, "Unsubscribe");
        assertTrue(settle(() -> !subscribed("plus-video")));
    }

    /** The customize screen, back from the back stack with its view built anew, shows the plan and its options again. */
    @Test
    public void customizePlanShowsCardsAfterBackStackReturn() throws Exception {
        FragmentActivity a = open("customize");
        assertTrue(settle(() -> find(screen(a, "CustomizePlanFragment"), "Video streaming plus", true) != null));
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("CustomizePlanFragment");
        a.getSupportFragmentManager().beginTransaction().detach(f).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        a.getSupportFragmentManager().popBackStack();
        assertTrue(settle(() -> f.getView() != null && find(f.getView(), "Video streaming plus", true) != null));
        assertNotNull(find(f.requireView(), "Unlimited 599", true));
    }

    /**
     * The boost dialog (opened only by the data-warning notice, which nothing here raises) lists the boosts;
     * tapping one and "Buy boost" buys it.
     */
    @Test
    public void boostBoughtFromDialog() throws Exception {
        int before = get("boost/addon/history/get").getAsJsonArray().size();
        BoostPurchaseDialog d = Robolectric.buildActivity(BoostPurchaseDialog.class).setup().get();
        tap(d, "1 GB");
        Activity confirm = started(d);
        assertTrue(shows(confirm, "NT$50"));
        tap(confirm, "Buy boost");
        assertTrue(settle(() -> get("boost/addon/history/get").getAsJsonArray().size() == before + 1));
    }

    /** Turning auto-boost on asks to confirm, then stores the limit. */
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

    /** The Home banner's offer opens the discounted add-on's popup with its prices; its button subscribes the add-on. */
    @Test
    public void discountAddonBoughtFromBanner() throws Exception {
        FragmentActivity a = dashboard();
        tap(a, "See the offer");
        assertTrue(shows(a, "Asia roaming pass 30% off"));
        assertNotNull(view(a, "NT$139", true));
        assertNotNull(view(a, "NT$199", true));
        tap(a, "Asia roaming pass");
        assertTrue(settle(() -> subscribed("roam-asia")));
    }

    /** An offer the backend does not know (404) raises the dialog's error instead of a price. */
    @Test
    public void discountAddonUnknownOfferErrors() {
        DiscountAddonViewModel vm = koin(DiscountAddonViewModel.class);
        vm.requestMeta = "no-such-offer";
        vm.loadDiscountAddon();
        assertTrue(await(() -> Boolean.TRUE.equals(vm.getErrorEvent().getValue())));
    }

    /**
     * For a subscriber whose card the profile has loaded, Home's "Change plan" lists the plans; "Change to" a
     * dearer and then a cheaper plan each sends the change to the stand-in and shows its answer.
     */
    @Test
    public void basePlanChangeRequested() throws Exception {
        FragmentActivity a = open("profile");
        assertTrue(shows(a, "mei.lin@example.com"));
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/plan-upgrade");
        tap(a, "Premium 999");
        tap(a, "Change to Premium 999");
        assertTrue(shows(a, "Premium 999 starts with your next bill cycle."));
        assertEquals("plan-999", get("account/dashboard/get").getAsJsonObject().getAsJsonObject("plan").getAsJsonObject("pending_change").get("id").getAsString());
        tap(a, "OK");
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/plan-upgrade");
        tap(a, "Value 399");
        tap(a, "Change to Value 399");
        assertTrue(shows(a, "Value 399 starts with your next bill cycle."));
        assertEquals("plan-399", get("account/dashboard/get").getAsJsonObject().getAsJsonObject("plan").getAsJsonObject("pending_change").get("id").getAsString());
    }

    /**
     * The plan pre-checkout link lists the plans to renew with; picking one and opening its order summary shows
     * the plan's line and the total from the stand-in's summary page.
     */
    @Test
    public void planRenewalOrderSummary() throws Exception {
        FragmentActivity a = open("plan-pre-checkout");
        View screen = screen(a, "PlanRenewalSummaryFragment");
        assertTrue(settle(() -> find(screen, "Value 399, NT$399 a month", true) != null));
        ((View) find(screen, "Value 399, NT$399 a month", true).getParent()).findViewById(R.id.plan_selection_button).performClick();
        // the plan's label opens its details and keeps naming the plan
        tap(a, "Value 399, NT$399 a month");
        assertNotNull(view(a, "10 GB of data a month", true));
        assertNotNull(view(a, "Value 399, NT$399 a month", true));
        PlanRenewalViewModel vm = (PlanRenewalViewModel) ((com.alsabex.selfcare.ui.fragment.MVVMBaseFragment)
                a.getSupportFragmentManager().findFragmentByTag("PlanRenewalSummaryFragment")).getViewModel();
        assertEquals("Value 399", vm.getSelectedComponent().content().name());
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/plan-order-summary?items=plan-399");
        View order = screen(a, "PlanRenewalOrderFragment");
        assertTrue(settle(() -> find(order, "Your order", true) != null && find(order, "Value 399", true) != null));
        assertEquals("NT$399", ((TextView) ((View) find(order, "Total", true).getParent()).findViewById(R.id.body_text)).getText().toString());
    }

    /** A prepaid plan's buy link places the purchase, which the stand-in answers unpaid, and says so. */
    @Test
    public void prepaidPlanBuyAnsweredUnpaid() throws Exception {
        FragmentActivity a = open("plan-prepaid-buy?item=plan-399&product_name=Value%20399&segmentation_id=seg-1&amt=399");
        assertTrue(shows(a, "Payment not completed"));
        java.lang.reflect.Field state = backend.BackendServer.class.getDeclaredField("state");
        state.setAccessible(true);
        com.google.gson.JsonObject me = ((com.google.gson.JsonObject) state.get(TestApplication.backend)).getAsJsonArray("subscribers").get(0).getAsJsonObject();
        assertTrue(String.valueOf(me.get("payments")).contains("\"amount\":\"399\",\"invoice_id\":\"prepaid-plan-399\",\"status\":\"unpaid\""));
        assertTrue(String.valueOf(me.get("orders")).contains("\"status\":\"awaiting_payment\""));
    }

    /**
     * A subscriber switching in, whose port-in waits, is offered the early upgrade by its link (the profile carries
     * the switch offer); confirming it shows when the number moves.
     */
    @Test
    public void earlyUpgradeRequested() throws Exception {
        java.lang.reflect.Field state = backend.BackendServer.class.getDeclaredField("state");
        state.setAccessible(true);
        com.google.gson.JsonObject me = ((com.google.gson.JsonObject) state.get(TestApplication.backend)).getAsJsonArray("subscribers").get(0).getAsJsonObject();
        me.add("circles_switch", JsonParser.parseString("{\"upgradeBannerAvailable\": true, \"upgradeBannerAvailableUntilMs\": 4102444800000}"));
        me.add("port_in", JsonParser.parseString("{\"status\": \"WAITING\", \"countryCode\": \"886\", \"portingNumber\": \"911222333\","
                + " \"currentDonorNetwork\": {\"name\": \"Other Telecom\"}, \"availableActivationDate\": \"2025-03-01\"}"));
        try {
            FragmentActivity a = dashboard();
            // The link comes once Home has loaded the account.
            assertTrue(shows(a, "Unlimited 599"));
            ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/circlesswitch/upgrade");
            assertTrue(shows(a, "Your number +886 911222333 moves from Other Telecom"));
            tap(a, "Upgrade now");
            tap(a, "OK");
            assertTrue(shows(started(a), "Your number 911222333 moves from Other Telecom"));
        } finally {
            me.remove("circles_switch");
            me.remove("port_in");
        }
    }

    /** A subscriber's Dream plan buttons say what they do. */
    @Test
    public void dreamPlanSubscriberButtonsLabelled() throws Exception {
        FragmentActivity a = open("dream-plan-details-v3");
        assertTrue(shows(a, "Video streaming plus"));
        for (String label : new String[] {"Learn more", "Unsubscribe", "Give feedback", "Share on Instagram"}) assertNotNull(label, view(a, label, true));
    }

    /** The Dream plan link shows the plus offer; for a subscriber without it, its button buys it, then reads as a subscriber's. */
    @Test
    public void dreamPlanOfferBought() throws Exception {
        java.lang.reflect.Field state = backend.BackendServer.class.getDeclaredField("state");
        state.setAccessible(true);
        for (JsonElement addon : ((com.google.gson.JsonObject) state.get(TestApplication.backend)).getAsJsonArray("subscribers").get(0).getAsJsonObject().getAsJsonArray("addons"))
            if ("plus-video".equals(addon.getAsJsonObject().get("id").getAsString())) addon.getAsJsonObject().addProperty("subscribed", false);
        FragmentActivity a = open("dream-plan-details-v3");
        assertTrue(shows(a, "Video streaming plus"));
        assertTrue(shows(a, "NT$99 a month"));
        assertNotNull(view(a, "Learn more", true));
        tap(a, "Add it for NT$99.00 a month");
        tap(a, "Subscribe");
        assertTrue(settle(() -> subscribed("plus-video")));
        assertNotNull(view(a, "Unsubscribe", true));
        assertNotNull(view(a, "Share on Instagram", true));
    }

    /** Golden Circle lists its perks; buying the membership subscribes its add-on once, and the page shows the membership. */
    @Test
    public void goldenCircleBought() throws Exception {
        FragmentActivity a = open("goldencircle");
        assertTrue(shows(a, "Priority support"));
        tap(a, "Buy for NT$99/year");
        Activity confirm = started(a);
        assertTrue(shows(confirm, "NT$99/year"));
        tap(confirm, "Subscribe");
        assertTrue(settle(() -> subscribed("golden-circle")));
        View screen = screen(a, CirclesFirstFragment.class.getName());
        assertTrue(settle(() -> screen.findViewById(R.id.circles_first_fragment_purchase).getVisibility() == View.GONE));
        // the page says that the user is a member, and until when (the stand-in's expiry, 2025-02-01)
        assertTrue(settle(() -> find(screen, "You are currently a", true) != null && find(screen, "member of", true) != null
                && find(screen, "Active until 01 Feb 2025", true) != null));
        // one subscribe: no second one refused ("already active")
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing() || find(d.getWindow().getDecorView(), "already active", false) == null);
    }

    /** Opting in to the unlimited-data promotion claims it and shows the success dialog. */
    @Test
    public void optInClaimsPromotion() throws Exception {
        FragmentActivity a = open("onboarding-opt-in");
        assertTrue(shows(a, "Unlimited weekend data"));
        tap(a, "Opt in");
        assertTrue(shows(a, "You are in"));
        assertTrue(get("raas/components/banner/opt-in").getAsJsonObject().get("claimed").getAsBoolean());
    }

    /** A second opt-in is refused by the backend (already claimed); the dialog says it did not go through. */
    @Test
    public void optInRefusedSaysSo() throws Exception {
        FragmentActivity first = open("onboarding-opt-in");
        tap(first, "Opt in");
        assertTrue(shows(first, "You are in"));
        FragmentActivity a = open("onboarding-opt-in");
        assertTrue(shows(a, "Unlimited weekend data"));
        tap(a, "Opt in");
        assertTrue(settle(() -> a.getString(R.string.dialog_error_message_unknown).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("SphereDialogFragment") == null);
    }

    /**
     * The rollover link shows the rolled-over data; turning rollover off with a reason and feedback unsubscribes
     * it, the answer's popup closes the form and the page, loaded again, shows rollover off.
     */
    @Test
    public void rolloverTurnedOff() throws Exception {
        FragmentActivity a = open("data-rollover");
        assertTrue(shows(a, "3.1 GB"));
        tap(a, "Stop rolling over");
        tap(a, "I don't need it");
        type(a, "I no longer need it");
        tap(a, "Turn off rollover");
        assertTrue(shows(a, "Unused data no longer rolls over."));
        tap(a, "OK");
        assertTrue(shows(a, "Unlimited data rollover has been turned off"));
        assertTrue(settle(() -> !subscribed("rollover")));
        // The popup's close button (its other button carries the popup's link, which this answer has none of).
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(settle(() -> a.getSupportFragmentManager().findFragmentByTag("unlimitedDataRollOverViewModel") == null));
        assertTrue(shows(a, "Turn on rollover"));
        assertTrue(shows(a, "Off"));
    }

    /** An Infinite XP row asks to confirm with its price, turns it on, and the list then shows it on; that row turns it off. */
    @Test
    public void circlesInfiniteActivates() throws Exception {
        FragmentActivity a = open("manage-unlimited-xp-benefits");
        tap(a, "Infinite XP");
        assertTrue(shows(a, "NT$150"));
        tap(a, "Subscribe");
        assertTrue(shows(a, "Infinite XP is now active"));
        assertTrue(shows(a, "Infinite XP is on: NT$150 a month"));
        assertTrue(subscribed("infinite-xp"));
        // the row that is on opens the turn-off sheet, whose button carries the popup's button text
        tap(a, "Okay");
        tap(a, "Infinite XP is on: NT$150 a month");
        tap(a, "Turn off");
        assertTrue(shows(a, "Infinite XP has been turned off"));
        assertTrue(settle(() -> !subscribed("infinite-xp")));
    }

    /**
     * The deactivation form (#17001) of a subscriber who has Infinite XP shows the sweetener page's texts for it;
     * with the terms accepted, Turn off turns it off and shows the answer.
     */
    @Test
    public void circlesInfiniteDeactivationForm() throws Exception {
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + "account/general/update/set"))
                .header("Authorization", "Bearer " + koin(CredentialsPreferences.class).getMsisdn()).header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"id\":\"infinite-xp\",\"action\":\"subscribe\",\"uuid\":\"1\"}")).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        assertTrue(subscribed("infinite-xp"));
        FragmentActivity a = open("circles-infinite-deactivation-form?premium_product_id=infinite-xp");
        assertTrue(shows(a, "Turn off Infinite XP?"));
        assertTrue(shows(a, "Infinite XP stops at the end of this bill cycle."));
        type(a, "I use Wi-Fi at home");
        tap(a, "I understand that Infinite XP and its NT$150 monthly charge stop at the end of this bill cycle.");
        tap(a, a.getString(R.string.circles_infinite_deactivate_button));
        assertTrue(shows(a, "Infinite XP has been turned off"));
        assertTrue(settle(() -> !subscribed("infinite-xp")));
    }

    /**
     * The bill waiver link's form: a type, the invoice date from its picker, an amount and a bill picked from the
     * gallery; Submit uploads it and shows the stand-in's answer.
     */
    @Test
    public void subscriptionBillUploads() throws Exception {
        FragmentActivity a = open("claim-subscription-bill-waiver");
        assertTrue(shows(a, "Get your subscription bill waived"));
        View screen = screen(a, "SubscriptionBillFragment");
        // The type, as the spinner's list sets it (Robolectric's own spinner shadow only calls the listener back).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ((android.widget.Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        screen.findViewById(R.id.sub_bill_invoice_date).performClick();
        tap(a, "Okay");
        type(a, "300");
        // The camera permission, as a device grants it.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(a, "Upload bill");
        // The capture dialog's list: its gallery row.
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View gallery = view(a, "Choose from gallery", true);
        choices.performItemClick(gallery, choices.getPositionForView(gallery), 0);
        // The bill as the system's gallery (outside the app) hands it back: a photo under the gallery's address.
        java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        android.net.Uri bill = android.net.Uri.parse("content://gallery/photos/bill.jpg");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(bill, () -> new java.io.ByteArrayInputStream(photo.toByteArray()));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(bill));
        tap(a, ((TextView) screen.findViewById(R.id.submit_button)).getText().toString());
        assertTrue(shows(started(a), "Bill received"));
    }

    /** Home's partner-subscription banner activates the subscription and confirms it with the stand-in's texts. */
    @Test
    public void dashboardActivatesSubscription() throws Exception {
        FragmentActivity a = dashboard();
        tap(a, "Activate now");
        assertTrue(shows(a, "Music streaming is now active."));
        assertTrue(subscribed("music-partner"));
    }

    /** A redirected termination offers perks; taking one keeps the line and records the perk. */
    @Test
    public void cancelTerminationTakesPerk() throws Exception {
        FragmentActivity a = open("canceltermination");
        tap(a, "10 GB extra data for 3 months");
        tap(a, "Submit");
        Activity perk = started(a);
        assertTrue(shows(perk, "Thanks for staying with us"));
        // The perk taken is no longer offered.
        assertTrue(settle(() -> !get("account/churn/perks?flow=reactive").toString().contains("perk-data")));
    }

    /** Closing the pay-as-you-go popup leaves its screen. */
    @Test
    public void paygPopupCloseLeaves() {
        PayGPopupDialog d = show(new PayGPopupDialog());
        d.requireView().findViewById(R.id.ivCloseButton).performClick();
        assertTrue(d.requireActivity().isFinishing());
    }

    /** The voicemail guide link shows the guide's steps from the stand-in's page. */
    @Test
    public void voicemailGuideShowsSteps() throws Exception {
        FragmentActivity a = open("voicemail-guide");
        View screen = screen(a, "VoicemailGuideFragment");
        assertTrue(settle(() -> find(screen, "Call 123 to hear your voicemail.", true) != null));
        assertNotNull(find(screen, "Press 9 to change your greeting.", true));
    }

    /** The bottom bar's Shop tab lists the shop's offers; an offer opens its product page. */
    @Test
    public void shopTabListsOffers() throws Exception {
        FragmentActivity a = dashboard();
        tab(a, "Shop");
        assertTrue(shows(a, "Streaming 3 months"));
        tap(a, "Japan travel passport");
        assertNotNull(screen(a, "EntertainerFragment"));
        assertNotNull(view(a, "Buy", true));
    }

    /** A shop product's Buy confirms its variant with the variant's price and places the order on the bill. */
    @Test
    public void shopProductOrdered() throws Exception {
        FragmentActivity a = open("shop/productdetails?product_code=ent-stream");
        assertTrue(shows(a, "Streaming 3 months"));
        tap(a, "Buy");
        assertTrue(shows(a, "3 months"));
        assertEquals("297", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPrice)).getText().toString());
        tap(a, "Buy");
        assertTrue(settle(() -> get("layout/bills/info").toString().contains("Shop ent-stream-3m")));
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/bills"); // the upcoming bill's rows list it
        tap(a, "INV-2502");
        assertTrue(shows(a, "Shop ent-stream-3m"));
    }

    /** A valid promo code is applied and confirmed with the code's texts. */
    @Test
    public void promoCodeApplied() throws Exception {
        FragmentActivity a = open("bonus/promocode/use");
        assertTrue(shows(a, "Apply code"));
        type(a, "JAZZ10");
        tap(a, "Apply");
        assertTrue(shows(a, "You get 10% off your next bill."));
    }

    /** An unknown code is refused with the backend's message. */
    @Test
    public void promoCodeUnknownRefused() throws Exception {
        FragmentActivity a = open("bonus/promocode/use");
        assertTrue(shows(a, "Apply code"));
        type(a, "ZZZ999");
        tap(a, "Apply");
        assertTrue(shows(a, "This promo code is not valid."));
    }

    /** The Vouchers tab lists the vouchers; a voucher's detail marks it used after confirming. */
    @Test
    public void voucherMarkedUsed() throws Exception {
        FragmentActivity a = dashboard();
        tab(a, "Vouchers");
        tap(a, "NT$50 off coffee");
        assertTrue(shows(a, "NT$50 off any drink at partner cafes."));
        tap(a, "Copy code");
        tap(a, "Confirm");
        assertTrue(shows(a, "Used"));
    }
}
