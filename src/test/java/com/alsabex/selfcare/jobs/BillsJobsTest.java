package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.datepicker.ShopRoamingDialog;
import backend.BackendServer;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import com.alsabex.selfcare.ui.fragment.CountryRatesFragment;
import com.alsabex.selfcare.ui.fragment.PaymentSettingsFragment;
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The bills and payments, roaming and insurance jobs, run as a user runs them: the dashboard is handed the
 * app's own link (or a tab), then the screens' own rows and buttons are tapped. A tall screen keeps the lower rows
 * of the bills screen laid out.
 */
@Config(qualifiers = "h2000dp")
public class BillsJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** The dashboard the log-in opens, handed the link as the app hands its own links. */
    private static IntlDashBoardActivity open(String link) {
        IntlDashBoardActivity a = Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
        a.handleDeeplinkUrl("selfcare.app.link/" + link);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /** Lets real time and the main looper's clock run until check holds or 15 s pass (the screens post delayed work). */
    private static boolean until(java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (check.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The screen under tag, once its view shows text (or once it has a view, for a null text). */
    private static Fragment screen(FragmentActivity a, String tag, String text) {
        assertTrue(tag + " showing " + text + " in " + a.getSupportFragmentManager().getFragments(), until(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && (text == null || find(f.getView(), text) != null);
        }));
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The visible view showing text (or holding it as its content description) under v. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps the view showing text, as a finger on it reaches its nearest clickable parent. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view showing " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the dialog fragment of a that shows text, once shown. */
    private static View dialog(FragmentActivity a, String text) {
        View[] found = new View[1];
        assertTrue("dialog showing " + text, until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null)
                    found[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            return found[0] != null;
        }));
        return found[0];
    }

    /** The activity that a started next, once started (as Android starts it, with its intent). */
    private static <T extends Activity> T started(Activity a, Class<T> type) {
        assertTrue(until(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The signed-in subscriber's record in the backend stand-in, to see what it received. */
    private static JsonObject me() {
        for (JsonElement s : state().getAsJsonArray("subscribers"))
            if ("0912345678".equals(s.getAsJsonObject().get("phone_number").getAsString())) return s.getAsJsonObject();
        throw new AssertionError("no subscriber");
    }

    /** The backend stand-in's data. */
    private static JsonObject state() {
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
            f.setAccessible(true);
            return (JsonObject) f.get(TestApplication.backend);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The bills screen, reached by the bills link, once its rows show. */
    private static Fragment bills(IntlDashBoardActivity a) {
        return screen(a, "IntlBillFragment", "January 2025 bill");
    }

    /**
     * The bills link shows the current bill, the upcoming bill with its amount and note and the past bills; its
     * usage logs row opens the usage logs, and "View more" lists all past bills.
     */
    @Test
    public void viewBills() {
        IntlDashBoardActivity a = open("bills");
        View v = bills(a).getView();
        View upcoming = (View) find(v, "INV-2502").getParent();
        assertEquals("599 TWD", ((TextView) upcoming.findViewById(R.id.amount_text)).getText().toString());
        assertNotNull(find(v, "*Charges up to 2025-02-28 are included"));
        assertNotNull(find(v, "NT$648, 2024-12-31"));
        tap(v, "View more");
        assertNotNull(find(screen(a, "IntlBillHistory", "October 2024").getView(), "Bill history"));
        a.onBackPressed();
        tap(bills(a).getView(), "Usage logs");
        screen(a, "UsageLogsFragment", null);
    }

    /**
     * On the bills screen, a past (paid) bill is e-mailed again once confirmed, which the screen says, asking for
     * no payment; and its PDF opens.
     */
    @Test
    public void resendAndOpenPastBill() {
        IntlDashBoardActivity a = open("bills");
        View v = bills(a).getView();
        tap(v, "December 2024");
        CustomDialog confirm = started(a, CustomDialog.class);
        tap(confirm.getWindow().getDecorView(), confirm.getString(R.string.yes));
        assertTrue(until(() -> String.valueOf(me().getAsJsonObject("bills").get("resent")).contains("INV-2412")));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.resend_bill_success_message)) != null));
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
        tap(v, "Select");
        assertTrue(until(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    /** "Pay by card" pays the current bill with the saved card; the card service answers unpaid, shown as an error. */
    @Test
    public void payCurrentBillStaysUnpaid() {
        IntlDashBoardActivity a = open("bills");
        Fragment screen = bills(a);
        tap(screen.getView(), "Pay by card");
        assertTrue(until(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent payIntent = shadowOf(a).peekNextStartedActivity();
        CurrentBillPayDialog pay = started(a, CurrentBillPayDialog.class);
        assertNotNull(find(pay.getWindow().getDecorView(), "Pay the current bill with card ending 4242?"));
        pay.findViewById(R.id.btn_done).performClick();
        assertTrue(until(pay::isFinishing));
        assertTrue(String.valueOf(me().get("payments")).contains("\"amount\":\"599\",\"invoice_id\":\"INV-2501\",\"status\":\"unpaid\""));
        // The dialog's answer comes back to the bills screen as Android hands an activity's result to its caller.
        shadowOf(a).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        started(a, CustomDialog.class);
    }

    /** "Pay now" lists the outstanding bills; paying one stays unpaid and says so. */
    @Test
    public void payOutstandingBillStaysUnpaid() {
        IntlDashBoardActivity a = open("bills");
        tap(bills(a).getView(), "Pay now");
        PayOutstandingBillsDialog list = started(a, PayOutstandingBillsDialog.class);
        assertTrue(until(() -> find(list.getWindow().getDecorView(), "INV-2501  NT$599") != null));
        tap(list.getWindow().getDecorView(), "INV-2501  NT$599");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment not completed") != null));
    }

    /**
     * Home's overdue-bill banner lists the outstanding bills; the bill picked shows its unpaid amount, and
     * paying it stays unpaid and says so.
     */
    @Test
    public void payOverdueBillFromHomeStaysUnpaid() {
        IntlDashBoardActivity a = Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
        assertTrue(until(() -> find(a.getWindow().getDecorView(), "Pay the overdue bill") != null));
        tap(a.getWindow().getDecorView(), "Pay the overdue bill");
        View d = dialog(a, "INV-2501  NT$599");
        android.widget.ListView bills = (android.widget.ListView) find(d, "INV-2501  NT$599").getParent();
        bills.performItemClick(find(d, "INV-2501  NT$599"), 0, 0);
        assertTrue(until(() -> "NT$599".contentEquals(((TextView) d.findViewById(R.id.dialog_total_cost)).getText())));
        tap(d, a.getString(R.string.plus_confirm));
        assertTrue(until(() -> String.valueOf(me().get("payments")).contains("\"invoice_id\":\"INV-2501\",\"status\":\"unpaid\"")));
        dialog(a, "Payment not completed");
    }

    /** Home's credit-cap banner opens the dialog with the amount over the cap; paying it stays unpaid and says so. */
    @Test
    public void payOverCreditCapStaysUnpaid() {
        IntlDashBoardActivity a = Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
        assertTrue(until(() -> find(a.getWindow().getDecorView(), "Pay over the cap") != null));
        tap(a.getWindow().getDecorView(), "Pay over the cap");
        View cap = dialog(a, a.getString(R.string.plus_confirm));
        assertEquals("NT$2000.00", String.valueOf(((TextView) cap.findViewById(R.id.dialog_total_cost)).getText()));
        tap(cap, a.getString(R.string.plus_confirm));
        assertTrue(until(() -> String.valueOf(me().get("payments")).contains("\"amount\":\"2000\",\"invoice_id\":\"creditcap\",\"status\":\"unpaid\"")));
        assertTrue(until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && find(((DialogFragment) f).getDialog().getWindow().getDecorView(), "Payment not completed") != null) return true;
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment not completed") != null;
        }));
    }

    /** The auto-debit switch asks the backend for the change, and shows what it answered, both ways. */
    @Test
    public void toggleAutoDebit() {
        IntlDashBoardActivity a = open("bills");
        View v = bills(a).getView();
        CompoundButton sw = v.findViewById(R.id.auto_debit_switch);
        boolean was = sw.isChecked();
        for (boolean want : new boolean[] {!was, was}) {
            bills(a).getView().findViewById(R.id.button_layout).performClick();
            assertTrue(until(() -> me().getAsJsonObject("bills").getAsJsonObject("payment_method").getAsJsonObject("auto_debit").get("enabled").getAsBoolean() == want));
            assertTrue(until(() -> ((CompoundButton) bills(a).getView().findViewById(R.id.auto_debit_switch)).isChecked() == want));
        }
    }

    /** The AU services switch asks to confirm, then turns carrier billing on. */
    @Test
    public void auCarrierBilling() {
        IntlDashBoardActivity a = open("bills");
        bills(a).getView().findViewById(R.id.toggle).performClick();
        tap(dialog(a, "Turn on AU services?"), "Turn on");
        assertTrue(until(() -> me().getAsJsonObject("bills").getAsJsonObject("au_services_status").get("is_on").getAsBoolean()));
        assertTrue(until(() -> ((CompoundButton) bills(a).getView().findViewById(R.id.toggle)).isChecked()));
    }

    /** The bills screen's convenience-store button shows the page the backend answered, with its store payment code. */
    @Test
    public void cvsPaymentPage() {
        IntlDashBoardActivity a = open("bills");
        tap(bills(a).getView(), "Pay at a convenience store");
        assertTrue(until(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("CvsWebViewFragment");
            if (f == null || f.getView() == null) return false;
            ShadowWebView.LoadData page = shadowOf((WebView) f.getView().findViewById(R.id.cvs_web_view)).getLastLoadData();
            return page != null && new String(android.util.Base64.decode(page.data, 0), java.nio.charset.StandardCharsets.UTF_8).contains("Store payment code: CVS");
        }));
    }

    /** The card link shows the saved card; its button opens the hosted card form. */
    @Test
    public void updateCreditCard() {
        IntlDashBoardActivity a = open("settings/updatecreditcard");
        tap(screen(a, "PayAsYouGoFragment", "**** 4242").getView(), a.getString(R.string.screen_update_credit_card));
        Fragment form = screen(a, UpdateCreditCardFragment.TAG, null);
        assertTrue(until(() -> String.valueOf(shadowOf((WebView) form.getView().findViewById(R.id.web_view)).getLastLoadedUrl()).contains("payments/card/form")));
    }

    /** The security options link opens the payment settings with the saved card and the card update row. */
    @Test
    public void paymentSettings() {
        IntlDashBoardActivity a = open("settings/securityoptions");
        tap(screen(a, PaymentSettingsFragment.TAG, "Visa ending 4242").getView(), "Update credit card");
        screen(a, "PayAsYouGoFragment", "**** 4242");
    }

    /** The roaming dashboard link shows the roaming page: the roaming state and its rows. */
    @Test
    public void roamingDashboard() {
        View v = screen(open("dashboard-roaming"), "RoamingFragment", "Buy a roaming pass").getView();
        assertNotNull(find(v, "Call and roaming rates"));
        assertNotNull(find(v, String.valueOf(me().getAsJsonObject("roaming").getAsJsonObject("roaming_status").get("selected").getAsString())));
    }

    /**
     * The roaming dashboard's pass row opens the pass sheet with its price and the seven days it covers; its date
     * button opens the date picker, and its close row closes the sheet.
     */
    @Test
    public void roamingPassSheet() {
        IntlDashBoardActivity a = open("dashboard-roaming");
        tap(screen(a, "RoamingFragment", "Buy a roaming pass").getView(), "Buy a roaming pass");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof ShopRoamingDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShopRoamingDialog sheet = (ShopRoamingDialog) ShadowDialog.getLatestDialog();
        assertEquals("Asia roaming pass", sheet.getBinding().title.getText().toString());
        assertEquals("NT$199", sheet.getBinding().price.getText().toString());
        java.util.Calendar end = (java.util.Calendar) sheet.selectedDate.clone();
        end.add(java.util.Calendar.DATE, 6);
        java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("EEE dd MMM", java.util.Locale.ENGLISH);
        dayFormat.setTimeZone(end.getTimeZone());
        assertEquals(dayFormat.format(end.getTime()), sheet.getBinding().toDate.getText().toString());
        assertNotNull(find(sheet.getWindow().getDecorView(), "Change date"));
        tap(sheet.getWindow().getDecorView(), "Pick a start date");
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        // the seeded pass names no maximum number of days: the picker still offers days from today on
        android.widget.DatePicker picker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertTrue(picker.getMaxDate() >= picker.getMinDate());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(sheet.isShowing());
        tap(sheet.getWindow().getDecorView(), "Close");
        assertFalse(sheet.isShowing());
    }

    /** From the roaming dashboard, the rates row lists the top countries, then all; a country shows its rates. */
    @Test
    public void roamingRatesByCountry() {
        IntlDashBoardActivity a = open("dashboard-roaming");
        tap(screen(a, "RoamingFragment", "Call and roaming rates").getView(), "Call and roaming rates");
        View list = screen(a, "CountryFragment2", "South Korea").getView();
        assertTrue(find(list, "United States") == null);
        tap(list, a.getString(R.string.screen_country_show_all));
        assertTrue(until(() -> find(list, "United States") != null));
        tap(list, "Japan");
        screen(a, CountryRatesFragment.TAG, "Roaming in Japan");
    }

    /**
     * A country's rates that no longer load (roaming without data) show the offline banner; its local-network
     * button opens the offline roaming menu, whose setup row shows the network help for each phone.
     */
    @Test
    public void offlineRoamingFromRatesBanner() {
        IntlDashBoardActivity a = open("dashboard-roaming");
        tap(screen(a, "RoamingFragment", "Call and roaming rates").getView(), "Call and roaming rates");
        tap(screen(a, "CountryFragment2", "Japan").getView(), "Japan");
        Fragment rates = screen(a, CountryRatesFragment.TAG, "Roaming in Japan");
        JsonObject all = state().getAsJsonObject("roaming_rates");
        JsonElement japan = all.remove("JP");
        try {
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) rates).onRefresh();
            assertTrue(until(() -> find(rates.getView(), "Local network") != null));
        } finally {
            all.add("JP", japan);
        }
        tap(rates.getView(), "Local network");
        tap(screen(a, "OfflineRoamingFragment", a.getString(R.string.offline_roaming_menu_setup)).getView(),
                a.getString(R.string.offline_roaming_menu_setup));
        View help = screen(a, "OfflineRoamingSetupFragment", a.getString(R.string.offline_roaming_network_help_header)).getView();
        assertTrue(until(() -> find(help, a.getString(R.string.offline_roaming_help_android_platform)) != null));
    }

    /** The signed-in subscriber's insurance cover, set to status (the backend's data the job starts from). */
    private static void insurance(String status) {
        me().getAsJsonObject("insurance").addProperty("status", status);
    }

    /**
     * The profile's insurance card lists the policy held; tapping it opens its product with the cover and its
     * coverages; Next goes on to the device step, which offers the insurable devices.
     */
    @Test
    public void insuranceProductFromProfile() {
        IntlDashBoardActivity a = open("profile");
        tap(screen(a, "IntlProfileFragment", "Basic cover, Phone X 128 GB").getView(), "Basic cover, Phone X 128 GB");
        View product = screen(a, "InsuranceProductFrgmnt", "Phone X 128 GB, NT$149/month").getView();
        assertNotNull(find(product, "Basic cover"));
        assertTrue(until(() -> find(product, "Screen repair") != null));
        tap(product, "Next");
        View device = screen(a, "InsuranceDeviceFragment", null).getView();
        android.widget.Spinner devices = device.findViewById(R.id.insurance_device_spinner);
        assertTrue(until(() -> devices.getAdapter().getCount() > 1));
        assertEquals("Phone", ((TextView) devices.getAdapter().getView(1, null, devices)).getText().toString());
    }

    /** The insurance link shows the insured subscriber's plan and the manage tiles. */
    @Test
    public void insuranceHome() {
        insurance("active");
        View v = screen(open("shop-insurance-details"), "InsuranceHomeFragment", "Phone X").getView();
        assertNotNull(find(v, "NT$149"));
        assertNotNull(find(v, "Cancel Subscription"));
    }

    /**
     * The home's cancel tile shows the policy with its labels; once confirmed, the cover is cancelled, the
     * cancellation is confirmed, and the home behind offers a restart instead of the cancel tile.
     */
    @Test
    public void cancelInsurance() {
        insurance("active");
        IntlDashBoardActivity a = open("shop-insurance-details");
        tap(screen(a, "InsuranceHomeFragment", "Cancel Subscription").getView(), "Cancel Subscription");
        View page = screen(a, "OrderCancelFragment", "POL-1001").getView();
        assertNotNull(find(page, "Policy no."));
        page.findViewById(R.id.cancel_button).performClick();
        tap(dialog(a, a.getString(R.string.yes)), a.getString(R.string.yes));
        assertTrue(until(() -> "cancelled".equals(me().getAsJsonObject("insurance").get("status").getAsString())));
        tap(screen(a, "OrderCancelSuccessFragment", a.getString(R.string.cancel_success_title)).getView(), a.getString(R.string.continue_));
        View home = screen(a, "InsuranceHomeFragment", "Restart cover").getView();
        assertEquals(null, find(home, "Cancel Subscription"));
        // Cancelling again (the cancel link) is refused: the failure screen shows the stand-in's refusal, no error
        // dialog shows, and its button goes back to the cancel page.
        a.handleDeeplinkUrl("selfcare.app.link/cancel-personal-accident-insurance");
        screen(a, "OrderCancelFragment", "POL-1001").getView().findViewById(R.id.cancel_button).performClick();
        tap(dialog(a, a.getString(R.string.yes)), a.getString(R.string.yes));
        View refused = screen(a, "OrderCancelSuccessFragment", "There is no active insurance to cancel.").getView();
        assertNotNull(find(refused, "Not active"));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(refused, a.getString(R.string.sphere_topup_fail_button));
        assertNotNull(find(screen(a, "OrderCancelFragment", "POL-1001").getView(), "Cancel my cover"));
    }

    /** A cancelled cover is restarted from the home: confirm waits for the terms, then the purchase stays unpaid. */
    @Test
    public void restartInsuranceStaysUnpaid() {
        insurance("cancelled");
        IntlDashBoardActivity a = open("shop-insurance-details");
        tap(screen(a, "InsuranceHomeFragment", "Restart cover").getView(), "Restart cover");
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("InsuranceBuyHost") != null
                && a.getSupportFragmentManager().findFragmentByTag("InsuranceBuyHost").getChildFragmentManager().findFragmentByTag("OrderDetailsFragment") != null));
        View order = a.getSupportFragmentManager().findFragmentByTag("InsuranceBuyHost").getChildFragmentManager().findFragmentByTag("OrderDetailsFragment").requireView();
        View confirm = order.findViewById(R.id.btnConfirm);
        CompoundButton terms = order.findViewById(R.id.cbTermsAndCondition);
        assertFalse(confirm.isEnabled());
        // Ticked once the saved card is known (it loads in the background), the terms let the purchase go on.
        assertTrue(until(() -> {
            terms.setChecked(false);
            terms.setChecked(true);
            return confirm.isEnabled();
        }));
        terms.setChecked(false);
        assertFalse(confirm.isEnabled());
        terms.setChecked(true);
        confirm.performClick();
        // The stand-in sets the cover pending, then records the payment: read both as one answer (its lock).
        assertTrue(until(() -> {
            synchronized (state()) {
                return "pending".equals(me().getAsJsonObject("insurance").get("status").getAsString())
                        && String.valueOf(me().get("payments")).contains("\"method\":\"insurance\",\"product_id\":11,\"amount\":149,\"status\":\"unpaid\"");
            }
        }));
        // The confirmation that follows shows the order's status and item.
        Fragment host = a.getSupportFragmentManager().findFragmentByTag("InsuranceBuyHost");
        View[] done = {null};
        assertTrue(until(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (f instanceof com.alsabex.selfcare.v2.insurance.view.OrderConfirmFragment && f.getView() != null) done[0] = f.getView();
            return done[0] != null;
        }));
        assertEquals("Pending", ((TextView) done[0].findViewById(R.id.status_info)).getText().toString());
        assertEquals("Device insurance", ((TextView) done[0].findViewById(R.id.item_info)).getText().toString());
    }
}
