package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.asset.QuiltDataSource;
import app.asset.QuiltViewModel;
import app.ui.dashboard.DashboardViewModel;
import app.viewmodel.base.ActionViewModel;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel;
import com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.Robolectric;
import payment.PaymentViewModel;

/** Jobs of groups B (home, usage, account status) and F (roaming), run as the signed-in app runs them. */
public class HomeJobsTest extends AppTest {

    /** The dashboard the app opens for a signed-in subscriber. */
    private static IntlDashBoardActivity dashboard() throws Exception {
        signIn();
        return Robolectric.buildActivity(IntlDashBoardActivity.class).setup().get();
    }

    /** The screen the dashboard routes screenId to, once it has shown text. */
    private static boolean shows(IntlDashBoardActivity a, String tag, String text) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null && shows(f.getView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test // J11: the account data behind the home dashboard is fetched and kept as the app's profile
    public void homeDashboardLoadsTheAccount() throws Exception {
        dashboard();
        app.insurance.data.UserPreferences prefs = koin(app.insurance.data.UserPreferences.class);
        assertTrue(await(() -> "plan-599".equals(prefs.getPlanNameType())));
    }

    @Test // J12: the plan-usage sheet's page loads (its list tiles have no drawer in this checkout)
    public void planUsagePageLoads() throws Exception {
        signIn();
        QuiltViewModel vm = koin(QuiltViewModel.class);
        vm.loadAndObserve("user-plan-details", true);
        assertTrue(await(() -> vm.getPageLiveData().getValue() != null));
        assertEquals("Plan usage", ((QuiltDataSource.QuiltResult.Success) vm.getPageLiveData().getValue()).getResponse().getWidgetList().get(0).getHeader().getTitle());
    }

    @Test // J13
    public void usageLogsOfAPickedRangeLoad() throws Exception {
        signIn();
        UsageLogsViewModel vm = koin(UsageLogsViewModel.class);
        AtomicBoolean done = new AtomicBoolean();
        vm.getSuccess().subscribe(done::set);
        long day = 86_400_000L, now = System.currentTimeMillis();
        vm.onRangeSelected(now - 2 * day, now);
        vm.requestLogs();
        assertTrue(await(done::get));
    }

    @Test // J14: the 5G dashboard's page loads (its list tiles have no drawer in this checkout)
    public void fiveGDashboardPageLoads() throws Exception {
        signIn();
        DashboardViewModel vm = koin(DashboardViewModel.class);
        vm.load(false, DashboardViewModel.State.Idle.INSTANCE);
        assertTrue(await(() -> vm.getState().getValue() instanceof ActionViewModel.UiState.Success));
        DashboardViewModel.Result.Success r = (DashboardViewModel.Result.Success) ((ActionViewModel.UiState.Success<?>) vm.getState().getValue()).getData();
        assertEquals("Your 5G usage", r.getQuiltResponse().getWidgetList().get(0).getHeader().getTitle());
    }

    @Test // J15
    public void promotionPopupShowsTheCurrentPromotion() throws Exception {
        IntlDashBoardActivity a = dashboard();
        a.openScreen(8000, false);
        assertTrue(await(() -> shows(a, "PromotionalBannerDialogFrag", "Unlimited weekend data")));
    }

    @Test // J16
    public void notificationInboxListsTheAccountsNotifications() throws Exception {
        IntlDashBoardActivity a = dashboard();
        a.openScreen(2002, false);
        assertTrue(await(() -> shows(a, "NotificationFragment2", "Your January bill is ready")));
    }

    @Test // J17
    public void reinstatingASuspendedLineRequestsThePlanBack() throws Exception {
        signIn();
        app.insurance.data.UserPreferences.getInstance().putString("plan_name_type", "plan-599", false);
        PaymentViewModel vm = koin(PaymentViewModel.class);
        vm.dispatch(PaymentViewModel.Action.ReinstateConfirmed.INSTANCE);
        assertTrue(await(() -> vm.getState().getValue() instanceof PaymentViewModel.ViewState.Completed));
        assertEquals("Plan change requested", ((PaymentViewModel.ViewState.Completed) vm.getState().getValue()).getResult().getTitle());
    }

    @Test // J17: a refused request (4xx: no plan change left to cancel) is shown as an error
    public void terminatingWithNothingPendingShowsAnError() throws Exception {
        signIn();
        PaymentViewModel vm = koin(PaymentViewModel.class);
        vm.dispatch(PaymentViewModel.Action.TerminateConfirmed.INSTANCE);
        await(() -> vm.getState().getValue() != null);
        vm.getData().setValue(null);
        vm.dispatch(PaymentViewModel.Action.TerminateConfirmed.INSTANCE);
        assertTrue(await(() -> vm.getState().getValue() instanceof PaymentViewModel.ViewState.Error));
    }

    @Test // J59: the roaming page's list header titles the screen
    public void roamingDashboardShowsItsPage() throws Exception {
        IntlDashBoardActivity a = dashboard();
        a.openScreen(9000, false);
        assertTrue(await(() -> shows(a, "RoamingFragment", "Roaming abroad")));
    }

    @Test // J60
    public void roamingShopOffersRoamingPacks() throws Exception {
        signIn();
        TelcoShopViewModel vm = koin(TelcoShopViewModel.class);
        vm.getData();
        assertTrue(await(() -> vm.getOffers().getValue() != null));
        assertEquals("Asia roaming pass", vm.getOffers().getValue().get(0).getTitle());
    }

    @Test // J61
    public void countryRatesShowTheCountrysRoamingRates() throws Exception {
        IntlDashBoardActivity a = dashboard();
        Bundle args = new Bundle();
        args.putString("country_iso", "JP");
        args.putString("country_name", "Japan");
        a.createFragment(5004, false, args);
        // The rates are drawn 200 ms after they arrive.
        assertTrue(await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); return shows(a, "CountryRatesFragment", "NT$199/day"); }));
    }

    @Test // J62
    public void offlineRoamingMenuLeadsToSetup() throws Exception {
        IntlDashBoardActivity a = dashboard();
        a.openScreen(14002, false);
        await(() -> a.getSupportFragmentManager().findFragmentByTag("OfflineRoamingMenuFragment") != null);
        a.findViewById(com.alsabex.selfcare.tw.R.id.offlineRoamingMenuSetup).performClick();
        assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag(
                "OfflineRoamingSetupFragment") != null));
    }
}
