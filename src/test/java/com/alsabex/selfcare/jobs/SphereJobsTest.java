package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.dashboard2.DashboardViewModel;
import app.passport.PassportViewModel;
import app.sphere.model.SphereCheckOutRequest;
import app.sphere.ui.SphereLockCardViewModel;
import backend.BackendServer;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.v2.sphere.crypto.SphereCrypt;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionsFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import passport.SphereVoucherListViewModel;
import physicalcard.PrintingErrorViewModel;
import sphere.order.RebuyViewModel;
import summary.SphereSummaryViewModel;

/**
 * Jobs of multi-SIM, family plan and port-in and of the Sphere travel/debit card, run as a user
 * runs them: the dashboard handed the app's own link, then the screens' own clicks.
 */
public class SphereJobsTest extends AppTest {

    /** The signed-in subscriber as the backend stand-in holds it, its card account back at the seed. */
    private static JsonObject me;

    @Before
    public void setUp() throws Exception {
        signIn();
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
        f.setAccessible(true);
        me = ((JsonObject) f.get(TestApplication.backend)).getAsJsonArray("subscribers").get(0).getAsJsonObject();
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).getAsJsonObject();
        me.add("sphere", seed.getAsJsonArray("subscribers").get(0).getAsJsonObject().get("sphere"));
        simsAtStart = me.getAsJsonArray("secondary_sims").deepCopy();
        portInAtStart = me.has("port_in");
    }

    private JsonArray simsAtStart;
    private boolean portInAtStart;

    /** The extra SIMs a test ordered or put on their way leave with it (the other classes share the stand-in). */
    @After
    public void tearDown() {
        me.add("secondary_sims", simsAtStart);
        if (!portInAtStart) me.remove("port_in");
    }

    private static JsonObject find(String list, String id) {
        for (JsonElement e : me.getAsJsonObject("sphere").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The dashboard that the log-in opens (the manifest's alias TelcoDashboard), handed the app's link to [action]. */
    private static FragmentActivity open(String action) throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard");
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(info.targetActivity).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard's own start-up popup, closed as a user closes it before following the link.
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) popup.dismiss();
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/" + action);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /** The windows a user sees: the activity's and the dialog on top of it, if any. */
    private static List<View> windows(Activity a) {
        List<View> w = new ArrayList<>();
        w.add(a.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) w.add(d.getWindow().getDecorView());
        return w;
    }

    /** The last visible view showing [text] (the one of the screen on top), in the activity or the dialog on top. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null;
    }

    private static View find(Activity a, String text) {
        List<View> w = windows(a);
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = find(w.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Whether the screen comes to show [text] (else what it shows is printed). */
    private static boolean shows(Activity a, String text) {
        if (await(() -> find(a, text) != null)) return true;
        List<String> seen = new ArrayList<>();
        for (View w : windows(a)) texts(w, seen);
        System.out.println("Not shown: " + text + "; shown: " + seen);
        return false;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view showing [text] (or the clickable view that holds it), as a user does. */
    private static void tap(Activity a, String text) {
        assertTrue("no view shows " + text, shows(a, text));
        View v = find(a, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            // a row of a list view is picked through its list, as a touch on it is
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types [text] into the first empty field on screen. */
    private static void type(Activity a, String text) {
        EditText e = null;
        for (View w : windows(a)) if (e == null) e = empty(w);
        assertTrue("no empty field", e != null);
        e.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText empty(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText r = empty(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static JsonObject lastOrder() {
        return me.getAsJsonArray("orders").get(me.getAsJsonArray("orders").size() - 1).getAsJsonObject();
    }

    private static Card loadCard(int i) {
        DashboardViewModel vm = koin(DashboardViewModel.class);
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getDashboardLiveData().getValue() != null));
        return vm.getDashboardLiveData().getValue().getCards().get(i);
    }

    /**
     * The extra-SIM page counts and prices the SIMs, "+" adds one, "Continue" fetches the delivery details, whose
     * address is the customer's and whose slot picker offers the stand-in's slots; the second slot picked, "Continue"
     * and "Order now": the order for two SIMs in that slot reaches the stand-in.
     */
    @Test
    public void buysExtraSimsWithDelivery() throws Exception {
        int orders = me.getAsJsonArray("orders").size();
        FragmentActivity a = open("multi-sim-purchase");
        assertTrue(shows(a, "1 new SIM"));
        assertTrue(shows(a, "NT$ 378/mo"));
        tap(a, "+");
        assertTrue(shows(a, "2 new SIMs"));
        assertTrue(shows(a, "NT$ 557/mo"));
        tap(a, "Continue");
        assertTrue(shows(a, "No. 7, Xinyi Road"));
        tap(a, "Mon 3 Mar, 09:00-12:00");
        tap(a, "14:00-18:00");
        assertTrue(shows(a, "Mon 3 Mar, 14:00-18:00"));
        tap(a, "Continue");
        assertTrue(shows(a, "Delivery schedule: Mon 3 Mar, 14:00-18:00"));
        tap(a, "Order now");
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > orders));
        assertEquals("secondary_sim", lastOrder().get("type").getAsString());
        assertEquals(2, lastOrder().getAsJsonObject("order").get("sim_count").getAsInt());
        assertEquals(2, lastOrder().getAsJsonObject("order").getAsJsonObject("delivery_slot").get("slot_id").getAsInt());
    }

    /** An extra SIM on its way; the delivery-status link lists it. */
    @Test
    public void tracksExtraSimDelivery() throws Exception {
        me.getAsJsonArray("secondary_sims").add(JsonParser.parseString("{\"service_instance_number\": \"SIN-P9\", \"status\": \"PENDING\"}"));
        FragmentActivity a = open("multi-sim-delivery-status");
        assertTrue(shows(a, "SIN-P9"));
        assertTrue(shows(a, "On its way"));
    }

    /** The account-details link of an extra SIM shows that SIM's status and plan. */
    @Test
    public void showsExtraSimDetails() throws Exception {
        FragmentActivity a = open("multi-sim-account-details?sin=SIN-A1");
        assertTrue(shows(a, "Status: ACTIVE"));
        assertTrue(shows(a, "plan-sim-199"));
    }

    /**
     * The SIM's label link: "Save" stays off while the name is empty or longer than the card's 20 characters; a
     * good name, "Save": the name reaches the stand-in and the SIM's home opens.
     */
    @Test
    public void labelsExtraSim() throws Exception {
        FragmentActivity a = open("secondary-sim-label?secondary_sim_sin=SIN-A1");
        assertTrue(shows(a, "Name this SIM"));
        assertTrue(shows(a, "Save"));
        assertFalse(find(a, "Save").isEnabled());
        String tooLong = "Mei's tablet in the living rm";
        type(a, tooLong + "!");
        assertFalse(find(a, "Save").isEnabled());
        ((TextView) find(a, tooLong + "!")).setText("Mei's tablet");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(a, "Save").isEnabled());
        tap(a, "Save");
        assertTrue(await(() -> me.getAsJsonArray("secondary_sims").get(0).getAsJsonObject().has("name_data")));
        assertEquals("Mei's tablet", me.getAsJsonArray("secondary_sims").get(0).getAsJsonObject().getAsJsonObject("name_data").get("name").getAsString());
        assertTrue(shows(a, "5500 00XX XXXX 1234"));
    }

    /**
     * The extra SIM's delivery details (screens.md 5): the address the SIM goes to and the order button; "Order now",
     * "Confirm order": the extra SIM is ordered and its home opens.
     */
    @Test
    public void ordersExtraSimFromDeliveryDetails() throws Exception {
        int sims = me.getAsJsonArray("secondary_sims").size();
        FragmentActivity a = open("secondary-sim-delivery-details");
        assertTrue(shows(a, "No. 7, Xinyi Road"));
        tap(a, "Order now");
        tap(a, "Confirm order");
        assertTrue(await(() -> me.getAsJsonArray("secondary_sims").size() > sims));
        assertTrue(shows(a, "5500 00XX XXXX 1234"));
    }

    /** The family plan's summary shows the plan's data left; its details list the members' SIMs. */
    @Test
    public void showsFamilyPlanAndMembers() throws Exception {
        FragmentActivity a = open("family-plan-summary");
        assertTrue(shows(a, "Data left: 12800 MB"));
        a = open("family-plan-details?sin=SIN-A1");
        assertTrue(shows(a, "plan-sim-199, ACTIVE"));
    }

    /**
     * The add-SIMs link counts the plan's SIMs and prices them; the counter left at the 1 it shows, "Continue", a
     * delivery slot, "Continue", "Order now": an order for one SIM reaches the stand-in and its confirmation shows; again
     * with "+" (two SIMs): the order for two.
     */
    @Test
    public void addsFamilySimsAndOrders() throws Exception {
        FragmentActivity a = open("family-plan-add-sims?parent=plan-fam&child=plan-fam-sim");
        assertTrue(shows(a, "2 SIMs"));
        assertTrue(shows(a, "$1397/Mo"));
        tap(a, "Continue");
        tap(a, "Pick a time slot");
        tap(a, "14:00-18:00");
        tap(a, "Continue");
        int before = me.getAsJsonArray("orders").size();
        tap(a, "Order now");
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > before));
        assertEquals(1, lastOrder().getAsJsonObject("order").get("sim_count").getAsInt());
        assertTrue(shows(a, "1 SIM(s) on the way"));

        int orders = me.getAsJsonArray("orders").size();
        a = open("family-plan-add-sims?parent=plan-fam&child=plan-fam-sim");
        assertTrue(shows(a, "3 SIMs"));
        tap(a, "+");
        assertTrue(shows(a, "$1596/Mo"));
        tap(a, "Continue");
        tap(a, "Pick a time slot");
        tap(a, "14:00-18:00");
        tap(a, "Continue");
        tap(a, "Order now");
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > orders));
        assertEquals(2, lastOrder().getAsJsonObject("order").get("sim_count").getAsInt());
        assertTrue(shows(a, "2 SIM(s) on the way"));
    }

    /**
     * The family plan order's summary page says there is no order; with the subscriber's family order placed, it
     * shows that order: its reference and status, its SIMs and its delivery slot.
     */
    @Test
    public void showsFamilyPlanOrder() throws Exception {
        FragmentActivity a = open("family-plan-order-summary");
        assertTrue(shows(a, "No family plan order"));
        me.getAsJsonArray("orders").add(JsonParser.parseString("{\"type\": \"family_plan\", \"order_ref\": \"ORD-F7\", \"status\": \"created\", "
                + "\"order\": {\"sim_count\": 2, \"delivery_slot\": {\"delivery_date\": \"2025-03-03\", \"delivery_slot\": \"14:00-18:00\"}}}"));
        a = open("family-plan-order-summary");
        assertTrue(shows(a, "Order ORD-F7"));
        assertTrue(shows(a, "Status: created"));
        assertTrue(shows(a, "2 SIM(s)"));
        assertTrue(shows(a, "2025-03-03, 14:00-18:00"));
    }

    /** A port-in request waiting; the help home shows its card, which opens the port-in status. */
    @Test
    public void showsPortInStatus() throws Exception {
        me.add("port_in", JsonParser.parseString("{\"status\": \"pending\", \"portingNumber\": \"0912000111\"}"));
        FragmentActivity a = open("help");
        assertTrue(shows(a, "Number transfer"));
        assertTrue(shows(a, "Status: pending"));
        tap(a, "Number transfer");
        // the link router opens the linked screen after its delay, as it does for the links handed to open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(a, "Port-in request"));
        assertTrue(shows(a, "0912000111"));
    }

    /**
     * A subscriber who may port in a number: settings/portin draws the form from the stand-in's port-in state; the
     * number typed, a network and the first offered date picked, "Done" files the request and the screen shows it received.
     */
    @Test
    public void portsInNumber() throws Exception {
        JsonObject details = me.getAsJsonObject("profile").getAsJsonObject("personal_details").getAsJsonObject("data");
        details.addProperty("portin_available", true);
        try {
            FragmentActivity a = open("settings/portin");
            java.time.LocalDate d = fillPortIn(a);
            tap(a, "Done");
            assertTrue(shows(a, "Request received"));
            assertTrue(shows(a, "Porting +886 0912000111 from Harbour Telecom."));
            assertEquals("HT", me.getAsJsonObject("port_in").getAsJsonObject("currentDonorNetwork").get("code").getAsString());
            assertEquals(d.toString(), me.getAsJsonObject("port_in").get("startDate").getAsString());
        } finally {
            details.addProperty("portin_available", false);
        }
    }

    /** Another owner's number: with the ownership documents asked for, "Done" wants the ID photos and files nothing. */
    @Test
    public void portInOfAnotherOwnersNumberWantsIdPhotos() throws Exception {
        JsonObject details = me.getAsJsonObject("profile").getAsJsonObject("personal_details").getAsJsonObject("data");
        details.addProperty("portin_available", true);
        try {
            FragmentActivity a = open("settings/portin");
            fillPortIn(a);
            tap(a, "Documents missing");
            tap(a, "Done");
            assertTrue(shows(a, "ID front missing"));
            assertFalse(me.has("port_in"));
        } finally {
            details.addProperty("portin_available", false);
        }
    }

    /** The port-in form filled as a user fills it: the number, the second network, the first date offered (returned). */
    private static java.time.LocalDate fillPortIn(Activity a) {
        // the screen draws the stand-in's answer once its spinner's minimum time has passed
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(a, "Current network\nChoose network") != null;
        }));
        type(a, "0912000111");
        tap(a, "Current network\nChoose network");
        tap(a, "Harbour Telecom");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.time.LocalDate d = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Taipei")).plusDays(2);
        while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
        tap(a, "Porting date\n");
        tap(a, new java.text.SimpleDateFormat("MMMM dd'\u65e5' - EEEE").format(java.sql.Date.valueOf(d)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return d;
    }

    /** The card dashboard shows the first card and the balance; CVV reveals the card's code. */
    @Test
    public void dashboardShowsCardAndRevealsCvv() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        assertTrue(shows(a, "5500 00XX XXXX 1234"));
        assertTrue(shows(a, "1,500"));
        tap(a, "CVV");
        assertTrue(shows(a, "CVV 321"));
    }

    /**
     * "Order card" on the Sphere dashboard opens the card's redelivery; a time slot and a charged reason picked in
     * their sheets show the order's delivery fee; the terms, "Submit": the redelivery of the card's order carries the
     * slot and the reason.
     */
    @Test
    public void ordersCardRedelivery() throws Exception {
        JsonObject order = null;
        for (JsonElement e : me.getAsJsonArray("orders")) if ("ORD1201".equals(e.getAsJsonObject().get("order_ref").getAsString())) order = e.getAsJsonObject();
        order.remove("reason_code");
        order.remove("delivery_slot");
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Order card");
        tap(a, "Pick a time slot");
        tap(a, "14:00-18:00");
        assertTrue(shows(a, "2025-03-03, 14:00-18:00"));
        tap(a, "Pick a reason");
        tap(a, "I missed the delivery");
        assertTrue(shows(a, "A delivery fee of 150 applies."));
        tap(a, "I agree to the terms");
        tap(a, "Submit");
        JsonObject sent = order;
        assertTrue(await(() -> sent.has("reason_code")));
        assertEquals(1, sent.get("reason_code").getAsInt());
        assertEquals(2, sent.getAsJsonObject("delivery_slot").get("slot_id").getAsInt());
        assertTrue(await(a::isFinishing));
    }

    /**
     * A subscriber without a card account opens the card's home: the card order opens (eKYC passed); a time
     * slot, the terms, "Submit": the card and the passport are checked out and the card order is placed, unpaid,
     * with both lines of the customer's address.
     */
    @Test
    public void ordersFirstCard() throws Exception {
        me.getAsJsonObject("sphere").getAsJsonObject("account").addProperty("status", "unavailable");
        int orders = me.getAsJsonArray("orders").size();
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Pick a time slot");
        tap(a, "14:00-18:00");
        tap(a, "I agree to the terms");
        tap(a, "Submit");
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > orders));
        JsonObject cart = me.getAsJsonArray("carts").get(me.getAsJsonArray("carts").size() - 1).getAsJsonObject();
        assertEquals("[\"SPH001\",\"passport-jp\"]", codes(cart.getAsJsonArray("items")));
        assertEquals("payment_pending", lastOrder().get("status").getAsString());
        JsonObject address = lastOrder().getAsJsonObject("request").getAsJsonObject("user").getAsJsonObject("residential_address");
        assertEquals("No. 7, Xinyi Road", address.get("address_line_1").getAsString());
        assertEquals("Xinyi District", address.get("address_line_2").getAsString()); // the second line is not dropped
    }

    private static String codes(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement i : items) out.add(i.getAsJsonObject().get("product_code"));
        return out.toString();
    }

    /** "Top up" on the dashboard, an amount, "Top up": the top-up is sent and waits, unpaid, while the screen shows it is processing. */
    @Test
    public void topupStaysPendingWhileUnpaid() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Top up");
        assertTrue(shows(a, "Enter amount"));
        type(a, "500");
        tap(a, "Top up");
        assertTrue(await(() -> me.getAsJsonObject("sphere").getAsJsonArray("topups").size() == 1));
        JsonObject t = me.getAsJsonObject("sphere").getAsJsonArray("topups").get(0).getAsJsonObject();
        assertEquals("pending", t.get("status").getAsString());
        assertEquals(500, t.get("amount").getAsInt());
        assertTrue(shows(a, "Topping up…"));
    }

    /** The dashboard's transactions sheet lists the dashboard's page, then the next by its cursor; a row opens its details. */
    @Test
    public void listsTransactionsAndOpensOne() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        assertTrue(shows(a, "-320")); // tx-1, on the second page
        tap(a, "-180");
        assertTrue(shows(a, "NT$-180"));
        assertTrue(shows(a, "tx-3"));
    }

    /**
     * "Activate card", the code printed with the card, "Activate": the card is activated and the card PIN entry
     * opens (setting the PIN needs the card-PIN key that only the remote configuration delivers).
     */
    @Test
    public void activatesPhysicalCardWithItsCode() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Activate card");
        type(a, "A7K2 Q9M4 X8P1");
        tap(a, "Activate");
        assertTrue(await(() -> "active".equals(find("cards", "card-p1").get("status").getAsString())));
        assertTrue(shows(a, "Enter a new PIN"));
    }

    @Test
    public void wrongActivationCodeIsReported() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Activate card");
        type(a, "AAAA 1111 BBBB");
        tap(a, "Activate");
        assertTrue(shows(a, "The activation code does not match your card."));
        assertEquals("locked", find("cards", "card-p1").get("status").getAsString());
    }

    /** The account PIN as the app keeps it once created (#12004): its hash for the signed-in user. */
    private static void keepAccountPin(String pin) {
        koin(account.SphereAccountRepository.class).setSpherePin(SphereCrypt.INSTANCE.sha256Hex(koin(app.session.UserSession.class).getUserId(), pin));
    }

    /** "Manage account", "Change account PIN": the current PIN, the new one twice; the new PIN is kept. */
    @Test
    public void changesAccountPin() throws Exception {
        keepAccountPin("1234");
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Manage account");
        tap(a, "Change account PIN");
        assertTrue(shows(a, "Enter your current PIN"));
        type(a, "1234");
        assertTrue(shows(a, "Enter a new PIN"));
        type(a, "5678");
        assertTrue(shows(a, "Re-enter the new PIN"));
        type(a, "5678");
        assertTrue(shows(a, "PIN changed"));
        assertEquals(SphereCrypt.INSTANCE.sha256Hex(koin(app.session.UserSession.class).getUserId(), "5678"),
                koin(account.SphereAccountRepository.class).getSpherePin());
    }

    /** The PIN entry's "Reset PIN", "Confirm": the reset link is asked for and the screen says it was sent. */
    @Test
    public void requestsPinResetLink() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Manage account");
        tap(a, "Change account PIN");
        tap(a, "Reset PIN");
        assertTrue(shows(a, "We will e-mail you a link to reset your account PIN."));
        tap(a, "Confirm");
        assertTrue(shows(a, "We sent a reset link to"));
        assertEquals("1234", me.getAsJsonObject("sphere").getAsJsonObject("account").get("pin").getAsString());
    }

    /** "Manage account", "Lock card": the card is locked; "Unlock card" and the account PIN unlock it. */
    @Test
    public void locksAndUnlocksCard() throws Exception {
        keepAccountPin("1234");
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Manage account");
        tap(a, "Lock card");
        assertTrue(shows(a, "LOCKED"));
        assertEquals("locked", find("cards", "card-v1").get("status").getAsString());
        tap(a, "Unlock card");
        assertTrue(shows(a, "Enter your PIN"));
        type(a, "1234");
        assertTrue(await(() -> "active".equals(find("cards", "card-v1").get("status").getAsString())));
    }

    /** "Manage account", "Delete account", a reason, "Delete account", "Delete": the card account is deleted. */
    @Test
    public void deletesAccount() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Manage account");
        tap(a, "Delete account");
        tap(a, "I no longer travel");
        tap(a, "Delete account");
        tap(a, "Delete");
        assertTrue(await(() -> "deleted".equals(me.getAsJsonObject("sphere").getAsJsonObject("account").get("status").getAsString())));
        assertTrue(shows(a, "Your account was deleted."));
    }

    /** "Passport", "Activate now", "OK": the inactive passport is activated and the result screen shows. */
    @Test
    public void activatesLatestPassport() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Passport");
        assertTrue(shows(a, "0.0 / 3.0 GB"));
        tap(a, "Activate now");
        assertTrue(shows(a, "JP, KR"));
        tap(a, "OK");
        assertTrue(await(() -> "active".equals(find("passports", "pp-1").get("status").getAsString())));
        assertTrue(shows(a, "Close"));
    }

    /** An inactive passport sent without an activation deadline: "Passport" still opens it with "Activate now". */
    @Test
    public void opensInactivePassportWithoutDeadline() throws Exception {
        find("passports", "pp-1").remove("activation_expires_in");
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Passport");
        assertTrue(shows(a, "Activate now"));
    }

    /** The passport got active elsewhere before "OK": the activation fails and the result screen shows the error's message. */
    @Test
    public void passportActivationFailureShowsReason() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Passport");
        tap(a, "Activate now");
        assertTrue(shows(a, "JP, KR"));
        find("passports", "pp-1").addProperty("status", "active");
        tap(a, "OK");
        assertTrue(shows(a, "HTTP 409 Conflict"));
    }

    /** #12002: "Rates by country" on the dashboard lists the card's countries with the rate from the card's currency. */
    @Test
    public void listsCardCountriesWithRates() throws Exception {
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Rates by country");
        assertTrue(shows(a, "South Korea"));
        assertTrue(shows(a, "1 TWD = 4.8 JPY"));
    }

    /** An expired passport, "Buy passport", "Confirm": the passport is checked out and ordered, and waits unpaid. */
    @Test
    public void rebuysPassportUpToPayment() throws Exception {
        find("passports", "pp-1").addProperty("status", "expired");
        int orders = me.getAsJsonArray("orders").size();
        FragmentActivity a = open("secondary-sim-home");
        tap(a, "Passport");
        tap(a, "Buy passport");
        tap(a, "Confirm");
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > orders));
        assertEquals("payment_pending", lastOrder().get("status").getAsString());
        assertTrue(shows(a, "Processing…"));
    }


}
