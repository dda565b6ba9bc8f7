package app.api;

import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.SubscribeAction;

import app.orders.OrderItem;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.events.ApiEvent;

/**
 * Every request returns an ApiEvent rather than a result value; refresh is the only member that
 * returns nothing.
 */
public interface AccountService {

    ApiEvent fetchAccountStatus();

    ApiEvent redeemCode(String code);

    ApiEvent fetchCardDetails();

    ApiEvent fetchServiceStatus();

    /**
     * The subscribe action and plan recurrence are passed as plain strings, with the payment type
     * and an add-on flag alongside.
     */
    ApiEvent subscribePlan(String action, String planRecurring, PaymentType paymentType, boolean addon);

    void refresh();

    ApiEvent fetchSettings();

    ApiEvent fetchProfile(String product);

    /**
     * The pre-verification id, the one-time code and the account details all travel in one
     * registration call.
     */
    ApiEvent registerAccount(String preVerificationId,
                             String otp,
                             Date birthday,
                             HashMap<String, String> answersToQuestions,
                             String fullName,
                             String acctType,
                             String planId);

    ApiEvent verifyOtp(String otp);

    ApiEvent fetchBalance();

    ApiEvent submitOrders(List<OrderItem> list);

    ApiEvent fetchVoucher();

    ApiEvent fetchNotifications();

    ApiEvent fetchPlan(String currency);

    ApiEvent fetchContacts();

    ApiEvent updatePreferences(Set<String> selections);

    ApiEvent fetchSubscriptionPlansSummary();

    ApiEvent updateSetting(String settingKey, Object keySettingValue);

    ApiEvent cancelPlan(String wireNumber);

    ApiEvent fetchAddons();

    ApiEvent subscribeAddon(String addonId);

    ApiEvent unsubscribeAddon(String addonCode);

    /**
     * range, readingType and productType are plain ints, and nothing here limits them to valid
     * values.
     */
    ApiEvent fetchUsageByRange(int range, int readingType, int productType);

    ApiEvent fetchTopUpOptions();

    ApiEvent fetchPromotions();

    ApiEvent fetchInvoices();

    ApiEvent uploadFile(String url, File file);

    ApiEvent fetchUsageByDate(Date date);

    ApiEvent performSubscribeAction(SubscribeAction action, String planId);

    ApiEvent fetchRewards();

    ApiEvent fetchReferrals();

    ApiEvent fetchDeviceInfo(String sim);

    ApiEvent fetchDashboard();
}
