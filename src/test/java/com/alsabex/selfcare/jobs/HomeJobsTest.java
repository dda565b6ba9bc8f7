package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import backend.BackendServer;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import payment.PaymentViewModel;

/** Jobs of the home dashboard, usage, popups, notifications and account status, run as the signed-in app runs them. */
public class HomeJobsTest extends AppTest {

    /** The dashboard the app opens for a signed-in subscriber, on its Home tab. */
    private static IntlDashBoardActivity dashboard() throws Exception {
        signIn();
        return Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
    }

    /** The dashboard handed one of the app's own links, as the app hands them. */
    private static IntlDashBoardActivity dashboard(String link) throws Exception {
        IntlDashBoardActivity a = dashboard();
        a.handleDeeplinkUrl("selfcare.app.link/" + link);
        return a;
    }

    /** Like await, with the main looper's clock moving on, so that delayed posts (links run 200 ms later) run too. */
    private static boolean waitFor(java.util.function.BooleanSupplier check) {
        return await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return check.getAsBoolean(); });
    }

    /** The windows on screen: the activity's and every dialog's that is showing. */
    private static List<View> windows(IntlDashBoardActivity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /** Whether a window on screen shows every one of texts. */
    private static boolean shows(IntlDashBoardActivity a, String... texts) {
        for (String t : texts) if (windows(a).stream().noneMatch(w -> find(w, t) != null)) return false;
        return true;
    }

    /** The shown view whose text holds text. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View r = find(((ViewGroup) v).getChildAt(i), text); if (r != null) return r; }
        return null;
    }

    /** Taps what shows text (the clickable view holding it), in the topmost window that shows it. */
    private static void tap(IntlDashBoardActivity a, String text) {
        List<View> roots = windows(a);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) { v.performClick(); return; }
        }
        throw new AssertionError("nothing on screen shows " + text);
    }

    /** The seeded subscriber as the stand-in holds it now (the other jobs' tests may have changed the plan or balances). */
    private static JsonObject me() throws Exception {
        return subscriber("0912345678");
    }

    /** The subscriber of a number as the stand-in holds it now. */
    private static JsonObject subscriber(String number) throws Exception {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
        f.setAccessible(true);
        for (com.google.gson.JsonElement s : ((JsonObject) f.get(TestApplication.backend)).getAsJsonArray("subscribers"))
            if (number.equals(s.getAsJsonObject().get("phone_number").getAsString())) return s.getAsJsonObject();
        throw new AssertionError("no subscriber " + number);
    }

    /** Signs in as the subscriber of a number, as AppTest.signIn does for the first: code asked, code sent back, session stored. */
    private static void signInAs(String number) throws Exception {
        String auth = post("otp", "{\"phone_number\":\"" + number + "\",\"request_type\":\"LOGIN_OTP\"}").get("auth_id").getAsString();
        List<String> log = TestApplication.backend.log();
        String otp = log.get(log.size() - 1).replaceAll("^OTP (\\d{6}) .*", "$1");
        JsonObject token = post("users/auth", "{\"auth_id\":\"" + auth + "\",\"otp_code\":\"" + otp + "\"}");
        app.insurance.data.CredentialsPreferences session = koin(app.insurance.data.CredentialsPreferences.class);
        session.setLanguage(token.get("auth_token").getAsString());
        session.setRefreshToken(token.get("refresh_token").getAsString());
        // The plan type the dashboard stores, set beforehand as AppTest.signIn does (the home pager counts its pages by it).
        session.setUserType(subscriber(number).getAsJsonObject("plan").get("id").getAsString());
    }

    private static JsonObject post(String path, String body) throws Exception {
        java.net.http.HttpResponse<String> r = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path))
                        .header("Content-Type", "application/json").POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        JsonObject o = com.google.gson.JsonParser.parseString(r.body()).getAsJsonObject();
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    /** "12800 of 20480 MB left": the subscriber's data balance as the tiles draw it. */
    private static String dataLeft() throws Exception {
        JsonObject data = me().getAsJsonObject("balances").getAsJsonObject("data");
        return data.get("left_mb").getAsLong() + " of " + data.get("total_mb").getAsLong() + " MB left";
    }

    @Test // Home shows the signed-in subscriber's own plan and balances (the second seeded line's, not the first's)
    public void homeShowsTheSubscribersOwnPlanAndBalances() throws Exception {
        signInAs("0923456789");
        IntlDashBoardActivity a = Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
        JsonObject me = subscriber("0923456789"), plan = me.getAsJsonObject("plan"), balances = me.getAsJsonObject("balances");
        String name = plan.get("name").getAsString(), price = "NT$" + plan.get("price").getAsString() + " a month";
        JsonObject data = balances.getAsJsonObject("data"), voice = balances.getAsJsonObject("voice");
        String dataLeft = data.get("left_mb").getAsLong() + " of " + data.get("total_mb").getAsLong() + " MB left";
        String minutesLeft = voice.get("left_min").getAsLong() + " of " + voice.get("total_min").getAsLong() + " min left";
        assertTrue(waitFor(() -> shows(a, name, price, dataLeft, minutesLeft)));
    }

    @Test // tapping the data balance on Home opens the plan usage sheet with every balance, each row whole (the second seeded line's too)
    public void dataBalanceOpensThePlanUsage() throws Exception {
        for (String number : new String[] {"0912345678", "0923456789"}) {
            signInAs(number);
            IntlDashBoardActivity a = Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
            waitFor(() -> shows(a, "Data left"));
            tap(a, "Data left");
            JsonObject sms = subscriber(number).getAsJsonObject("balances").getAsJsonObject("sms");
            assertTrue(number, sms != null);
            String smsLeft = sms.get("left").getAsLong() + " of " + sms.get("total").getAsLong() + " SMS left";
            assertTrue(number, waitFor(() -> shows(a, "Plan usage", smsLeft)));
            assertTrue(number, windows(a).stream().noneMatch(w -> find(w, " of  ") != null));
            a.finish();
        }
    }

    @Test // a pull at the top of Home refreshes it; scrolled down, the pull scrolls the page back up instead
    public void homeRefreshesOnlyFromItsTop() throws Exception {
        IntlDashBoardActivity a = dashboard();
        assertTrue(waitFor(() -> a.findViewById(R.id.pager) != null && a.findViewById(R.id.pager).findViewById(R.id.rv) != null
                && ((RecyclerView) a.findViewById(R.id.pager).findViewById(R.id.rv)).getChildCount() > 0));
        RecyclerView page = a.findViewById(R.id.pager).findViewById(R.id.rv);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) a.findViewById(R.id.pager).getParent();
        assertFalse(pull.canChildScrollUp());
        page.scrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pull.canChildScrollUp());
    }

    @Test // the usage logs of a picked range of days are requested and the request confirmed
    public void usageLogsOfAPickedRangeAreSent() throws Exception {
        IntlDashBoardActivity a = dashboard("usage-logs");
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("UsageLogsFragment") != null);
        UsageLogsFragment screen = (UsageLogsFragment) a.getSupportFragmentManager().findFragmentByTag("UsageLogsFragment");
        screen.requireView().findViewById(R.id.tvDate).performClick();
        assertTrue(waitFor(() -> screen.getParentFragmentManager().findFragmentByTag("DatePicker") != null));
        // The user taps the first and the last day of the range in the calendar, then Save.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) screen.getParentFragmentManager().findFragmentByTag("DatePicker");
        long day = 86_400_000L, today = System.currentTimeMillis() / day * day;
        Object selector = field(picker, "dateSelector");
        selector.getClass().getMethod("select", long.class).invoke(selector, today - 2 * day);
        selector.getClass().getMethod("select", long.class).invoke(selector, today);
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        assertTrue(waitFor(() -> screen.requireView().findViewById(R.id.submit_button).isEnabled()));
        screen.requireView().findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> shows(a, a.getString(R.string.confirm))));
        tap(a, a.getString(android.R.string.ok));
        assertTrue(waitFor(() -> shows(a, a.getString(R.string.success))));
    }

    @Test // a user west of UTC picks a range: the screen names the first day picked, not the day before
    public void usageLogsWestOfUtcNameThePickedDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            IntlDashBoardActivity a = dashboard("usage-logs");
            waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("UsageLogsFragment") != null);
            UsageLogsFragment screen = (UsageLogsFragment) a.getSupportFragmentManager().findFragmentByTag("UsageLogsFragment");
            screen.requireView().findViewById(R.id.tvDate).performClick();
            assertTrue(waitFor(() -> screen.getParentFragmentManager().findFragmentByTag("DatePicker") != null));
            MaterialDatePicker<?> picker = (MaterialDatePicker<?>) screen.getParentFragmentManager().findFragmentByTag("DatePicker");
            long day = 86_400_000L, today = System.currentTimeMillis() / day * day;
            Object selector = field(picker, "dateSelector");
            selector.getClass().getMethod("select", long.class).invoke(selector, today - 2 * day);
            selector.getClass().getMethod("select", long.class).invoke(selector, today);
            picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            // The calendar hands over the picked days as UTC midnights.
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault());
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            assertTrue(waitFor(() -> utc.format(today - 2 * day).contentEquals(((TextView) screen.requireView().findViewById(R.id.tvDate)).getText())));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test // the 5G dashboard link shows the 5G usage
    public void fiveGDashboardShowsTheUsage() throws Exception {
        IntlDashBoardActivity a = dashboard("5g-dashboard");
        String data = dataLeft();
        assertTrue(waitFor(() -> shows(a, "Your 5G usage", "5G data left", data)));
    }

    /** Home's banner list scrolled until a banner shows text. */
    private static boolean homeShows(IntlDashBoardActivity a, String text) {
        waitFor(() -> shows(a, "Data left"));
        RecyclerView list = a.getSupportFragmentManager().findFragmentByTag("IntlDashboardFragment").requireView().findViewById(R.id.rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            if (waitFor(() -> shows(a, text))) return true;
        }
        return false;
    }

    @Test // a section card whose item list is empty leaves Home drawn, the section's title shown
    public void emptySectionShowsOnHome() throws Exception {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
        f.setAccessible(true);
        ((JsonObject) f.get(TestApplication.backend)).getAsJsonObject("pages").getAsJsonObject("dashboard").getAsJsonArray("sections").add(com.google.gson.JsonParser.parseString(
                "{\"type\": \"vertical-list\", \"components\": [{\"type\": \"tile-section\", \"data\": {\"sectionHeader\": {\"title\": \"Your extras\"}, \"items\": []}}]}"));
        assertTrue(homeShows(dashboard(), "Your extras"));
    }

    /** The bonus of the seeded subscriber with the given id, as the stand-in holds it now. */
    private static JsonObject bonus(String id) throws Exception {
        for (com.google.gson.JsonElement b : me().getAsJsonArray("bonus"))
            if (id.equals(b.getAsJsonObject().get("id").getAsString())) return b.getAsJsonObject();
        throw new AssertionError("no bonus " + id);
    }

    @Test // the birthday banner on Home opens the birthday bonus popup, whose button activates the bonus and closes it
    public void birthdayBannerOpensTheBonusPopup() throws Exception {
        IntlDashBoardActivity a = dashboard();
        assertTrue(homeShows(a, "Open my gift"));
        tap(a, "Open my gift");
        String greeting = "Happy birthday, " + me().get("nickname").getAsString() + "!";
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog popup = ShadowDialog.getLatestDialog();
        // Its title and subtitle (the bonus's name, which its activation names).
        assertTrue(waitFor(() -> find(popup.getWindow().getDecorView(), greeting) != null && find(popup.getWindow().getDecorView(), "Birthday bonus") != null));
        long left = me().getAsJsonObject("balances").getAsJsonObject("data").get("left_mb").getAsLong();
        tap(a, a.getString(R.string.sphere_passport_activation_roam_activate));
        assertTrue(waitFor(() -> !popup.isShowing()));
        assertTrue("active".equals(bonus("bonus-bday").get("status").getAsString()));
        assertTrue(me().getAsJsonObject("balances").getAsJsonObject("data").get("left_mb").getAsLong() == left + 2048);
    }

    @Test // the promotion banner link (#8000) shows its own promotion, and its share button hands its picture to Instagram
    public void promotionBannerSharesToInstagram() throws Exception {
        IntlDashBoardActivity a = dashboard("promotion-banner");
        assertTrue(waitFor(() -> shows(a, "Asia roaming pass 30% off", "Roam Asia for NT$139", "Take the Asia roaming pass for 30% less this month.")));
        androidx.fragment.app.DialogFragment promotion = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PromotionalBannerDialogFrag");
        TextView share = promotion.requireDialog().findViewById(R.id.btnShare);
        assertTrue("Share on Instagram".contentEquals(share.getText()));
        share.performClick();
        try {
            assertTrue(waitFor(() -> {
                for (android.content.Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
                    if ("com.instagram.android".equals(i.getPackage()) && i.getParcelableExtra(android.content.Intent.EXTRA_STREAM) != null) return true;
                return false;
            }));
        } finally {
            // FileProvider keeps the shared folder it resolved (this test's own data folder) in a static cache that
            // outlives the test; the next test that shares a file has another folder.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        }
    }

    @Test // a full-screen banner from Home opens, and a tap on it follows its action (here the promotion, #8000)
    public void fullScreenBannerOpensAndFollowsItsAction() throws Exception {
        IntlDashBoardActivity a = dashboard();
        assertTrue(homeShows(a, "See the poster"));
        tap(a, "See the poster");
        assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("ActionFullScreenDialogFragment") != null
                && ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ActionFullScreenDialogFragment")).getDialog() != null));
        android.app.Dialog banner = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ActionFullScreenDialogFragment")).requireDialog();
        ((ViewGroup) banner.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(waitFor(() -> !banner.isShowing() && shows(a, "Asia roaming pass 30% off", "Share on Instagram")));
    }

    @Test // the notification inbox lists the account's notifications with their texts, and a tap follows the link
    public void notificationInboxListsAndFollowsTheAccountsNotifications() throws Exception {
        IntlDashBoardActivity a = dashboard("notifications");
        assertTrue(waitFor(() -> shows(a, "Your January bill is ready", "NT$599 is due on 2025-02-15.")));
        tap(a, "Your January bill is ready");
        assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("IntlBillFragment") != null));
    }

    @Test // reinstating a suspended line (#21000, as the account-status card opens it) asks the stand-in for the plan back
    public void reinstatingASuspendedLineRequestsThePlanBack() throws Exception {
        IntlDashBoardActivity a = dashboard();
        // The plan to reinstate is the one the dashboard's account load stores.
        app.insurance.data.UserPreferences prefs = koin(app.insurance.data.UserPreferences.class);
        assertTrue(waitFor(() -> prefs.getPlanNameType() != null));
        a.createFragment(21000, false, null);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("RTFragment") != null);
        a.getSupportFragmentManager().findFragmentByTag("RTFragment").requireView().findViewById(R.id.btnReinstate).performClick();
        assertTrue(waitFor(() -> shows(a, a.getString(R.string.title_confirm_reinstate))));
        tap(a, a.getString(R.string.ncl_reward_confirm));
        assertTrue(waitFor(() -> shows(a, "Plan change requested")));
    }

    @Test // a refused request (4xx: no plan change left to cancel) is shown as an error
    public void terminatingWithNothingPendingShowsAnError() throws Exception {
        signIn();
        PaymentViewModel vm = koin(PaymentViewModel.class);
        vm.dispatch(PaymentViewModel.Action.TerminateConfirmed.INSTANCE);
        waitFor(() -> vm.getState().getValue() != null);
        vm.getData().setValue(null);
        vm.dispatch(PaymentViewModel.Action.TerminateConfirmed.INSTANCE);
        assertTrue(waitFor(() -> vm.getState().getValue() instanceof PaymentViewModel.ViewState.Error));
    }
}
