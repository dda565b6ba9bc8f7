/*
 * Declares account operations. Every method except clearCache starts work and returns an RxJava
 * Disposable, which the caller keeps in order to cancel that work. clearCache returns nothing, so
 * it gives no handle to cancel. No method returns the fetched data itself, so results must reach
 * callers through some other channel.
 */
package app.api3;

import android.net.Uri;

import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.SubscribeAction;

import app.model.PlanChangeModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

public interface AccountApi {

    Disposable fetchAccount();

    Disposable fetchDashboard();

    /**
     * Takes the date as three separate ints, unlike fetchUsage, which takes a Date.
     */
    Disposable fetchDataUsage(int year, int month, int day);

    Disposable fetchUsage(Date date);

    Disposable fetchCurrentPlan();

    Disposable fetchPlan(String planId);

    Disposable fetchBalance();

    Disposable fetchAddons();

    Disposable fetchOffers();

    Disposable fetchTopUp(String cycle);

    Disposable fetchHistory();

    Disposable fetchWallet();

    Disposable updateProfileImage(String s1, Uri uri, String s2);

    Disposable fetchSettings();

    Disposable fetchReferral();

    Disposable logout();

    Disposable fetchNotifications();

    void clearCache();

    Disposable submitItems(List<PlanChangeModel> list);

    Disposable resendOtp(String otp);

    Disposable addPaymentMethod(String amount, String s2, PaymentType paymentType, boolean isTopup);

    Disposable fetchBill(String cycle);

    Disposable fetchInvoice(String id);

    Disposable fetchVoucher(String voucher);

    Disposable fetchPurchase(String purchase);

    Disposable fetchRoaming(String term);

    Disposable changeSubscription(SubscribeAction subscribeAction, String purchaseId);

    /**
     * Each value is followed by a boolean named for it, for example phone then phoneChanged, so
     * the three values travel with their own flags.
     */
    Disposable updateContactDetails(String phone, boolean phoneChanged, String email,
        boolean emailChanged, Uri image, boolean imageChanged);

    Disposable fetchProfile();

    Disposable submitFeedback(String name, String phone, Date birthday, HashMap<String, String> starRatingMap, String marketing, String suggestions, String freeText);

}
