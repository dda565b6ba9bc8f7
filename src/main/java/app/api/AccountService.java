/*
 * Declares the account, plan, billing, usage and profile requests that a client can start. Every
 * method except refresh returns an RxJava Disposable. No method hands back its result directly:
 * the return value is only the subscription handle. The caller keeps that handle and can dispose
 * it to stop receiving the outcome, for example when a screen goes away.
 */
package app.api;

import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.SubscribeAction;

import app.model.PlanChangeModel;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;

public interface AccountService {

    Disposable fetchAccountStatus();

    Disposable redeemCode(String code);

    Disposable fetchCardDetails();

    Disposable fetchServiceStatus();

    /**
     * The action is a plain String here, while performSubscribeAction takes a typed
     * SubscribeAction. The addon flag is a separate argument next to the payment type.
     */
    Disposable subscribePlan(String action, String planRecurring, PaymentType paymentType, boolean addon);

    /**
     * The only member that returns no Disposable, so callers get no handle to cancel whatever it
     * starts.
     */
    void refresh();

    Disposable fetchSettings();

    Disposable fetchProfile(String product);

    /**
     * All registration inputs go in one call. The answers are passed as a concrete HashMap rather
     * than as a Map.
     */
    Disposable registerAccount(String preVerificationId,
                             String otp,
                             Date birthday,
                             HashMap<String, String> answersToQuestions,
                             String fullName,
                             String acctType,
                             String planId);

    Disposable verifyOtp(String otp);

    Disposable fetchBalance();

    Disposable submitOrders(List<PlanChangeModel> list);

    Disposable fetchVoucher();

    Disposable fetchNotifications();

    Disposable fetchPlan(String currency);

    Disposable fetchContacts();

    /**
     * A Set is passed, so a selection listed twice reaches the implementation only once.
     */
    Disposable updatePreferences(Set<String> selections);

    Disposable fetchSubscriptionPlansSummary();

    /**
     * The value is typed Object, so any kind of value compiles here and no type check happens at
     * this boundary.
     */
    Disposable updateSetting(String settingKey, Object keySettingValue);

    Disposable cancelPlan(String wireNumber);

    Disposable fetchAddons();

    Disposable subscribeAddon(String addonId);

    Disposable unsubscribeAddon(String addonCode);

    /**
     * All three arguments are bare ints with no range checked at this level. Callers must pass
     * values the implementation accepts.
     */
    Disposable fetchUsageByRange(int range, int readingType, int productType);

    Disposable fetchTopUpOptions();

    Disposable fetchPromotions();

    Disposable fetchInvoices();

    Disposable uploadFile(String url, File file);

    Disposable fetchUsageByDate(Date date);

    Disposable performSubscribeAction(SubscribeAction action, String planId);

    Disposable fetchRewards();

    Disposable fetchReferrals();

    Disposable fetchDeviceInfo(String sim);

    Disposable fetchDashboard();

    // Requests the account gateways (ServiceGateway, AppSettingsManager) forward by name.
    Disposable getLeaderboardScreenData();
    Disposable getBonusHistoryListData();
    Disposable getRatesScreenData(String countryIso);
    Disposable getPortInState();
    Disposable doCreditCapBillPayNow();
    Disposable getCountryListData();
    Disposable getPurchaseRedirectUrl(String addonId);
    Disposable applyReferralCode(String referralCode);
    Disposable buyTalkCredit(String addonId);
    Disposable upgradePlan(Date startDate);
    Disposable getProfileScreenData();
    Disposable getBoostAvailableDetails();
    Disposable cancelPorting(String portingNumber);
    Disposable getCirclesZeroUpgradeDetails();
    Disposable getDevicePlanDetails();
    Disposable getBonusScreenData();
    Disposable getCustomizeScreenData();
    Disposable doActivateBonus(String bonusId);
    Disposable getZendeskTickets();
    Disposable getBillHistoryDetails();
    Disposable verifyUserPasscode(String passcode);
    Disposable doDeactivation();
    Disposable getSupportDetails();
    /**
     * As with updatePreferences, the keys arrive as a Set, so duplicates collapse before the call.
     */
    Disposable doSyncSettings(Set<String> keys);
}
