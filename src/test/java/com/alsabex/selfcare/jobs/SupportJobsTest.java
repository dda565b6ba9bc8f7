package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.plans.viewmodel.PlanSelectionViewModel;
import app.viewmodel.base.ActionViewModel.UiState;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.TestApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.ralnenor.view.RalneNorViewModel;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import multisim.DetailsViewModel;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import viewmodel.ReportNetworkIssuesViewModel;

/** Jobs I-L of jobs.md (multi-SIM and family plan, port-in, help and support, network) as the app runs them. */
public class SupportJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** The data of a view model's Success state, once it has one. */
    private static Object success(LiveData<? extends UiState<?>> state) {
        if (!await(() -> state.getValue() instanceof UiState.Success) && state.getValue() instanceof UiState.Error) {
            throw new AssertionError(((UiState.Error) state.getValue()).getError());
        }
        return ((UiState.Success<?>) state.getValue()).getData();
    }

    /** Backend state as the signed-in user's GET (or "POST path") of [path] answers it. */
    private static JsonElement backend(String path) throws Exception {
        String token = koin(app.insurance.data.CredentialsPreferences.class).getSessionKey();
        String body = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(TestApplication.backend.baseUrl() + path.replace("POST ", "")))
                        .method(path.startsWith("POST ") ? "POST" : "GET", java.net.http.HttpRequest.BodyPublishers.ofString("{}"))
                        .header("Authorization", "Bearer " + token).header("Content-Type", "application/json").build(),
                java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() && e.getAsJsonObject().has("data") ? e.getAsJsonObject().get("data") : e;
    }

    /** Calls the account views heard, by method name: what the app's screens registered on its event bus get. */
    private final Map<String, Object[]> heard = new ConcurrentHashMap<>();

    private void listen() {
        Object view = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {views.AccountView.class},
                (p, m, a) -> m.getDeclaringClass() == Object.class ? (m.getName().equals("equals") ? p == a[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(p) : "view") : heard.put(m.getName(), a) == null ? null : null);
        koin(app.eventbus.EventBus.class).subscribe(view, new android.os.Handler(android.os.Looper.getMainLooper()));
    }

    // I. Multi-SIM and family plan

    @Test
    public void buyExtraSim() {
        DetailsViewModel vm = koin(DetailsViewModel.class);
        vm.dispatch(false, DetailsViewModel.Intent.DetailsViewModel_Load.INSTANCE);
        sim.plan.PlanPage page = ((DetailsViewModel.State.DetailsViewModel_Loaded) success(vm.getState())).getPage();
        int before = page.getActiveSimCount();
        vm.dispatch(false, new DetailsViewModel.Intent.DetailsViewModel_GetAdditionalSelections(1.0, "plan-sim-199", ""));
        assertTrue(await(() -> vm.getState().getValue() instanceof UiState.Success
                && ((UiState.Success<?>) vm.getState().getValue()).getData() == DetailsViewModel.State.DetailsViewModel_CheckoutLoaded.INSTANCE));
        io.reactivex.observers.TestObserver<DetailsViewModel.Event> events = vm.observeEvents().test();
        vm.recordOderNowEventChanges();
        assertTrue(await(() -> events.valueCount() == 1));
        assertEquals(DetailsViewModel.Event.OpenDeliveryStatus.INSTANCE, events.values().get(0));
        vm.dispatch(false, DetailsViewModel.Intent.DetailsViewModel_Load.INSTANCE);
        assertEquals(before + 1, ((DetailsViewModel.State.DetailsViewModel_Loaded) success(vm.getState())).getPage().getActiveSimCount());
    }

    private static int simCount() throws Exception {
        return backend("quilt/settings/multi-sim-eligibility-data").getAsJsonObject().get("activeSimCount").getAsInt();
    }

    @Test
    public void trackMultiSimOrder() throws Exception {
        RalneNorOrderViewModel vm = koin(RalneNorOrderViewModel.class);
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getData().getValue() != null));
        assertEquals(2, vm.deliverySlots.size());
        int before = simCount();
        vm.actionStatus = RalneNorOrderViewModel.ActionStatus.ordering;
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getViewState().getValue() == RalneNorOrderViewModel.ViewState.Navigate.INSTANCE));
        assertEquals(before + 1, simCount());
    }

    @Test
    public void viewSecondarySimHome() {
        RalneNorViewModel vm = koin(RalneNorViewModel.class);
        vm.load();
        assertTrue(await(() -> vm.getState().getValue() != null));
        assertEquals("secondary-sim-details-v2",
                ((RalneNorViewModel.State.ShowDashboard) vm.getState().getValue()).response.getPage());
    }

    @Test
    public void nameSecondarySim() throws Exception {
        RalneNorLabelViewModel vm = koin(RalneNorLabelViewModel.class);
        vm.setSin("SIN-A1");
        vm.setActionStatus(RalneNorLabelViewModel.ActionStatus.FORMV2);
        vm.requestRefresh(false);
        assertTrue(await(() -> Boolean.TRUE.equals(vm.isLoaded().getValue())));
        // A load leaves isRefreshing set, so the save runs on a fresh model (see report).
        RalneNorLabelViewModel save = koin(RalneNorLabelViewModel.class);
        save.setSin("SIN-A1");
        save.setLabel("Tablet");
        save.setAlias("tablet");
        save.setActionStatus(RalneNorLabelViewModel.ActionStatus.SAVING);
        save.requestRefresh(false);
        assertTrue(await(() -> save.getActionsLiveData().getValue() == RalneNorLabelViewModel.ViewState.Empty.INSTANCE));
        assertTrue(backend("POST api/1/bss/customer/loadcurrentfamilyusage/details").toString().contains("Tablet"));
    }

    @Test
    public void orderFamilySims() throws Exception {
        PlanSelectionViewModel vm = koin(PlanSelectionViewModel.class);
        int before = simCount();
        vm.parentSin = "0912345678";
        vm.setSimSlot(1);
        vm.setSelectedPlan(new app.sphere.model.DeliverySlot(1, "2025-03-03", "09:00-12:00", 0, "courier", null));
        vm.customerDetails = new app.sphere.model.ResidentialAddress("1 Main Rd", "", "3F", "Taipei", "100", "TW", "Mei Lin");
        vm.placeOrder();
        assertTrue(await(() -> { try { return simCount() == before + 1; } catch (Exception e) { return false; } }));
    }

    /** The page rows a screen shows once its page has loaded (the adapter of its "rv" list), added as the dashboard adds it. */
    private static int rows(com.alsabex.selfcare.ui.fragment.BaseFragment f) {
        androidx.fragment.app.FragmentActivity a = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, f.getScreenTag())
                .addToBackStack(f.getScreenTag()).commit();
        RecyclerView.Adapter<?>[] rv = {null};
        await(() -> f.getView() != null && (rv[0] = ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter()) != null && rv[0].getItemCount() > 0);
        return rv[0] == null ? 0 : rv[0].getItemCount();
    }

    @Test
    public void viewFamilyPlan() throws Exception {
        assertEquals(1, rows(com.alsabex.selfcare.v2.familyplan.view.FamilyPlanHomeFragment.Companion.newInstance(new Bundle())));
        Bundle member = new Bundle();
        member.putString("MEMBERS_SIN", "SIN-A1");
        assertEquals(1, rows(com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDetailsFragment.Companion.newInstance(member)));
    }

    @Test
    public void trackFamilyPlanOrder() throws Exception {
        assertEquals(1, rows(com.alsabex.selfcare.v2.familyplan.view.FamilyPlanOrderSummaryFragment.Companion.newInstance(new Bundle())));
    }

    // J. Port-in

    @Test
    public void checkPortInStatus() throws Exception {
        assertEquals(1, rows(com.alsabex.selfcare.v2.portin.view.PortInStatusFragment.Companion.newInstance(new Bundle())));
    }

    @Test
    public void portInNumber() throws Exception {
        listen();
        HashMap<String, String> docs = new HashMap<>();
        docs.put("file_id_front", "file-1");
        koin(app.component.AppComponent.class).getAccountApi().submitFeedback("0955000111", "Chunghwa", new Date(), docs, "Mei Lin", "NRIC", "A123456789");
        assertTrue(await(() -> heard.containsKey("showPortInStatus")));
        assertTrue(((api.ApiResult) heard.get("showPortInStatus")[0]).success);
        assertEquals("pending", backend("account/portin/get").getAsJsonObject().get("status").getAsString());
    }

    // K. Help and support

    @Test
    public void openHelpHome() {
        com.alsabex.selfcare.help.HelpViewModel vm = koin(com.alsabex.selfcare.help.HelpViewModel.class);
        vm.onResume();
        assertTrue(await(() -> vm.getHelpSectionsLiveData().getValue() != null && !vm.getHelpSectionsLiveData().getValue().isEmpty()));
    }

    @Test
    public void sendSupportRequest() throws Exception {
        app.feedback.ZendeskUploadViewModel vm = koin(app.feedback.ZendeskUploadViewModel.class);
        JsonObject form = new JsonObject();
        form.addProperty("subject", "Bill question");
        form.addProperty("description", "Why was I charged twice?");
        vm.load(false, new app.feedback.ZendeskUploadViewModel.Command.SubmitRequest(form));
        assertTrue(success(vm.getState()) instanceof app.feedback.ZendeskUploadViewModel.Outcome.RequestOutcome);
        assertTrue(backend("zendeskTickets").toString().contains("Bill question"));
    }

    @Test
    public void viewTickets() {
        listen();
        koin(app.api.AccountService.class).getZendeskTickets();
        assertTrue(await(() -> heard.containsKey("showTickets")));
        List<?> tickets = (List<?>) heard.get("showTickets")[1];
        assertEquals("900", ((com.alsabex.api.model.account.ZendeskTicketModel) tickets.get(0)).getTicketId());
    }

    @Test
    public void requestCallBack() {
        support.SupportApi api = new app.repository.CallbackRepository(koin(support.SupportApi.class)).api;
        assertEquals("requested", api.requestCallback(new JsonObject()).blockingGet().get("status").getAsString());
        // A second request while one is pending is refused.
        assertTrue(api.requestCallback(new JsonObject()).test().awaitDone(10, TimeUnit.SECONDS).errorCount() == 1);
    }

    /** The dashboard the app opens for the signed-in subscriber, after it has routed screen id to its handler. */
    private static com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity dashboard(int id) {
        com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity a =
                Robolectric.buildActivity(com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity.class).setup().get();
        a.createFragment(id, false, null);
        return a;
    }

    @Test
    public void startLiveChat() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        android.app.Activity a = dashboard(2001);
        // Chat opens 400 ms after the tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(zendesk.messaging.MessagingActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openHelpArticle() {
        dashboard(2015);
        assertTrue(await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && "Paying your bill".equals(org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
    }

    @Test
    public void searchHelpArticles() {
        androidx.fragment.app.FragmentManager fm = dashboard(2053).getSupportFragmentManager();
        assertTrue(await(() -> fm.findFragmentByTag("CancelTerminationFragment") != null && fm.findFragmentByTag("CancelTerminationFragment").getView() != null));
        com.alsabex.selfcare.ui.fragment.SupportSearchFragment f =
                (com.alsabex.selfcare.ui.fragment.SupportSearchFragment) fm.findFragmentByTag("CancelTerminationFragment");
        // Articles are searched under the user type the dashboard's profile load stores.
        assertTrue(await(() -> !koin(app.insurance.data.CredentialsPreferences.class).getUserType().isEmpty()));
        ((android.widget.EditText) f.requireView().findViewById(R.id.support_search_bar)).setText("roaming abroad");
        assertTrue(await(() -> f.searchAdapter.getItemCount() == 1));
    }

    // L. Network

    @Test
    public void runNetworkDiagnosis() {
        ReportNetworkIssuesViewModel vm = koin(ReportNetworkIssuesViewModel.class);
        vm.getPlanState().observeForever(s -> { });
        assertTrue(await(() -> vm.getPlanState().getValue() == ReportNetworkIssuesViewModel.PlanState.PlanBase.INSTANCE));
        assertEquals("Base Plan", vm.buildAutoDiagnosis().getPlanName());
        vm.reportNetworkIssues(true);
        assertTrue(await(() -> vm.getPlanState().getValue() == ReportNetworkIssuesViewModel.PlanState.PlanDataLoaded.INSTANCE));
        assertTrue(vm.buildAutoDiagnosis().getBalance().endsWith(" GB"));
    }

    @Test
    public void reportNetworkIssue() {
        ReportNetworkIssuesViewModel vm = koin(ReportNetworkIssuesViewModel.class);
        // The device is online (its active network reaches the internet).
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        vm.location = "Home";
        vm.details = "No signal indoors";
        vm.submitReport();
        assertTrue(await(() -> vm.report.getValue() != null));
        assertEquals("No signal indoors", vm.report.getValue().getUserDetails().getComment());
    }
}
