package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog;
import com.alsabex.selfcare.v2.nps.view.component.CardType;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import passport.SphereVoucherListViewModel;
import physicalcard.PrintingErrorViewModel;
import sphere.order.RebuyViewModel;
import summary.SphereSummaryViewModel;

/** Jobs of the Sphere travel/debit card (J112-J121) and of feedback (J122-J124), run as the app runs them. */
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
        me.remove("survey_responses");
    }

    private static JsonObject find(String list, String id) {
        for (JsonElement e : me.getAsJsonObject("sphere").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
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

    @Test
    public void dashboardShowsCardsAndRevealsCvv() {
        DashboardViewModel vm = koin(DashboardViewModel.class);
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getDashboardLiveData().getValue() != null));
        assertEquals(2, vm.getDashboardLiveData().getValue().getCards().size());
        vm.getCardLiveData().setValue(vm.getDashboardLiveData().getValue().getCards().get(0));
        vm.loadCardDetails();
        assertTrue(await(() -> vm.getCardLiveData().getValue().getCvvDetails() != null));
        assertEquals("321", vm.getCardLiveData().getValue().getCvvDetails().getCvv());
    }

    @Test
    public void ordersCardUpToPayment() {
        SphereCardOrderViewModelV2 vm = koin(SphereCardOrderViewModelV2.class);
        int orders = me.getAsJsonArray("orders").size();
        vm.orderType = SphereCardOrderFragmentV2.OrderType.ORDER;
        vm.setProductCode("passport-jp");
        vm.setPassportProductId("ent-stream");
        vm.userLiveData.setValue(new User());
        vm.getTermsAcceptedLiveData().setValue(true);
        vm.submit();
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > orders));
        assertEquals("payment_pending", lastOrder().get("status").getAsString());
        assertFalse(vm.getViewStateLiveData().getValue() instanceof SphereCardOrderViewModelV2.ViewState.Success);
    }

    @Test
    public void topupStaysPendingWhileUnpaid() {
        SphereTopupViewModel vm = koin(SphereTopupViewModel.class);
        vm.getAmountInput().setValue("500");
        vm.submitTopup();
        assertTrue(await(() -> me.getAsJsonObject("sphere").getAsJsonArray("topups").size() == 1));
        JsonObject t = me.getAsJsonObject("sphere").getAsJsonArray("topups").get(0).getAsJsonObject();
        assertEquals("pending", t.get("status").getAsString());
        assertEquals(500, t.get("amount").getAsInt());
        assertTrue(vm.getState().getValue() instanceof SphereTopupViewModel.UiState.Loading);
    }

    @Test
    public void listsTransactionsPageByPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SphereDashboardFragment dash = new SphereDashboardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dash).commitNow();
        SphereTransactionsFragment list = new SphereTransactionsFragment();
        dash.getChildFragmentManager().beginTransaction().add(R.id.bottom_sheet, list).commitNow();
        dash.getCardViewModel().requestRefresh(false);
        assertTrue(await(() -> list.getTransactionViewModel().getTransactions().getValue() != null));
        androidx.paging.PagedList<?> tx = list.getTransactionViewModel().getTransactions().getValue();
        assertTrue(await(() -> tx.size() == 3)); // the dashboard's page, then the next one by its cursor
        assertEquals("tx-1", ((com.alsabex.selfcare.v2.sphere.service.model.Transaction) tx.get(2)).getId());
    }

    @Test
    public void activatesPhysicalCardWithItsCode() {
        PrintingErrorViewModel vm = koin(PrintingErrorViewModel.class);
        vm.setPhysicalActivationCardNumber("A7K 2Q9");
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getRefreshData().getValue() != null));
        assertEquals("active", find("cards", "card-p1").get("status").getAsString());
    }

    @Test
    public void wrongActivationCodeIsReported() {
        PrintingErrorViewModel vm = koin(PrintingErrorViewModel.class);
        java.util.List<Throwable> failures = new java.util.ArrayList<>();
        vm.errorSubject.subscribe(failures::add);
        vm.setPhysicalActivationCardNumber("AAA 111");
        vm.requestRefresh(false);
        assertTrue(await(() -> !failures.isEmpty()));
        // as the screen's error dialog maps it
        assertEquals("The activation code does not match your card.", errors.ServiceErrors.toGeneralServiceException(failures.get(0)).getMessage());
        assertEquals("locked", find("cards", "card-p1").get("status").getAsString());
    }

    @Test
    public void changesAccountPin() {
        SphereSummaryViewModel vm = koin(SphereSummaryViewModel.class);
        String user = koin(app.session.UserSession.class).getUserId();
        account.SphereAccountRepository store = koin(account.SphereAccountRepository.class);
        store.setSpherePin(SphereCrypt.INSTANCE.sha256Hex(user, "1234"));
        for (String pin : new String[] {"1234", "5678", "5678"}) {
            vm.getErrorMessage().setValue(pin);
            vm.requestRefresh(false);
            assertEquals(Boolean.TRUE, vm.getLoading().getValue());
            vm.requestRefresh(true);
        }
        assertTrue(vm.getPinState().getValue() instanceof SphereSummaryViewModel.PinState.Success);
        assertEquals(SphereCrypt.INSTANCE.sha256Hex(user, "5678"), store.getSpherePin());
    }

    @Test
    public void locksActiveCard() {
        SphereLockCardViewModel vm = koin(SphereLockCardViewModel.class);
        vm.mCard = loadCard(0);
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getState().getValue() instanceof SphereLockCardViewModel.LockCardState.CardLoaded));
        assertEquals(Card.Status.LOCKED, ((SphereLockCardViewModel.LockCardState.CardLoaded) vm.getState().getValue()).getCard().getStatus());
        assertEquals("locked", find("cards", "card-v1").get("status").getAsString());
    }

    @Test
    public void deletesAccount() {
        DashboardViewModel vm = koin(DashboardViewModel.class);
        vm.deleteAccount();
        assertTrue(await(() -> vm.getDashboardLiveData().getValue() != null));
        assertFalse(vm.getDashboardLiveData().getValue().isActive());
        assertEquals("deleted", me.getAsJsonObject("sphere").getAsJsonObject("account").get("status").getAsString());
    }

    @Test
    public void activatesLatestPassport() {
        PassportViewModel passports = koin(PassportViewModel.class);
        passports.requestRefresh(false);
        assertTrue(await(() -> passports.getPassportData().getValue() != null));
        SphereVoucherListViewModel vm = koin(SphereVoucherListViewModel.class);
        vm.setPassportId(((PassportViewModel.Event.Loaded) passports.getPassportData().getValue()).passport.getId());
        vm.requestRefresh(false);
        assertTrue(await(() -> vm.getResult().getValue() != null));
        assertTrue(vm.getResult().getValue() instanceof SphereVoucherListViewModel.Result.Success);
        assertEquals("active", find("passports", "pp-1").get("status").getAsString());
    }

    @Test
    public void rebuysPassportUpToPayment() {
        RebuyViewModel vm = koin(RebuyViewModel.class);
        int orders = me.getAsJsonArray("orders").size();
        vm.submitRebuyOrder();
        io.reactivex.disposables.Disposable placing = vm.getCheckoutRepository().checkout(Collections.singletonList(new SphereCheckOutRequest("passport-jp", 1)))
                .flatMap(r -> vm.placeOrder(r, new SphereOrder(null, null, null, null, null)))
                .switchMapDelayError(vm::pollOrderStatus).subscribe(vm::setPurchaseResponse, e -> { });
        assertTrue(await(() -> me.getAsJsonArray("orders").size() > orders));
        assertEquals("payment_pending", lastOrder().get("status").getAsString());
        assertTrue(await(() -> lastOrder().get("order_ref").getAsString().equals(vm.orderPreferences.getSpherePassportLastOrderId())));
        placing.dispose();
    }

    @Test
    public void answersNpsSurvey() {
        NpsViewModel vm = koin(NpsViewModel.class);
        java.util.List<Object> cards = new java.util.ArrayList<>();
        vm.surveyResultSubject.subscribe(cards::add);
        vm.loadSurvey("nps-1");
        assertTrue(await(() -> !cards.isEmpty()));
        vm.submitResponse(CardType.POP_UP_END);
        assertTrue(await(() -> me.has("survey_responses")
                && "submitted".equals(me.getAsJsonObject("survey_responses").getAsJsonObject("nps-1").get("status").getAsString())));
    }

    @Test
    public void fiveStarRatingOpensStore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DelightRatingDialog dialog = new DelightRatingDialog();
        Bundle args = new Bundle();
        args.putString("action", "IntlBillFragment");
        args.putBoolean("enabled", true);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "DelightRatingDialog");
        assertTrue(await(() -> dialog.getView() != null));
        dialog.ratingBar.setRating(5f);
        assertEquals(View.VISIBLE, dialog.rateOnMarketBtn.getVisibility());
        dialog.rateOnMarketBtn.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(await(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing()));
    }

    @Test
    public void guestFeedbackOpensRequestList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        faq.FaqNavigator.INSTANCE.openFeedback(activity);
        assertEquals(zendesk.support.requestlist.RequestListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
