package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.session.UserSession;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.SimActivationActivity;
import com.alsabex.selfcare.ui.activity.SimcardStatusActivity;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;
import com.alsabex.selfcare.v2.main.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of access and onboarding and of feedback, run as a user reaches them. */
public class AccessJobsTest extends AppTest {

    /** Starts the activity that intent names (an alias resolves to its target), as Android does. */
    private static Activity launch(Intent intent) throws Exception {
        android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = r.activityInfo.targetActivity != null ? r.activityInfo.targetActivity : r.activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** The next activity a started, once it starts one. */
    private static Activity next(Activity a) throws Exception {
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        return launch(shadowOf(a).getNextStartedActivity());
    }

    /** The app from the launcher, signed out: the intro it opens. */
    private static Activity intro() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return next(launch(main));
    }

    /** Like await, with the main looper's clock moving on, so that delayed posts and timers run too. */
    private static boolean waitFor(java.util.function.BooleanSupplier check) {
        // up to three of await's 10 s: a machine busy with other builds serves the screens slower
        for (int i = 0; i < 3; i++)
            if (await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return check.getAsBoolean(); })) return true;
        return false;
    }

    /** The windows on screen, the topmost first: each showing dialog's, then the activity's. */
    private static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) roots.add(dialogs.get(i).getWindow().getDecorView());
        roots.add(a.getWindow().getDecorView());
        return roots;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View r = find(((ViewGroup) v).getChildAt(i), text); if (r != null) return r; }
        return null;
    }

    /** Whether the screen shows every one of texts. */
    private static boolean shows(Activity a, String... texts) {
        for (String t : texts) if (windows(a).stream().noneMatch(w -> find(w, t) != null)) return false;
        return true;
    }

    /** Every text on screen, for a failure's message. */
    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View w : windows(a)) collect(w, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits until the screen shows every one of texts; else fails naming what it shows. */
    private static void assertShows(Activity a, String... texts) {
        assertTrue("the screen shows " + texts(a), waitFor(() -> shows(a, texts)));
    }

    /** Scrolls each list on screen on by a row, so rows below the first screenful come into view. */
    private static void scroll(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) v.scrollBy(0, v.getHeight() / 2);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** Taps what shows text, in the topmost window that shows it (scrolling the lists to it). */
    private static void tap(Activity a, String text) {
        assertTrue("nothing on screen shows " + text + "; it shows " + texts(a), waitFor(() -> { if (!shows(a, text)) windows(a).forEach(AccessJobsTest::scroll); return shows(a, text); }));
        for (View w : windows(a)) {
            View v = find(w, text);
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) { v.performClick(); shadowOf(Looper.getMainLooper()).idle(); return; }
        }
    }

    private static EditText firstEmpty(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { EditText r = firstEmpty(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }

    /** Types text into the first empty field on screen. */
    private static void type(Activity a, String text) {
        assertTrue(waitFor(() -> firstEmpty(a.getWindow().getDecorView()) != null));
        firstEmpty(a.getWindow().getDecorView()).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last code the backend stand-in sent, and the line it logged for it. */
    private static String lastOtp() {
        List<String> log = TestApplication.backend.log();
        return log.get(log.size() - 1).replaceAll("^OTP (\\d{6}) .*", "$1");
    }

    /** From the intro's Log in to the code screen: the number (or, after the footer, the e-mail), Continue, Send. */
    private static Activity askCode(String id, boolean email) throws Exception {
        return askCode(intro(), id, email);
    }

    private static Activity askCode(Activity intro, String id, boolean email) throws Exception {
        tap(intro, "Log in");
        Activity login = next(intro);
        assertShows(login, "Welcome! Log in with your phone number."); // Taiwan's log-in starts on the phone screen
        if (email) tap(login, "Log in with your email instead");
        type(login, id);
        tap(login, "Continue");
        int sent = TestApplication.backend.log().size();
        tap(login, "Send");
        assertTrue(waitFor(() -> TestApplication.backend.log().size() > sent));
        return login;
    }

    /** Types the code the stand-in sent and follows the log-in to the dashboard it opens. */
    private static Activity enterCode(Activity login) throws Exception {
        // The plan type an earlier dashboard stored, as AppTest.signIn keeps it: the home pager counts its pages by it,
        // and its first store (on the bus thread) while the pager lays out would change the count mid-layout.
        koin(app.insurance.data.CredentialsPreferences.class).setUserType("plan-599");
        ((EditText) login.findViewById(R.id.etOtp)).setText(lastOtp());
        assertTrue(waitFor(login::isFinishing));
        return next(login);
    }

    @Test // the intro's pages, Log in and Buy a mobile plan under them; the last page's Get started opens the registration
    public void introOffersLogInAndBuyingAPlan() throws Exception {
        Activity intro = intro();
        assertTrue(shows(intro, "Manage your plan", "Get bonus data", "Buy a mobile plan", "Log in"));
        androidx.viewpager.widget.ViewPager pages = intro.findViewById(R.id.horizontal_viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1); // swiped through to the last page
        tap(intro, "Get started");
        assertEquals("com.alsabex.selfcare.RegistrationScreen", shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void logInWithPhoneAndSmsOtp() throws Exception {
        Activity login = askCode("0912345678", false);
        assertTrue(TestApplication.backend.log().get(TestApplication.backend.log().size() - 1).contains("912345678"));
        Activity dashboard = enterCode(login);
        assertEquals("u1001", koin(UserSession.class).getUserId());
        assertShows(dashboard, "Unlimited 599");
    }

    @Test // an unregistered number gets a new account of its own (from a freshly started stand-in, whose id counter the seed's ids share)
    public void newNumberLogsInToANewAccount() throws Exception {
        backendField("seq").setLong(TestApplication.backend, 1000);
        Activity dashboard = enterCode(askCode("0987654321", false));
        String id = koin(UserSession.class).getUserId();
        assertEquals("0987654321", subscriber(id).get("phone_number").getAsString());
        assertTrue(id, !id.equals("u1001") && !id.equals("u1002"));
        assertShows(dashboard, "Home");
        assertTrue(!shows(dashboard, "Value 399") && !shows(dashboard, "Unlimited 599")); // neither seeded subscriber's plan
        assertEquals("0923456789", subscriber("u1002").get("phone_number").getAsString());
    }

    @Test // a wrong code is shown and stores no session; Resend sends a new code, which the app takes and logs in with
    public void wrongCodeIsShownAndResendLogsIn() throws Exception {
        Activity login = askCode("0912345678", false);
        ((EditText) login.findViewById(R.id.etOtp)).setText(lastOtp().equals("000000") ? "111111" : "000000");
        assertShows(login, "The code you entered is incorrect.");
        assertEquals("", koin(UserSession.class).getUserId());
        tap(login, "Close");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120)); // the resend timer runs out
        int sent = TestApplication.backend.log().size();
        tap(login, "Resend");
        assertTrue(waitFor(() -> TestApplication.backend.log().size() > sent));
        assertTrue(waitFor(login::isFinishing));
        assertEquals("u1001", koin(UserSession.class).getUserId());
    }

    @Test
    public void logInWithEmailOtp() throws Exception {
        Activity login = askCode("chen.wei@example.com", true);
        assertTrue(TestApplication.backend.log().get(TestApplication.backend.log().size() - 1).contains("sent to chen.wei@example.com"));
        Activity dashboard = enterCode(login);
        assertEquals("u1002", koin(UserSession.class).getUserId());
        assertShows(dashboard, "Value 399");
    }

    @Test // an e-mail no account has is verified by its code, then the log-in offers registration
    public void unknownEmailLeadsToRegistration() throws Exception {
        Activity login = askCode("new.user@example.com", true);
        assertTrue(TestApplication.backend.log().get(TestApplication.backend.log().size() - 1).contains("sent to new.user@example.com"));
        ((EditText) login.findViewById(R.id.etOtp)).setText(lastOtp());
        assertShows(login, login.getString(R.string.signup_welcome));
        assertEquals("", koin(UserSession.class).getUserId());
    }

    @Test // the sign-up pages are the web service's; the app takes the token their last page hands over
    public void buyAPlanSignsUpOnTheWeb() throws Exception {
        Activity intro = intro();
        tap(intro, "Buy a mobile plan");
        FragmentActivity signUp = (FragmentActivity) next(intro);
        Fragment host = signUp.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("WebSignUpFragment") != null));
        WebView web = ((WebSignUpFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentByTag("WebSignUpFragment")).getWvContent();
        assertEquals(TestApplication.backend.baseUrl(), shadowOf(web).getLastLoadedUrl());
        String token = signUpToken();
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, TestApplication.backend.baseUrl() + "dashboard?auth_token=" + token, false);
        assertTrue(waitFor(signUp::isFinishing));
        assertEquals("u1001", koin(UserSession.class).getUserId());
    }

    /** The token the sign-up service hands over for the new subscriber (the stand-in's OTP log-in of 0912345678). */
    private static String signUpToken() throws Exception {
        String auth = post("otp", "{\"phone_number\":\"0912345678\",\"request_type\":\"LOGIN_OTP\"}").get("auth_id").getAsString();
        return post("users/auth", "{\"auth_id\":\"" + auth + "\",\"otp_code\":\"" + lastOtp() + "\"}").get("auth_token").getAsString();
    }

    private static com.google.gson.JsonObject post(String path, String body) throws Exception {
        java.net.http.HttpResponse<String> r = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path)).header("Content-Type", "application/json")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(r.body()).getAsJsonObject();
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    /** The signed-in dashboard, handed one of the app's own links (or none). */
    private static MainActivity dashboard(String link) throws Exception {
        signIn();
        MainActivity a = (MainActivity) launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard"));
        if (link != null) a.handleDeeplinkUrl("selfcare.app.link/" + link);
        return a;
    }

    @Test // ordering the Sphere card with an unverified e-mail verifies it first (the code it e-mails), then orders
    public void orderingTheCardVerifiesTheEmailFirst() throws Exception {
        subscriber("u1001").addProperty("email_verified", false);
        MainActivity a = dashboard("secondary-sim-home");
        tap(a, "Order card");
        int sent = TestApplication.backend.log().size();
        tap(a, "mei.lin@example.com");
        assertTrue(waitFor(() -> TestApplication.backend.log().size() > sent));
        assertTrue(TestApplication.backend.log().get(TestApplication.backend.log().size() - 1).contains("sent to mei.lin@example.com"));
        type(a, lastOtp());
        assertTrue(waitFor(() -> subscriber("u1001").get("email_verified").getAsBoolean()));
        assertShows(a, "Pick a time slot");
    }

    @Test // Skip shows on every start, also when the log-in screen is the first to read the remote defaults
    public void skipLogInToUseTheAppAsAGuest() throws Exception {
        // Firebase as a fresh install has it: its app and remote-config caches are static and would hand this test the
        // values an earlier test's app wrote
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        com.google.firebase.remoteconfig.internal.ConfigCacheClient.clearInstancesForTest();
        com.google.firebase.remoteconfig.internal.ConfigStorageClient.clearInstancesForTest();
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Activity intro = intro();
        tap(intro, "Log in");
        Activity login = next(intro);
        tap(login, "Skip");
        assertShows(login, "Look around as a guest");
        tap(login, "Continue as guest");
        assertTrue(waitFor(login::isFinishing));
        Intent dashboard = shadowOf(login).getNextStartedActivity();
        assertEquals("com.alsabex.selfcare.NonTelcoDashboard", dashboard.getComponent().getClassName());
        assertTrue(koin(UserSession.class).getUserId().startsWith("guest-"));
    }

    @Test
    public void activateSimChecksTheCardThenOpensActivation() throws Exception {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperatorName("Telco TW");
        Activity intro = intro();
        tap(intro, "Log in");
        Activity login = next(intro);
        tap(login, "Activate your SIM");
        Activity flow = next(login);
        Intent check = shadowOf(flow).getNextStartedActivity();
        assertEquals(SimcardStatusActivity.class.getName(), check.getComponent().getClassName());
        Activity sim = launch(check);
        assertTrue(shows(sim, "Telco TW"));
        ((ViewGroup) ((ViewGroup) sim.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick(); // OK
        shadowOf(flow).receiveResult(check, shadowOf(sim).getResultCode(), null);
        Intent web = shadowOf(flow).getNextStartedActivity();
        assertEquals(SimActivationActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(flow.getString(R.string.circles_activate_sim_url), web.getStringExtra("url"));
    }

    @Test // Profile, Log out: signed out at the intro, the old session refused; a second log-in works
    public void logOutEndsTheSessionAndReturnsToTheIntro() throws Exception {
        MainActivity a = dashboard("profile");
        String token = koin(UserSession.class).getMsisdn();
        tap(a, "Log out");
        Activity intro = next(a);
        assertShows(intro, "Log in");
        assertEquals("", koin(UserSession.class).getUserId());
        // the stand-in no longer takes the old token
        java.net.http.HttpResponse<String> r = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + "account/dashboard/get"))
                        .header("Authorization", "Bearer " + token).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        assertEquals(401, r.statusCode());
        Activity home = enterCode(askCode(intro, "0912345678", false));
        assertShows(home, "Unlimited 599");
    }

    @Test // the session ended at the stand-in (its tokens dropped): the bills link finds it refused and returns to the intro
    public void droppedSessionReturnsToTheIntro() throws Exception {
        MainActivity a = dashboard(null);
        assertShows(a, "Unlimited 599");
        ((java.util.Map<?, ?>) backendField("tokens").get(TestApplication.backend)).clear();
        List<Throwable> crashes = new ArrayList<>(); // what would end the app: an error that reaches the main thread's handler
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            a.handleDeeplinkUrl("selfcare.app.link/bills");
            Activity intro = next(a);
            assertShows(intro, "Log in");
            assertEquals("", koin(UserSession.class).getUserId());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
    }

    private static java.lang.reflect.Field backendField(String name) throws Exception {
        java.lang.reflect.Field f = backend.BackendServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test // Profile, App tutorial: the guide's slides; Skip shows where to find it again
    public void appTutorialShowsTheGuideSlides() throws Exception {
        MainActivity a = dashboard("profile");
        tap(a, "App tutorial");
        assertShows(a, "Your plan at a glance");
        tap(a, "Next");
        assertShows(a, "Top up in a tap");
        tap(a, "Skip");
        assertShows(a, "See it again any time");
        tap(a, "Got it");
        assertTrue(waitFor(() -> !shows(a, "See it again any time")));
    }

    @Test // the home page names a survey for the subscriber; the survey's start pop-up offers it, Not now leaves it
    public void npsSurveyIsOfferedOnHome() throws Exception {
        Activity dashboard = enterCode(askCode("chen.wei@example.com", true));
        assertShows(dashboard, "Got a minute?", "Tell us how we are doing in a quick survey.");
        tap(dashboard, "Not now");
        assertTrue(waitFor(() -> !shows(dashboard, "Got a minute?")));
        assertTrue(waitFor(() -> subscriber("u1002").has("survey_responses")));
    }

    @Test // a guest (Skip at the log-in) opening the app again has the guest's tabs; Help opens the feedback requests
    public void guestHelpOpensFeedback() throws Exception {
        Activity intro = intro();
        tap(intro, "Log in");
        Activity login = next(intro);
        tap(login, "Skip");
        tap(login, "Continue as guest");
        assertTrue(waitFor(login::isFinishing));
        // as enterCode: a stored plan type keeps the home pager's count while the first answer stores the guest's
        koin(app.insurance.data.CredentialsPreferences.class).setUserType("plan-599");
        next(login);
        // the guest's first dashboard answer stores the plan type that marks a guest, which the tabs and Help read
        app.insurance.data.CredentialsPreferences prefs = koin(app.insurance.data.CredentialsPreferences.class);
        assertTrue(waitFor(prefs::isGuest));
        closeScreens();
        Activity home = next(launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(intro.getPackageName())));
        assertShows(home, "Hello, stranger", "Bonus", "Shop");
        tap(home, "Shop");
        tap(home, "Help");
        Activity feedback = next(home);
        assertEquals(zendesk.support.requestlist.RequestListActivity.class, feedback.getClass());
        type(feedback, "More hotspots downtown, please");
        EditText field = firstFilled(feedback.getWindow().getDecorView());
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        assertEquals("", field.getText().toString()); // sent: the request list shows it
        assertShows(feedback, "More hotspots downtown, please");
    }

    private static EditText firstFilled(View v) {
        if (v instanceof EditText && ((EditText) v).getText().length() > 0) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { EditText r = firstFilled(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }

    /** The subscriber as the backend stand-in holds it now. */
    private static com.google.gson.JsonObject subscriber(String userId) {
        try {
            java.lang.reflect.Field f = backend.BackendServer.class.getDeclaredField("state");
            f.setAccessible(true);
            for (com.google.gson.JsonElement e : ((com.google.gson.JsonObject) f.get(TestApplication.backend)).getAsJsonArray("subscribers"))
                if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) return e.getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no subscriber " + userId);
    }

    @Test // leaving the bills screen asks for a rating; five stars offer the store
    public void ratingTheAppOpensTheStore() throws Exception {
        MainActivity a = dashboard("bills");
        assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("IntlBillFragment") != null));
        a.onBackPressed();
        assertShows(a, "How do you like the app?");
        com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog d = (com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog)
                a.getSupportFragmentManager().findFragmentByTag("IntlBillFragment").getChildFragmentManager().findFragmentByTag("DelightRatingDialog");
        assertNotNull(d);
        d.ratingBar.setRating(5f);
        assertShows(a, "Rate us in the store");
        d.rateOnMarketBtn.performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }
}
