package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.tw.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of help and support, network, referrals, bonuses and loyalty, as a user reaches them. */
public class SupportJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
        // As the app's log-in marks the subscriber (the user's flags, such as the rewards page's, read it).
        koin(app.insurance.data.CredentialsPreferences.class).setTelcoUser(true);
    }

    /** The dashboard the log-in opens (the manifest's TelcoDashboard), handed the app's link selfcare.app.link/[action]. */
    private static FragmentActivity open(String action) throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard");
        android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class), intent).setup().get();
        ((app.callbacks4.UiCallback) a).handleDeeplinkUrl("selfcare.app.link/" + action);
        return a;
    }

    /** The visible view of the activity (or of its open dialog) showing [text], scrolling its lists to it; null after 10 s. */
    private static View view(Activity a, String text) {
        View[] found = {null};
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
            if ((found[0] = find(root, text)) == null && (found[0] = find(a.getWindow().getDecorView(), text)) == null) scroll(a.getWindow().getDecorView());
            return found[0] != null;
        });
        return found[0];
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    private static void scroll(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) v.scrollBy(0, 300);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** Whether the screen shows [text] within 10 s. */
    private static boolean shows(Activity a, String text) {
        return view(a, text) != null;
    }

    /** Taps the view showing [text] (its clickable parent, as a touch would reach it). */
    private static void tap(Activity a, String text) {
        View v = view(a, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run, its clock moving on (links and screens open after short delays), until [check] holds or 10 s pass. */
    private static boolean settle(java.util.function.BooleanSupplier check) {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return check.getAsBoolean();
        });
    }

    /** The screen the dashboard added under [tag], once its view is there. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F screen(FragmentActivity a, String tag) {
        settle(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (F) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** What the backend stand-in answers the signed-in subscriber for GET [path]. */
    private static JsonElement backend(String path) throws Exception {
        String token = koin(app.insurance.data.CredentialsPreferences.class).getSessionKey();
        String body = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path))
                        .header("Authorization", "Bearer " + token).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body);
    }

    // K. Help and support

    /** The help tab's link shows the stand-in's top questions, topics and support rows. */
    @Test
    public void helpHomeShowsTopicsAndSupportRows() throws Exception {
        FragmentActivity a = open("help");
        assertTrue(shows(a, "Top questions"));
        assertTrue(shows(a, "Paying your bill"));
        assertTrue(shows(a, "Speed test"));
    }

    /** A top question opens its help-centre article. */
    @Test
    public void topQuestionOpensArticle() throws Exception {
        FragmentActivity a = open("help");
        tap(a, "Using your number abroad");
        assertTrue(settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Using your number abroad".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
    }

    /** The help search finds articles for the user's plan type. */
    @Test
    public void helpSearchFindsArticle() throws Exception {
        FragmentActivity a = open("help");
        assertTrue(shows(a, "Top questions"));
        a.findViewById(R.id.search_field).performClick();
        Fragment f = screen(a, "SupportSearchFragment");
        ((EditText) f.requireView().findViewById(R.id.support_search_bar)).setText("turn on roaming");
        assertTrue(shows(a, "Using your number abroad"));
    }

    /** The e-mail form's Send files the message as a support request. */
    @Test
    public void emailFormSendsRequest() throws Exception {
        FragmentActivity a = open("send-email-form");
        Fragment f = screen(a, "SendEmailTicketFragment");
        ((EditText) f.requireView().findViewById(R.id.etTicketMessage)).setText("Why was I charged twice?");
        f.requireView().findViewById(R.id.btnTicketSend).performClick();
        assertTrue(settle(() -> "Your request was sent".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend("zendeskTickets").toString().contains("Support request from the app"));
    }

    /** My requests lists the tickets; a ticket shows its conversation. */
    @Test
    public void ticketConversationShown() throws Exception {
        FragmentActivity a = open("help");
        tap(a, "My requests");
        tap(a, "Roaming question");
        assertTrue(shows(a, "Does roaming work in Japan?"));
        assertTrue(shows(a, "Yes, turn on the Asia roaming pass."));
    }

    /** My requests of a subscriber with no tickets says so (the app's empty-list case and the help screen's message dialog). */
    @Test
    public void noTicketsSaysSo() throws Exception {
        signInAs("0923456789");
        FragmentActivity a = open("help");
        tap(a, "My requests");
        assertTrue(shows(a, "No support tickets"));
    }

    /** Signs [number] in as the app's log-in does (its OTP, then the session's tokens). */
    private static void signInAs(String number) throws Exception {
        java.net.http.HttpClient http = java.net.http.HttpClient.newHttpClient();
        java.util.function.BiFunction<String, String, com.google.gson.JsonObject> post = (path, body) -> {
            try {
                JsonElement r = JsonParser.parseString(http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path))
                        .header("Content-Type", "application/json").POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                        java.net.http.HttpResponse.BodyHandlers.ofString()).body());
                return r.getAsJsonObject().has("data") ? r.getAsJsonObject().getAsJsonObject("data") : r.getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        String auth = post.apply("otp", "{\"phone_number\":\"" + number + "\",\"request_type\":\"LOGIN_OTP\"}").get("auth_id").getAsString();
        java.util.List<String> log = TestApplication.backend.log();
        String otp = log.get(log.size() - 1).replaceAll("^OTP (\\d{6}) .*", "$1");
        com.google.gson.JsonObject token = post.apply("users/auth", "{\"auth_id\":\"" + auth + "\",\"otp_code\":\"" + otp + "\"}");
        koin(app.insurance.data.CredentialsPreferences.class).setLanguage(token.get("auth_token").getAsString());
        koin(app.insurance.data.CredentialsPreferences.class).setRefreshToken(token.get("refresh_token").getAsString());
    }

    /** The live-chat link opens the chat. */
    @Test
    public void liveChatOpens() throws Exception {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity a = open("help/livechat");
        Intent[] started = {null};
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(zendesk.messaging.MessagingActivity.class.getName())) started[0] = i;
            return started[0] != null;
        }));
    }

    /** Contact us, with no chat to resume, runs its action: the live chat opens. */
    @Test
    public void contactUsOpensChat() throws Exception {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity a = open("help");
        tap(a, "Contact us");
        assertTrue(settle(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(zendesk.messaging.MessagingActivity.class.getName());
        }));
    }

    /** Call me back, confirmed, files a call-back request. */
    @Test
    public void callBackRequested() throws Exception {
        FragmentActivity a = open("help");
        tap(a, "Call me back");
        assertTrue(settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> "Callback requested".equals(ShadowToast.getTextOfLatestToast())));
        com.google.gson.JsonArray tickets = backend("zendeskTickets").getAsJsonObject().getAsJsonArray("tickets");
        String id = tickets.get(tickets.size() - 1).getAsJsonObject().get("id").getAsString();
        assertTrue(backend("zendeskTickets/ticketDetails?ticketId=" + id).toString().contains("callback"));
    }

    // L. Network

    /** The network check from the help tab ends on the line's data balance, titled by the line's plan (the signed-in line is on the base plan). */
    @Test
    public void networkDiagnosisShowsDataBalance() throws Exception {
        String balance = backend("network-diagnosis/data-balance").toString().replaceAll(".*\"balance\":\"([^\"]+)\".*", "$1");
        assertEquals("base", backend("network-diagnosis/subscription").getAsJsonObject().get("plan").getAsString());
        FragmentActivity a = open("help");
        tap(a, "Check my network");
        assertTrue(shows(a, "You have " + balance + " of data left."));
        assertTrue(shows(a, "Base plan data"));
    }

    /** The speed-test row opens the speed test (the test itself needs the hidden test host). */
    @Test
    public void speedTestOpens() throws Exception {
        FragmentActivity a = open("help");
        tap(a, "Speed test");
        assertNotNull(screen(a, "SpeedTestFragment"));
    }

    // M. Referrals, bonuses and loyalty

    /** Share my code opens the share sheet; Other shares the code. */
    @Test
    public void referralCodeShared() throws Exception {
        FragmentActivity a = open("referral");
        assertTrue(shows(a, "MEI100"));
        tap(a, "Share my code");
        View sheet = a.findViewById(R.id.refer_bottom_sheet_root);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        // Each share target is its icon, beside its label.
        ((ViewGroup) view(a, "Other").getParent()).findViewById(R.id.contact_bottom_social_item_image).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("MEI100"));
    }

    /** The phone's contacts, as the contacts provider answers the app's phone query. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {1, "Ann", "0911 000 111", 1});
            c.addRow(new Object[] {2, "Ben", "0922-000-222", 1});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Invite contacts lists the phone's contacts; sending to the picked ones broadcasts the SMS. */
    @Test
    public void contactsInvitedBySms() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        FragmentActivity a = open("referral");
        tap(a, "Invite contacts");
        tap(a, "Ann");
        tap(a, "Ben");
        // Send is the action of the screen's app bar.
        androidx.appcompat.widget.Toolbar bar = screen(a, "ContactBroadcastFragment").requireView().findViewById(R.id.toolbar);
        bar.getMenu().findItem(R.id.refer_text).getActionView().performClick();
        assertTrue(shows(a, "Invites sent to 2 contacts"));
    }

    /** The friends-referred row opens my referrals with the friends who joined. */
    @Test
    public void myReferralsListed() throws Exception {
        FragmentActivity a = open("referral");
        tap(a, "Friends referred");
        assertTrue(shows(a, "Friends you referred"));
    }

    /** The leaderboard row opens the leaderboard with the stand-in's referrers. */
    @Test
    public void leaderboardListsReferrers() throws Exception {
        String leader = backend("raas/pages/leaderboard_n_ranking").toString().replaceAll(".*\"leaders\":\\[\\{\"name\":\"([^\"]+)\".*", "$1");
        FragmentActivity a = open("referral");
        tap(a, "Leaderboard");
        assertTrue(shows(a, leader));
    }

    /** The code's edit pencil opens the code editor; Done refuses an unknown code with the backend's message, then applies a friend's code. */
    @Test
    public void friendsReferralCodeApplied() throws Exception {
        FragmentActivity a = open("referral");
        assertTrue(shows(a, "MEI100"));
        a.findViewById(R.id.enable_referral_edit).performClick();
        Fragment f = screen(a, "ReferralCodeEditFragment");
        EditText code = f.requireView().findViewById(R.id.referral_code_input_text);
        code.setText("ZZZ999");
        tap(a, "Done");
        assertNotNull(dialogShowing("This referral code is not valid."));
        ShadowDialog.getLatestDialog().dismiss();
        code.setText("wei200");
        // Done takes a new tap once it is enabled again (it pauses after each tap).
        assertTrue(settle(() -> view(a, "Done").isEnabled()));
        tap(a, "Done");
        assertTrue(settle(() -> {
            try {
                return backend("raas/pages/referral_n_ranking").toString().contains("\"is_editable\":false");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The bonus link opens the Bonus tab with the daily poll, its choices and how many polls are answered; a vote
     *  shows each choice's share and the poll answered, and a second vote says why it is not taken. */
    @Test
    public void dailyPollVoted() throws Exception {
        FragmentActivity a = open("bonus");
        assertTrue(shows(a, "Bubble tea or coffee?"));
        assertTrue(shows(a, "0 of 1"));
        tap(a, "Coffee");
        // The stand-in's seed holds 3 votes for bubble tea and 1 for coffee.
        assertTrue(shows(a, "60%"));
        assertTrue(shows(a, "40%"));
        assertTrue(shows(a, "1 of 1"));
        // A while later (a double tap counts once), the same choice again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(a, "Coffee");
        assertTrue(settle(() -> "You have already voted in this poll.".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The rewards link's page. A quest badge the page marks "pulse" beats without end (HeartBeatImageView), which would keep the looper busy for ever: frames come only as the clock moves on, in bounded steps. */
    private static FragmentActivity rewards() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return open("rewards-beta");
    }

    /** The open dialog's window, once a dialog shows [text]; null after 10 s. */
    private static View dialogShowing(String text) {
        View[] found = {null};
        settle(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (found[0] = find(d.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** The rewards link shows the member's tier and the quests with their progress; a quest's popup shows its title and closes with Got it; a finished quest's reward is claimed and its popup closes with its button. */
    @Test
    public void rewardsShowQuests() throws Exception {
        FragmentActivity a = rewards();
        assertTrue(shows(a, "Gold member"));
        assertTrue(shows(a, "1/3"));
        tap(a, "Refer 3 friends");
        assertNotNull(dialogShowing("Refer 3 friends"));
        dialogShowing("Got it").performClick();
        assertTrue(settle(() -> !ShadowDialog.getLatestDialog().isShowing()));
        tap(a, "300 points");
        assertNotNull(dialogShowing("Enjoy your 300 bonus points"));
        dialogShowing("Awesome").performClick();
        assertTrue(settle(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(shows(a, "1500 points"));
    }

    /** Tapping a finished spin quest's reward (its claim row) opens the wheel with the quest's prizes; Spin turns it once and claims the prize it stops on. */
    @Test
    public void spinQuestOpensWheel() throws Exception {
        FragmentActivity a = rewards();
        tap(a, "Spin & Win");
        Fragment wheel = screen(a, "RouletteFragment");
        assertEquals(2, wheel.requireArguments().getParcelableArrayList("x-benefit-list").size());
        find(wheel.requireView(), "Spin").performClick();
        assertTrue(shows(a, "You won 500 bonus points"));
        assertTrue(settle(() -> {
            try {
                return backend("quilt/page/app-loyalty-v2").toString().contains("1700 points");
            } catch (Exception e) {
                return false;
            }
        }));
        // The wheel has stopped and stays still (no animation runs on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, android.animation.AnimationHandler.getAnimationCount());
    }

    /** The event link shows the campaign page with its description, and its title as the screen's title. */
    @Test
    public void campaignEventsShown() throws Exception {
        FragmentActivity a = open("event");
        assertNotNull(screen(a, "CampaignEventsFragment"));
        assertTrue(shows(a, "Jazz night"));
        assertTrue(settle(() -> "Concert week".contentEquals(a.getTitle())));
    }
}
