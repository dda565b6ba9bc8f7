package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.common.ProfileViewModel;
import app.insurance.data.UserPreferences;
import app.orderhistory.OrderHistoryViewModel;
import app.roaming.model.RoamingSetRequest;
import app.sphere.order.SphereOrderFetchViewModel;
import app.sphere.order.SphereStatusViewModel;
import app.viewmodel.base.ActionViewModel;
import backend.BackendServer;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog;
import com.alsabex.selfcare.ui.fragment.AboutFragment;
import com.alsabex.selfcare.ui.fragment.CirclesTalkFragment;
import com.alsabex.selfcare.ui.fragment.ProfileEditFragmentV2;
import com.alsabex.selfcare.ui.fragment.SecuritySettingsFragment;
import com.alsabex.selfcare.v2.insurance.view.ContainerActivity;
import com.alsabex.selfcare.v2.insurance.view.OrderConfirmFragment;
import com.alsabex.selfcare.v2.secretprefs.PreferenceActivity;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import da.ParentalControlItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs of "Profile and settings" (J46-J58) and "Insurance" (J67-J70), run as the app runs them. */
public class ProfileJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** The seeded subscriber's record in the backend stand-in. */
    private static JsonObject me() {
        JsonObject state;
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
            f.setAccessible(true);
            state = (JsonObject) f.get(TestApplication.backend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement s : state.getAsJsonArray("subscribers")) {
            if (s.getAsJsonObject().get("user_id").getAsString().equals("u1001")) {
                return s.getAsJsonObject();
            }
        }
        throw new AssertionError("no subscriber u1001");
    }

    /** The text at a dotted path of a backend record, or null. */
    private static String str(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
        }
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Shows fragment f in an app screen, as the dashboard shows its screens. */
    private static <F extends Fragment> F show(F f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void j46_profileLoadsItsCards() {
        ProfileViewModel vm = koin(ProfileViewModel.class);
        List<Object> states = new ArrayList<>();
        vm.getProfileStates().subscribe(states::add);
        vm.refreshProfile();
        assertTrue(await(() -> states.stream().anyMatch(s -> s instanceof ProfileViewModel.ProfileState.Loaded
                && !((ProfileViewModel.ProfileState.Loaded) s).getItems().isEmpty())));
    }

    @Test
    public void j47_editNickname() {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("profile_nickname", "Mei");
        ProfileEditFragmentV2 f = new ProfileEditFragmentV2();
        f.setArguments(args);
        show(f);
        assertTrue(await(() -> f.userProfile != null));
        ((android.widget.EditText) f.requireView().findViewById(R.id.nick_name_input)).setText("Meimei");
        f.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.logo_text));
        assertTrue(await(() -> "Meimei".equals(str(me(), "profile.personal_details.data.nickname"))));
    }

    @Test
    public void j48_directoryListingOptIn() {
        WhitePagesListingDialog d = Robolectric.buildActivity(WhitePagesListingDialog.class,
                new Intent().putExtra("subscribe_action", false)).setup().get();
        d.findViewById(R.id.btn_done).performClick();
        assertTrue(await(d::isFinishing));
        assertEquals("true", str(me(), "settings.ecosystem.directory_listing_active"));
    }

    @Test
    public void j49_settingsHubLoadsItsPage() {
        SettingsViewModel vm = koin(SettingsViewModel.class);
        List<Object> events = new ArrayList<>();
        vm.getEvents().subscribe(events::add);
        vm.onRefreshData();
        assertTrue(await(() -> events.stream().anyMatch(e -> e instanceof SettingsViewModel.ViewEvent.QuiltResponse
                && !((SettingsViewModel.ViewEvent.QuiltResponse) e).getQuiltResponse().getWidgetList().isEmpty())));
    }

    @Test
    public void j50_roamingOn() {
        SettingsViewModel vm = koin(SettingsViewModel.class);
        List<Object> events = new ArrayList<>();
        vm.getEvents().subscribe(events::add);
        vm.loadPlanDetails(new RoamingSetRequest("on", "roaming_status"));
        assertTrue(await(() -> events.stream().anyMatch(e -> e instanceof SettingsViewModel.ViewEvent.ToggleWithTag)));
        assertEquals("on", str(me(), "roaming.roaming_status.selected"));
    }

    @Test
    public void j51_parentalControlSubscribe() {
        SettingsViewModel vm = koin(SettingsViewModel.class);
        vm.onSettingsUpdate(new ParentalControlItem("Parental control", null, null, null, null, null, null, null, null, false, null));
        assertTrue(await(() -> "true".equals(str(me(), "settings.parental_control"))));
    }

    @Test
    public void j52_passcodeTurnsOnDobCheck() {
        SecuritySettingsFragment f = show(new SecuritySettingsFragment());
        assertTrue(await(() -> f.dobItem.switchView != null)); // the rows are on screen
        boolean was = f.securityState.passcodeToggle.isChecked();
        f.onItemToggle(4002, "", !was, null);
        assertEquals(!was, f.securityState.passcodeToggle.isChecked());
        assertEquals(!was, f.securityState.dobToggle.isChecked());
    }

    @Test
    public void j52_dobCheckNeedsPasscode() {
        SecuritySettingsFragment f = show(new SecuritySettingsFragment());
        if (f.securityState.passcodeToggle.isChecked()) {
            f.onItemToggle(4002, "", false, null);
        }
        boolean dob = f.securityState.dobToggle.isChecked();
        f.onItemToggle(4001, "", !dob, null);
        assertEquals(dob, f.securityState.dobToggle.isChecked());
    }

    @Test
    public void j54_resetSettings() {
        IntlSettingsFragment f = show(IntlSettingsFragment.newInstance(new android.os.Bundle()));
        f.onActivityResult(1004, android.app.Activity.RESULT_OK, null);
        assertTrue(new UserPreferences(f.requireContext()).resetCompleted.get());
    }

    @Test
    public void j55_aboutShowsVersion() {
        AboutFragment f = show(new AboutFragment());
        assertTrue(f.tvVersion.getText().toString().contains("6.71.0-TW"));
    }

    @Test
    public void j56_developerSettingsTurnsInspectorOn() {
        PreferenceActivity a = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        androidx.preference.PreferenceFragmentCompat f = (androidx.preference.PreferenceFragmentCompat)
                a.getSupportFragmentManager().findFragmentById(android.R.id.content);
        f.findPreference("CHUCKER_SCREEN").performClick();
        assertTrue(a.getSharedPreferences("chucker_prefs", 0).getBoolean("chucker_prefs_CHUCKER_SCREEN", false));
    }

    @Test
    public void j57_orderHistoryLoads() {
        OrderHistoryViewModel vm = koin(OrderHistoryViewModel.class);
        vm.load(false, OrderHistoryViewModel.Event.Refresh.INSTANCE);
        assertTrue(await(() -> vm.getState().getValue() instanceof ActionViewModel.UiState.Success));
        orderhistory.OrderHistoryViewModel discover = koin(orderhistory.OrderHistoryViewModel.class);
        discover.requestRefresh(false);
        assertTrue(await(() -> discover.getOrderHistory().getValue() != null));
    }

    @Test
    public void j58_talkAppOpensStoreWhenMissing() {
        CirclesTalkFragment f = show(new CirclesTalkFragment());
        f.requireView().findViewById(R.id.launch_circlestalk).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }

    @Test
    public void j67_deviceInsuranceListsDevices() {
        InsuranceDeviceInfoFragment f = show(InsuranceDeviceInfoFragment.newInstance(null));
        assertTrue(await(() -> f.products.size() == 2));
    }

    @Test
    public void j68_insuranceHomeLoads() {
        SphereOrderFetchViewModel vm = koin(SphereOrderFetchViewModel.class);
        vm.load();
        assertTrue(await(() -> vm.getState().getValue() != null));
    }

    @Test
    public void j69_buyInsurancePlanStaysUnpaid() {
        Intent i = new Intent().putExtra("insurance_product_id", "12").putExtra("plan_id", "12")
                .putExtra("partner_id", "1").putExtra("type_id", "1");
        ContainerActivity a = Robolectric.buildActivity(ContainerActivity.class, i).setup().get();
        Fragment host = a.getSupportFragmentManager().findFragmentByTag("InsuranceBuyHost");
        assertTrue(await(() -> host.getChildFragmentManager().findFragmentByTag("OrderDetailsFragment") != null));
        host.getChildFragmentManager().findFragmentByTag("OrderDetailsFragment").requireView().findViewById(R.id.btnConfirm).performClick();
        assertTrue(await(() -> me().getAsJsonObject("insurance").getAsJsonArray("policies").toString().contains("\"product_id\":12")));
        assertTrue(await(() -> String.valueOf(me().get("payments")).contains("\"product_id\":12,\"amount\":179,\"status\":\"unpaid\"")));
        assertTrue(await(() -> host.getChildFragmentManager().findFragmentById(R.id.container) instanceof OrderConfirmFragment));
    }

    @Test
    public void j70_cancelInsurance() {
        SphereStatusViewModel vm = koin(SphereStatusViewModel.class);
        vm.load();
        assertTrue(await(() -> vm.getConfirmationMessage() != null || vm.getData().getValue() != null));
        vm.cancel().subscribe((s, e) -> {});
        assertTrue(await(() -> "cancelled".equals(str(me(), "insurance.status"))));
        Throwable[] refused = new Throwable[1];
        vm.cancel().subscribe((s, e) -> refused[0] = e);
        assertTrue(await(() -> refused[0] != null));
    }
}
