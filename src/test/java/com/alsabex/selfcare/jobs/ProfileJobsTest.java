package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import backend.BackendServer;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;
import com.alsabex.selfcare.ui.fragment.ProfileEditFragment;
import com.alsabex.selfcare.ui.fragment.SecuritySettingsFragment;
import com.alsabex.selfcare.ui.fragment.AboutFragment;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.v2.ecosystem.orderhistory.DiscoverOrderHistoryFragment;
import com.alsabex.selfcare.v2.profile.orderhistory.OrderHistoryFragment;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment;
import com.alsabex.selfcare.v2.settings.view.RoamingUpdateFragment;
import app.callbacks5.SoftwareLicenseFragment;
import dialog.SphereDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs of "Profile and settings", run from the dashboard's links and the screens' own taps. */
public class ProfileJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** The seeded subscriber's record in the backend stand-in. */
    private static JsonObject me() {
        return subscriber("u1001");
    }

    /** A subscriber's record in the backend stand-in. */
    private static JsonObject subscriber(String userId) {
        JsonObject state;
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
            f.setAccessible(true);
            state = (JsonObject) f.get(TestApplication.backend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement s : state.getAsJsonArray("subscribers")) {
            if (s.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return s.getAsJsonObject();
            }
        }
        throw new AssertionError("no subscriber " + userId);
    }

    /**
     * Signs this subscriber in instead of the one {@link #logIn} signs in: its OTP log-in at the stand-in, the tokens
     * kept where the app's log-in keeps them (as AppTest.signIn does).
     */
    private static void signInAs(String phone, String planId) throws Exception {
        String auth = post("otp", "{\"phone_number\":\"" + phone + "\",\"request_type\":\"LOGIN_OTP\"}").get("auth_id").getAsString();
        java.util.List<String> log = TestApplication.backend.log();
        String otp = log.get(log.size() - 1).replaceAll("^OTP (\\d{6}) .*", "$1");
        JsonObject token = post("users/auth", "{\"auth_id\":\"" + auth + "\",\"otp_code\":\"" + otp + "\"}");
        app.insurance.data.CredentialsPreferences session = koin(app.insurance.data.CredentialsPreferences.class);
        session.setLanguage(token.get("auth_token").getAsString());
        session.setRefreshToken(token.get("refresh_token").getAsString());
        session.setUserType(planId);
    }

    private static JsonObject post(String path, String body) throws Exception {
        java.net.http.HttpResponse<String> r = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path))
                        .header("Content-Type", "application/json")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        JsonObject o = com.google.gson.JsonParser.parseString(r.body()).getAsJsonObject();
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    /** The text at a dotted path of a backend record, or null. */
    private static String str(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
        }
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Runs the app (its main looper, with its clock, and its background work) until check holds or 10 s pass. */
    private static boolean settle(BooleanSupplier check) {
        return await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return check.getAsBoolean();
        });
    }

    /** The dashboard that the log-in opens, handed the app's own link as the app hands it. */
    private static IntlDashBoardActivity open(String link) {
        IntlDashBoardActivity a = Robolectric.buildActivity(IntlDashBoardActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alsabex.selfcare.TelcoDashboard")).setup().get();
        a.handleDeeplinkUrl("selfcare.app.link/" + link);
        return a;
    }

    /** The screen of this class that the activity shows, once it is there. */
    private static <T extends Fragment> T screen(FragmentActivity a, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName() + " is shown", settle(() -> (found[0] = find(a.getSupportFragmentManager(), type)) != null
                && (((Fragment) found[0]).getView() != null || found[0] instanceof androidx.fragment.app.DialogFragment
                        && ((androidx.fragment.app.DialogFragment) found[0]).getDialog() != null)));
        return type.cast(found[0]);
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The visible view showing exactly this text, or null. */
    private static TextView text(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view showing this text (its toolbar's Done included) as a finger would, once it shows. */
    private static void tap(Fragment f, String text) {
        assertTrue("\"" + text + "\" is shown", settle(() -> text(f.requireView(), text) != null));
        View v = text(f.requireView(), text);
        // the tap lands on the row (or button) that holds the text
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The settings hub as its link opens it, once its page shows. */
    private static IntlSettingsFragment settings() {
        IntlSettingsFragment f = screen(open("settings"), IntlSettingsFragment.class);
        assertTrue(settle(() -> text(f.requireView(), "Security options") != null));
        return f;
    }

    @Test
    public void billingAddressIsSavedFromItsForm() {
        BillingAddressFragment f = screen(open("settings/updatebillingaddress"), BillingAddressFragment.class);
        assertTrue(settle(() -> f.binding.inputLayout.getVisibility() == View.VISIBLE));
        // the form shows the stand-in's address, the postal code filling city and district
        assertEquals(str(me(), "profile.billing_address.data.zip_code"), f.binding.postalInput.getText().toString());
        assertEquals(str(me(), "profile.billing_address.data.city"), f.binding.cityInput.getText().toString());
        assertEquals(str(me(), "profile.billing_address.data.district"), f.binding.districtInput.getText().toString());
        assertEquals(str(me(), "profile.billing_address.data.street_building_name"), f.binding.addressInput.getText().toString());
        f.binding.postalInput.setText("110");
        f.binding.postalInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT);
        f.binding.addressInput.setText("7 Market Street");
        tap(f, "Done");
        assertTrue(settle(() -> "7 Market Street".equals(str(me(), "profile.billing_address.data.street_building_name"))));
        assertEquals("110", str(me(), "profile.billing_address.data.zip_code"));
        assertEquals("Xinyi", str(me(), "profile.billing_address.data.district"));
    }

    @Test
    public void unknownDistrictIsRefused() {
        BillingAddressFragment f = screen(open("settings/updatebillingaddress"), BillingAddressFragment.class);
        assertTrue(settle(() -> f.binding.inputLayout.getVisibility() == View.VISIBLE));
        String saved = me().get("profile").getAsJsonObject().get("billing_address").toString();
        f.binding.districtInput.setText("Nowhere");
        f.binding.addressInput.setText("9 Other Road");
        tap(f, "Done");
        String refusal = f.getString(R.string.invalid_address);
        assertTrue(settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal) != null));
        assertEquals(saved, me().get("profile").getAsJsonObject().get("billing_address").toString());
    }

    @Test
    public void profileShowsTheSubscriber() throws Exception {
        // the second seeded subscriber, 0923456789
        signInAs("0923456789", "plan-399");
        JsonObject me = subscriber("u1002");
        IntlProfileFragment f = screen(open("profile"), IntlProfileFragment.class);
        assertTrue(settle(() -> text(f.requireView(), str(me, "profile.personal_details.data.email")) != null));
        assertNotNull(text(f.requireView(), str(me, "profile.personal_details.data.name")));
        assertNotNull(text(f.requireView(), str(me, "profile.personal_details.data.phone_number")));
        // the rows further down, as the list scrolls to them: billing address and payment
        java.util.List<String> rows = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = f.views.rvData;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(() -> true);
            texts(list, rows);
        }
        assertTrue(rows.toString(), rows.contains(str(me, "profile.billing_address.header")));
        assertTrue(rows.toString(), rows.toString().contains(str(me, "profile.billing_address.data.street_building_name")));
        assertTrue(rows.toString(), rows.contains("xxxx xxxx xxxx " + str(me, "profile.payment_details.data.last_four_digits")));
        assertTrue(rows.toString(), rows.contains(str(me, "profile.payment_details.data.display_name")));
    }

    /** Adds the texts that the visible views show. */
    private static void texts(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && !out.contains(((TextView) v).getText().toString())) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The edit screen as the profile's edit button opens it, once it shows this nickname. */
    private static ProfileEditFragment editProfile(String nickname) {
        IntlProfileFragment profile = screen(open("profile"), IntlProfileFragment.class);
        assertTrue(settle(() -> profile.requireView().findViewById(R.id.profile_edit) != null));
        profile.requireView().findViewById(R.id.profile_edit).performClick();
        ProfileEditFragment edit = screen(profile.requireActivity(), ProfileEditFragment.class);
        assertTrue(settle(() -> nickname.contentEquals(edit.views.nicknameInput.getText())));
        return edit;
    }

    @Test
    public void nicknameIsEditedFromTheProfile() {
        ProfileEditFragment edit = editProfile("Mei");
        edit.views.nicknameInput.setText("Meimei");
        tap(edit, "Done");
        assertTrue(settle(() -> "Meimei".equals(str(me(), "profile.personal_details.data.nickname"))));
        // and the edit screen shows it when the profile opens it again
        editProfile("Meimei");
    }

    @Test
    public void newPhotoIsSavedAndTheScreenCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ProfileEditFragment edit = editProfile("Mei");
        // the avatar offers the gallery, which hands back the picked photo
        edit.views.avatarLayout.performClick();
        assertTrue(settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertTrue(settle(() -> choices.getChildCount() > 0));
        assertEquals(edit.getString(R.string.gallery), ((TextView) choices.getChildAt(0)).getText().toString());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent pick = shadowOf(edit.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit.requireActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // the photo shows, and Done takes taps again after its pause
        assertTrue(settle(() -> edit.isAvatarChanged && edit.menuItem.isEnabled()));
        tap(edit, "Done");
        // the stand-in keeps the photo, and the edit screen closes
        assertTrue(settle(() -> str(me(), "profile.personal_details.data.app_picture") != null));
        assertTrue("the edit screen closes", settle(() -> !edit.isAdded()));
    }

    @Test
    public void emptyNicknameIsRefused() {
        ProfileEditFragment edit = editProfile("Mei");
        edit.views.nicknameInput.setText("");
        tap(edit, "Done");
        String refusal = edit.getString(R.string.nickname_dialog_error_title);
        assertTrue(settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal) != null));
        assertEquals("Mei", str(me(), "profile.personal_details.data.nickname"));
    }

    @Test
    public void directoryListingIsTurnedOnFromTheProfile() {
        IntlProfileFragment profile = screen(open("profile"), IntlProfileFragment.class);
        tap(profile, "Update");
        Intent listing = shadowOf(profile.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(WhitePagesListingDialog.class.getName(), listing.getComponent().getClassName());
        WhitePagesListingDialog d = Robolectric.buildActivity(WhitePagesListingDialog.class, listing).setup().get();
        d.findViewById(R.id.btn_done).performClick();
        assertTrue(settle(d::isFinishing));
        assertEquals("true", str(me(), "profile.personal_details.data.directory_listing_active"));
        shadowOf(profile.requireActivity()).receiveResult(listing, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        // the profile loads again and its switch shows the listing on
        assertTrue(settle(() -> ((android.widget.CompoundButton) profile.requireView().findViewById(R.id.directory_listing)).isChecked()));
    }

    @Test
    public void settingsHubOpensItsRows() {
        IntlSettingsFragment f = settings();
        assertNotNull(text(f.requireView(), "Communications"));
        // the roaming row says how roaming stands at the stand-in, and opens its choices
        assertNotNull(text(f.requireView(), str(me(), "roaming.roaming_status.selected")));
        tap(f, "Roaming");
        RoamingUpdateFragment roaming = screen(f.requireActivity(), RoamingUpdateFragment.class);
        assertTrue(settle(() -> text(roaming.requireView(), "On") != null && text(roaming.requireView(), "Off") != null));
    }

    @Test
    public void roamingCapIsChangedAfterItsConfirm() {
        IntlSettingsFragment hub = settings();
        tap(hub, "Roaming cap");
        RoamingUpdateFragment f = screen(hub.requireActivity(), RoamingUpdateFragment.class);
        tap(f, "NT$3,000");
        SphereDialogFragment confirm = screen(f.requireActivity(), SphereDialogFragment.class);
        ((androidx.appcompat.app.AlertDialog) confirm.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> "3000".equals(str(me(), "roaming.roaming_cap.selected"))));
    }

    @Test
    public void refusedRoamingCapShowsTheError() {
        IntlSettingsFragment hub = settings();
        tap(hub, "Roaming cap");
        RoamingUpdateFragment f = screen(hub.requireActivity(), RoamingUpdateFragment.class);
        assertTrue(settle(() -> text(f.requireView(), "NT$3,000") != null));
        // the stand-in no longer offers the amount shown, so it refuses it
        com.google.gson.JsonArray amounts = me().getAsJsonObject("roaming").getAsJsonObject("roaming_cap").getAsJsonArray("list");
        for (int i = amounts.size() - 1; i >= 0; i--) {
            if ("3000".equals(str(amounts.get(i).getAsJsonObject(), "value"))) amounts.remove(i);
        }
        tap(f, "NT$3,000");
        SphereDialogFragment confirm = screen(f.requireActivity(), SphereDialogFragment.class);
        ((androidx.appcompat.app.AlertDialog) confirm.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String error = f.getString(R.string.dialog_error_message_unknown);
        assertTrue(settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), error) != null));
        assertEquals("1000", str(me(), "roaming.roaming_cap.selected"));
    }

    @Test
    public void spendingAlertOffIsKept() {
        IntlSettingsFragment hub = settings();
        tap(hub, "Roaming spending alert");
        RoamingUpdateFragment f = screen(hub.requireActivity(), RoamingUpdateFragment.class);
        tap(f, "Off");
        // the alert is set at once, without a confirm, and shown so when the roaming alerts link opens it again
        assertTrue(settle(() -> "off".equals(str(me(), "roaming.roaming_spending_alert.selected"))));
        RoamingUpdateFragment again = screen(open("settings/roamingalerts"), RoamingUpdateFragment.class);
        assertTrue(settle(() -> text(again.requireView(), "Off") != null));
        assertNotNull(text(again.requireView(), "NT$500"));
        assertTrue(((android.widget.CheckedTextView) text(again.requireView(), "Off")).isChecked());
    }

    @Test
    public void marketingConsentIsSaved() {
        IntlSettingsFragment hub = settings();
        tap(hub, "Communications");
        MarketingSettingsFragment f = screen(hub.requireActivity(), MarketingSettingsFragment.class);
        // every item has its switch: the items themselves and their options
        tap(f, "Offers by SMS");
        tap(f, "Monthly newsletter");
        tap(f, "Save");
        assertTrue(settle(() -> me().get("marketing").toString().contains("\"id\":\"newsletter\",\"title\":\"Monthly newsletter\",\"value\":true")));
        assertTrue(me().get("marketing").toString().contains("\"id\":\"sms\",\"title\":\"Offers by SMS\",\"value\":false"));
        // with the change saved (the screen's progress gone, as the user waits for it), Back leaves the screen
        assertTrue(settle(() -> f.requireView().findViewById(R.id.progressBar).getVisibility() != View.VISIBLE));
        f.requireActivity().onBackPressed();
        assertTrue("Back leaves the screen", settle(() -> !f.isAdded()));
    }

    /**
     * The settings hub as its link opens it for a subscriber whose quilt settings page is off (flag "settings" of
     * use_quilt): the older settings list, once its rows show.
     */
    private static IntlSettingsFragment olderSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("use_quilt", 0).edit().putBoolean("use_quilt_settings", false).commit();
        IntlSettingsFragment f = screen(open("settings"), IntlSettingsFragment.class);
        assertTrue(settle(() -> text(f.requireView(), f.getString(R.string.settings_category_roaming_idd)) != null));
        return f;
    }

    /** The row of the older settings list that shows this text, scrolled to. */
    private static View settingsRow(IntlSettingsFragment f, String text) {
        androidx.recyclerview.widget.RecyclerView list = f.requireView().findViewById(R.id.settings_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(() -> true);
            TextView t = text(list, text);
            if (t != null) {
                View row = t;
                while (row.getParent() != list) row = (View) row.getParent();
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Whether the stand-in has this subscriber's parental control on. */
    private static boolean parentalControlOn() {
        return me().getAsJsonObject("roaming").getAsJsonObject("parental_control").getAsJsonArray("options").get(0)
                .getAsJsonObject().getAsJsonObject("detail").get("enabled").getAsBoolean();
    }

    @Test
    public void parentalControlIsSubscribedFromTheOlderSettingsList() {
        IntlSettingsFragment f = olderSettings();
        assertTrue(!parentalControlOn());
        // a finger on the row's switch flips nothing: the row takes it and opens the details
        View row = settingsRow(f, "Parental control");
        android.widget.CompoundButton toggle = row.findViewById(R.id.toggle);
        android.graphics.Rect at = new android.graphics.Rect();
        toggle.getDrawingRect(at);
        ((ViewGroup) row).offsetDescendantRectToMyCoords(toggle, at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0));
        Intent[] started = new Intent[1];
        assertTrue(settle(() -> (started[0] = shadowOf(f.requireActivity()).getNextStartedActivity()) != null));
        assertTrue(!toggle.isChecked());
        Intent detail = started[0];
        assertEquals(com.alsabex.selfcare.ui.dialog.action.CommonActionDialog.class.getName(), detail.getComponent().getClassName());
        // whose Subscribe closes them and turns it on at the stand-in
        Activity d = Robolectric.buildActivity(com.alsabex.selfcare.ui.dialog.action.CommonActionDialog.class, detail).setup().get();
        text(d.getWindow().getDecorView(), f.getString(R.string.plus_subscribe)).performClick();
        assertTrue(d.isFinishing());
        assertTrue(settle(ProfileJobsTest::parentalControlOn));
        // and the list, loaded again, shows it on
        assertTrue(settle(() -> ((android.widget.CompoundButton) settingsRow(f, "Parental control").findViewById(R.id.toggle)).isChecked()));
    }

    @Test
    public void analyticsOptOutIsKept() {
        // the analytics row shows in the older list while its flag (IS_ANALYTICS_ITEM_ENABLED) is on
        RuntimeEnvironment.getApplication().getSharedPreferences("basic_prefs", 0).edit().putBoolean("basic_prefs_IS_ANALYTICS_ITEM_ENABLED", true).commit();
        IntlSettingsFragment f = olderSettings();
        app.insurance.data.UserPreferences prefs = new app.insurance.data.UserPreferences(RuntimeEnvironment.getApplication());
        boolean on = prefs.gaStatus.get();
        android.widget.CompoundButton toggle = settingsRow(f, "Analytics").findViewById(R.id.toggle);
        assertEquals(on, toggle.isChecked());
        toggle.performClick();
        assertEquals(!on, prefs.gaStatus.get());
    }

    @Test
    public void aboutLinksAndLicences() {
        IntlSettingsFragment hub = settings();
        tap(hub, "About");
        AboutFragment f = screen(hub.requireActivity(), AboutFragment.class);
        assertEquals(f.getString(R.string.fmt_version_info, "6.71.0-TW"), f.tvVersion.getText().toString());
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) f.termsConditionsText.getText())
                .getSpans(0, f.termsConditionsText.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(f.termsConditionsText);
        Intent browser = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertNotNull(browser.getData());
        tap(f, "Third-party software");
        SoftwareLicenseFragment licences = screen(f.requireActivity(), SoftwareLicenseFragment.class);
        assertTrue(((TextView) licences.requireView().findViewById(R.id.fragment_about_softwarelicense_text)).getText().toString().contains("Glide"));
    }

    @Test
    public void orderHistoryListsTheOrders() {
        OrderHistoryFragment f = screen(open("order-history"), OrderHistoryFragment.class);
        String title = str(me().getAsJsonArray("orders").get(0).getAsJsonObject(), "title");
        assertTrue(settle(() -> text(f.requireView(), title) != null));
    }

    @Test
    public void discoverOrdersListTheTicketOrders() {
        DiscoverOrderHistoryFragment f = screen(open("discover-orders"), DiscoverOrderHistoryFragment.class);
        // the stand-in's ticket order is a past one (its event is over), so the screen turns to the past orders' page;
        // the pager's smooth scroll does not run under Robolectric, so the page is then put in place without it
        assertTrue(settle(() -> f.viewPager.getCurrentItem() == 1));
        f.viewPager.setCurrentItem(0, false);
        f.viewPager.setCurrentItem(1, false);
        assertTrue(settle(() -> text(f.requireView(), "Jazz night") != null));
    }

    /**
     * The security options screen (#1009). Nothing in the app opens #1009; its settings row and the
     * settings/securityoptions link lead to #3010, which builds PaymentSettingsFragment (see the README), so it is
     * opened here by its id through the dashboard's own screen factory.
     */
    private static SecuritySettingsFragment security() {
        IntlDashBoardActivity a = open("settings");
        a.openScreen(1009);
        return screen(a, SecuritySettingsFragment.class);
    }

    /** The switch of the security row with this title. */
    private static android.widget.CompoundButton securitySwitch(SecuritySettingsFragment f, int title) {
        String t = f.getString(title);
        assertTrue(settle(() -> text(f.requireView(), t) != null));
        View row = text(f.requireView(), t);
        while (row.findViewById(R.id.switch_setting) == null) row = (View) row.getParent();
        return row.findViewById(R.id.switch_setting);
    }

    @Test
    public void passcodeSwitchSticks() {
        SecuritySettingsFragment f = security();
        boolean pin = f.securityState.passcodeToggle.isChecked(), dob = f.securityState.dobToggle.isChecked();
        securitySwitch(f, R.string.setting_security_passcode_title).performClick();
        // passcode and date of birth are the two ways to check: they flip together, and the switches show it
        assertTrue(settle(() -> securitySwitch(f, R.string.setting_security_passcode_title).isChecked() == !pin));
        assertEquals(!pin, f.securityState.passcodeToggle.isChecked());
        assertEquals(!dob, f.securityState.dobToggle.isChecked());
        assertEquals(!dob, securitySwitch(f, R.string.setting_security_dob_title).isChecked());
        // and they stay so when the screen opens again
        SecuritySettingsFragment again = security();
        assertEquals(!pin, securitySwitch(again, R.string.setting_security_passcode_title).isChecked());
    }

    @Test
    public void dateOfBirthCheckNeedsPasscode() {
        SecuritySettingsFragment f = security();
        if (f.securityState.passcodeToggle.isChecked()) {
            securitySwitch(f, R.string.setting_security_passcode_title).performClick();
            assertTrue(settle(() -> !f.securityState.passcodeToggle.isChecked()));
        }
        boolean dob = f.securityState.dobToggle.isChecked();
        securitySwitch(f, R.string.setting_security_dob_title).performClick();
        assertTrue(settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        f.getString(R.string.security_option_dob_hint_message)) != null));
        assertEquals(dob, f.securityState.dobToggle.isChecked());
        assertEquals(dob, securitySwitch(f, R.string.setting_security_dob_title).isChecked());
    }
}
