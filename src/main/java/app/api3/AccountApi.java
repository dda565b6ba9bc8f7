package app.api3;

import android.net.Uri;

import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.SubscribeAction;

import app.items.SubmitItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.events.ApiEvent;

/**
 * Every call except clearCache returns an ApiEvent rather than a direct result, so callers get
 * their outcome through that event.
 */
public interface AccountApi {

    ApiEvent fetchAccount();

    ApiEvent fetchDashboard();

    /**
     * Year, month and day arrive as separate ints, while fetchUsage below takes a whole Date.
     */
    ApiEvent fetchDataUsage(int year, int month, int day);

    ApiEvent fetchUsage(Date date);

    ApiEvent fetchCurrentPlan();

    ApiEvent fetchPlan(String planId);

    ApiEvent fetchBalance();

    ApiEvent fetchAddons();

    ApiEvent fetchOffers();

    ApiEvent fetchTopUp(String cycle);

    ApiEvent fetchHistory();

    ApiEvent fetchWallet();

    ApiEvent updateProfileImage(String s1, Uri uri, String s2);

    ApiEvent fetchSettings();

    ApiEvent fetchReferral();

    ApiEvent logout();

    ApiEvent fetchNotifications();

    void clearCache();

    ApiEvent submitItems(List<SubmitItem> list);

    ApiEvent resendOtp(String otp);

    ApiEvent addPaymentMethod(String amount, String s2, PaymentType paymentType, boolean isTopup);

    ApiEvent fetchBill(String cycle);

    ApiEvent fetchInvoice(String id);

    ApiEvent fetchVoucher(String voucher);

    ApiEvent fetchPurchase(String purchase);

    ApiEvent fetchRoaming(String term);

    ApiEvent changeSubscription(SubscribeAction subscribeAction, String purchaseId);

    /**
     * Phone, email and image each come paired with their own boolean changed flag, in that order.
     */
    ApiEvent updateContactDetails(String phone, boolean phoneChanged, String email,
        boolean emailChanged, Uri image, boolean imageChanged);

    ApiEvent fetchProfile();

    ApiEvent submitFeedback(String name, String phone, Date birthday, HashMap<String, String> starRatingMap, String marketing, String suggestions, String freeText);

}
