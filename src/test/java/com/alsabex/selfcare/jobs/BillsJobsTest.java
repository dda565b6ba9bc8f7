package com.alsabex.selfcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.article.ui.BillItem;
import app.article.ui.BillsAUServiceItem;
import app.article.ui.CurrentHeaderItem;
import app.article.ui.PaymentItem;
import app.article.ui.UpComingBillItem;
import app.asset.QuiltDataSource;
import app.asset.QuiltViewModel;
import app.model.PromoResult;
import app.navigation3.BaseComponent;
import app.sphere.model.MoneyAmount;
import app.viewmodel.base.ActionViewModel;
import callbacks.ResponseCallbacks;
import com.alsabex.api.model.account.AddressModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.AppTest;
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.di.AppModules;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment;
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment;
import com.alsabex.selfcare.v2.main.ActionTypeControllerDelegate;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import results.ResultConverter;
import shop.QShopViewModel;
import shopload.LoadRequest;

/** The bills and payments (D) and shop, promo code and voucher (G) jobs, run as the app runs them. */
public class BillsJobsTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /** The bills screen's view model once its rows loaded, as IntlBillFragment loads them. */
    private static BillsViewModel bills() {
        BillsViewModel vm = koin(BillsViewModel.class);
        vm.refreshBills();
        assertTrue(await(() -> vm.getBills().getValue() != null));
        return vm;
    }

    private static <T> T row(BillsViewModel vm, Class<T> type) {
        for (BillItem i : vm.getBills().getValue()) if (type.isInstance(i)) return type.cast(i);
        throw new AssertionError("no " + type.getSimpleName() + " in " + vm.getBills().getValue());
    }

    /** J35: the bills screen shows the current and the upcoming bill. */
    @Test
    public void viewBills() {
        BillsViewModel vm = bills();
        assertEquals(599, row(vm, CurrentHeaderItem.class).getHeaderBill().getAmount().intValue());
        assertEquals("INV-2502", row(vm, UpComingBillItem.class).getUpComingBill().getBillNumber());
    }

    /** J36: a past bill's copy is e-mailed again (IntlBillHistory.resendBill). */
    @Test
    public void resendBillCopy() {
        BillsViewModel vm = koin(BillsViewModel.class);
        vm.billDate.setValue(new Pair<>("INV-2412", null));
        vm.downloadBillPdf();
        assertTrue(await(() -> vm.downloadState.getValue() != null));
        assertEquals("Bill sent to mei.lin@example.com", vm.downloadState.getValue().getHtmlText());
    }

    /** J37: paying the current bill with the saved card; the card service answers unpaid, shown as an error. */
    @Test
    public void payCurrentBillStaysUnpaid() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CurrentBillPayDialog.class)
                .putExtra("bill_Id", "INV-2501").putExtra("cardId", "4242")
                .putExtra("bill_amount", new MoneyAmount("TWD", new BigDecimal(599), "NT$"));
        CurrentBillPayDialog d = Robolectric.buildActivity(CurrentBillPayDialog.class, in).setup().get();
        d.findViewById(R.id.btn_done).performClick();
        assertTrue(await(d::isFinishing));
        assertEquals(1907, shadowOf(d).getResultCode());
        Pair<?, ?> error = (Pair<?, ?>) shadowOf(d).getResultIntent().getSerializableExtra("result_error");
        assertEquals("Payment not completed", error.getFirst());
    }

    /** J38: the convenience-store page opens with its store payment code. */
    @Test
    public void cvsPaymentPage() {
        AppCompatActivity host = show(CvsWebViewFragment.newInstance(null), null);
        assertTrue(await(() -> String.valueOf(shadowOf((WebView) host.findViewById(R.id.cvs_web_view)).getLastLoadedUrl())
                .contains("Store payment code: CVS")));
    }

    /** J40: tapping the payment row turns auto-debit the other way, as the reloaded bills show. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void toggleAutoDebit() {
        IntlBillFragment screen = new IntlBillFragment();
        AppCompatActivity host = show(screen, "IntlBillFragment");
        assertTrue(await(() -> host.findViewById(R.id.button_layout) != null));
        boolean was = row(screen.getViewModel(), PaymentItem.class).paymentType.getAutoDebit().getEnabled();
        host.findViewById(R.id.button_layout).performClick();
        assertTrue(await(() -> screen.getViewModel().selectedBill.getValue() != null));
        assertNotEquals(was, row(bills(), PaymentItem.class).paymentType.getAutoDebit().getEnabled());
    }

    /** J41: the AU services switch asks for carrier billing; run as the dashboard runs the action, it turns on. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void auCarrierBilling() {
        IntlBillFragment screen = new IntlBillFragment();
        AppCompatActivity host = show(screen, "IntlBillFragment");
        assertTrue(await(() -> host.findViewById(R.id.toggle) != null));
        host.findViewById(R.id.toggle).performClick();
        new ActionTypeControllerDelegate.DefaultActionController(host).track(screen.getViewModel().popupAction.getValue(), null);
        assertTrue(await(() -> Boolean.TRUE.equals(row(screen.getViewModel(), BillsAUServiceItem.class).auServices.isOn())));
    }

    /** J42: the card screen loads the hosted card form (the card service itself is not rebuilt). */
    @Test
    public void cardFormLoads() {
        AppCompatActivity host = show(new UpdateCreditCardFragment(), null);
        assertTrue(await(() -> String.valueOf(shadowOf((WebView) host.findViewById(R.id.web_view)).getLastLoadedUrl())
                .contains("payments/card/form")));
    }

    /** J44: payment settings load their quilt page, as PaymentSettingsFragment's QuiltV2Fragment loads it. */
    @Test
    public void paymentSettingsPage() {
        QuiltViewModel vm = koin(QuiltViewModel.class);
        vm.loadAndObserve("payment-settings", false);
        assertTrue(await(() -> vm.getPageLiveData().getValue() instanceof QuiltDataSource.QuiltResult.Success));
        QuiltDataSource.QuiltResult.Success page = (QuiltDataSource.QuiltResult.Success) vm.getPageLiveData().getValue();
        assertEquals("Payment settings", page.getResponse().getWidgetList().get(0).getHeader().getTitle());
    }

    /** J45: a new billing address is saved, and the form locks while the screen closes. */
    @Test
    public void updateBillingAddress() {
        BillingAddressFragment form = new BillingAddressFragment();
        show(form, null);
        form.submitBillingAddress(new AddressModel("2 Example Road", null, "3", null, "Taipei", "Xinyi", "110", null, null, null, true, true), false);
        assertTrue(await(() -> !form.binding.postalInput.isEnabled()));
    }

    /** J63: the shop tab's quilt page loads its offers section, as ObveNexFragment2 loads it. */
    @Test
    public void browseShop() {
        QShopViewModel vm = koin(QShopViewModel.class);
        vm.load(false, LoadRequest.Source.Initial);
        assertTrue(await(() -> vm.getState().getValue() instanceof ActionViewModel.UiState.Success
                && ((ActionViewModel.UiState.Success<?>) vm.getState().getValue()).getData() instanceof QShopViewModel.State.Content));
        QShopViewModel.State.Content page = (QShopViewModel.State.Content) ((ActionViewModel.UiState.Success<?>) vm.getState().getValue()).getData();
        assertEquals("Offers", ((BaseComponent) page.getData().getOffers().get(0)).getHeader().getTitle());
    }

    /** J64: a shop product is shown, then ordered; the card payment stays pending, never paid. */
    @Test
    public void buyShopProductAwaitsPayment() {
        // The dashboard opens the product as the shop/productdetails link does.
        com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity a =
                Robolectric.buildActivity(com.alsabex.selfcare.dashboard.telco.view.IntlDashBoardActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("x-code", "ent-stream");
        a.createFragment(1015, false, args);
        assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag("EntertainerFragment") != null));
        EntertainerViewModel vm = ((com.alsabex.selfcare.v2.shop.view.BaseEntertainerFragment)
                a.getSupportFragmentManager().findFragmentByTag("EntertainerFragment")).getViewModel();
        assertTrue(await(() -> vm.getProducts().getValue() != null));
        assertEquals("Streaming 3 months", vm.getProducts().getValue().getResult().getName());
        List<Action.Popup> popups = new ArrayList<>();
        vm.getPopupSubject().subscribe(popups::add);
        vm.buyProducts("ent-stream");
        assertTrue(await(() -> !popups.isEmpty()));
        assertEquals("Awaiting payment", popups.get(0).getMessage());
    }

    /** J64: a product the shop does not have (404) shows the error state. */
    @Test
    public void unknownShopProductShowsError() {
        EntertainerViewModel vm = koin(EntertainerViewModel.class);
        vm.getProducts("no-such-product", false);
        assertTrue(await(() -> Boolean.TRUE.equals(vm.getShowError().getValue())));
    }

    /** J65: a promo code entered on the promo code screen is applied; an unknown one is rejected. */
    @Test
    public void redeemPromoCode() {
        AppModules app = AmApplication.getAppComponent().getControllerComponent();
        List<ResultConverter> results = new ArrayList<>();
        app.responseCallbacks().register(new ResponseCallbacks.Listener() {
            @Override
            public void onPromoCodeApplied(ResultConverter result, PromoResult promo) {
                app.promoCodeController().setInProgress(false);
                results.add(result);
            }
        }, null);
        app.promoCodeController().apply("JAZZ10");
        assertTrue(await(() -> results.size() == 1));
        app.promoCodeController().apply("NOSUCHCODE");
        assertTrue(await(() -> results.size() == 2));
        assertTrue(results.get(0).success);
        assertFalse(results.get(1).success);
    }

    /** J66: the vouchers tab lists the vouchers; one is opened and, once the user confirms, marked used. */
    @Test
    public void listAndUseVoucher() {
        VouchersViewModel list = koin(VouchersViewModel.class);
        list.getVoucherList();
        assertTrue(await(() -> list.getVoucherListLiveData().getValue() != null));
        assertEquals("NT$50 off coffee", list.getVoucherListLiveData().getValue().get(0).getTitle());
        Bundle args = new Bundle();
        args.putString("promo_id", "vc-2");
        VoucherDetailFragment detail = VoucherDetailFragment.newInstance(args);
        AppCompatActivity host = show(detail, null);
        VouchersViewModel vm = detail.getViewModel();
        assertTrue(await(() -> vm.getDialogState().getValue() != null));
        vm.getMessageSubject().onNext("vc-2"); // the "Use voucher" button
        assertTrue(await(() -> host.getSupportFragmentManager().findFragmentByTag("SphereDialogFragment") != null));
        DialogFragment confirm = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("SphereDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Used".equals(vm.getDialogState().getValue().getVoucherButton().getTitle())));
    }

    /** An activity showing fragment, as the app's screen hosts show theirs. */
    private static AppCompatActivity show(Fragment fragment, String tag) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, tag).commitNow();
        return host;
    }
}
