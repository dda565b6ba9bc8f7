/*
 * Turns the combined result of the dashboard API calls into a dashboard model and hands it to an
 * AccountView. onSuccess receives a map of Retrofit responses keyed by API key and looks up the
 * profile and plan responses. It parses the profile JSON field by field into a UserProfileModel
 * and the plan JSON through PayloadResponse, then stores both on the shared dashboardData. It
 * writes several values to preferences and then calls showDashboard. A missing or unsuccessful
 * response, an exception during parsing, or an upstream error each end in showDashboard with a
 * failure result and null data.
 */
package com.alsabex.selfcare.dashboard.telco.repo.network;

import com.alsabex.api.model.account.AccountAccessibilityDetails;
import com.alsabex.api.model.account.AccountAccessibilityModel;
import com.alsabex.api.model.account.AddressModel;
import com.alsabex.api.model.account.BoostRewards;
import com.alsabex.api.model.account.CreditCardInfo;
import com.alsabex.api.model.account.CreditCardType;
import com.alsabex.api.model.account.EmailModel;
import com.alsabex.api.model.account.EmailVerification;
import com.alsabex.api.model.account.GameBannerModel;
import com.alsabex.api.model.account.GoldenCircleModel;
import com.alsabex.api.model.account.LockdownModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.api.model.circlesswitch.CirclesSwitchModel;
import com.alsabex.api.model.circleszero.CirclesZeroModel;
import com.alsabex.api.model.circleszero.RoamingIDDModel;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.DashboardDataModel;

import app.json.PayloadResponse;
import parser.RateParser;

import app.insurance.data.UserPreferences;
import app.payment.prefs.PreferenceStore;
import api.ApiResult;

import java.util.Date;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.reactivex.SingleObserver;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

import util.JsonUtils;

import views.AccountView;

public class DashboardProfileObserver implements SingleObserver {
    public final RetrofitDashboardApiManager apiManager;
    public final AccountView callback;
    /**
     * One model instance is created per observer and reused: each successful emission overwrites
     * its mProfileModel and mPlanModel in place instead of building a new model.
     */
    public DashboardDataModel dashboardData;

    public DashboardProfileObserver(RetrofitDashboardApiManager apiManager, AccountView callback) {
        this.apiManager = apiManager;
        this.callback = callback;
        dashboardData = new DashboardDataModel();
    }

    /**
     * The Disposable is not stored, so this observer offers no way to cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object data) {
        // This cast sits outside the try block, so an emitted value that is not a HashMap throws
        // ClassCastException out of onSuccess instead of reaching the failure callback.
        HashMap<String, Response> hashMap = (HashMap<String, Response>) data;
        try {
            // Keys are built with toApiKey from this manager and an ApiConstants value, so they
            // must match the keys used when the map was filled; an absent key yields null and
            // takes the failure branch.
            Response profileResponse = hashMap.get(RetrofitDashboardApiManager.toApiKey(apiManager, RetrofitDashboardApiManager.ApiConstants.userProfileDetailsGet));
            Response planResponse = hashMap.get(RetrofitDashboardApiManager.toApiKey(apiManager, RetrofitDashboardApiManager.ApiConstants.userPlanDetailsGet));
            // Both responses must be present and successful. Otherwise nothing is parsed or stored
            // and the callback is sent failure with null data.
            if (profileResponse != null && profileResponse.isSuccessful() && planResponse != null && planResponse.isSuccessful()) {
                // ResponseBody.string() reads and consumes the body, so each body can be read only
                // once; a malformed body makes the JSONObject constructor throw JSONException,
                // which the catch turns into a failure.
                JSONObject profileJson = new JSONObject(((ResponseBody) profileResponse.body()).string());
                String first_name = JsonUtils.getString(profileJson, "first_name");
                String middle_name = JsonUtils.getString(profileJson, "middle_name");
                String last_name = JsonUtils.getString(profileJson, "last_name");
                String app_picture = JsonUtils.getString(profileJson, "app_picture");
                String customer_id = JsonUtils.getString(profileJson, "customer_identifier");
                String dob = JsonUtils.getString(profileJson, "dob");
                // Each optional section below follows the same pattern: when the JSON object is
                // absent its model stays null, and inside a present object missing fields fall
                // back to the org.json defaults, false for optBoolean, 0 for optInt and optLong,
                // and an empty string for optString.
                EmailModel emailModel = null;
                JSONObject emailJson = profileJson.optJSONObject("email");
                if (emailJson != null) {
                    boolean canEdit = emailJson.optBoolean("can_edit");
                    boolean visible = emailJson.optBoolean("visible");
                    EmailVerification emailVerificationEnabled = EmailVerification.none;
                    // optString returns an empty string for a missing key, so a missing status,
                    // like any status that matches none of the three constants, leaves the state
                    // at none.
                    String emailStatus = emailJson.optString("status");
                    EmailVerification emailVerification = emailVerificationEnabled;
                    if (emailStatus != null) {
                        // The status is compared case-insensitively with each constant's
                        // toString(), so differences in letter case between the server and the
                        // enum do not matter.
                        if (emailStatus.equalsIgnoreCase(EmailVerification.verification_done.toString())) {
                            emailVerification = EmailVerification.verification_done;
                        } else if (emailStatus.equalsIgnoreCase(EmailVerification.verification_failed.toString())) {
                            emailVerification = EmailVerification.verification_failed;
                        } else if (emailStatus.equalsIgnoreCase(EmailVerification.verification_pending.toString())) {
                            emailVerification = EmailVerification.verification_pending;
                        }
                    }
                    String value = emailJson.optString("value");
                    String emailSource = JsonUtils.getString(emailJson,"source");
                    emailModel = new EmailModel(canEdit, visible, value, emailVerification, emailSource);
                }
                AddressModel addressModel = null;
                JSONObject addressJson = profileJson.optJSONObject("billing_address");
                if (addressJson != null) {
                    String streetName = addressJson.optString("street_building_name");
                    String unitNo = addressJson.optString("unit_no");
                    String floorNo = addressJson.optString("floor_no");
                    String hseBlkTower = addressJson.optString("hse_blk_tower");
                    String postalCode = addressJson.optString("zip_code");
                    String cityName = addressJson.optString("city");
                    String countryName = addressJson.optString("country");
                    String suburbName = addressJson.optString("suburb");
                    String stateName = addressJson.optString("state");
                    String streetBuildingNumber = addressJson.optString("street_building_number");
                    boolean canEdit = addressJson.optBoolean("can_edit");
                    boolean visible = addressJson.optBoolean("visible");
                    addressModel = new AddressModel(streetName, unitNo, floorNo, hseBlkTower, cityName, countryName, postalCode, suburbName, stateName, streetBuildingNumber, canEdit, visible);
                }
                CreditCardInfo creditCardInfo = null;
                JSONObject creditCardJson = profileJson.optJSONObject("credit_card");
                if (creditCardJson != null) {
                    boolean canEdit = creditCardJson.optBoolean("can_edit");
                    boolean visible = creditCardJson.optBoolean("visible");
                    CreditCardType cardType = JsonUtils.toCreditCardType(creditCardJson.optString("paytype"));
                    String lastFourDigit = creditCardJson.optString("last_four_digits");
                    String bankName = JsonUtils.getString(creditCardJson, "bank_name");
                    creditCardInfo = new CreditCardInfo(lastFourDigit, cardType, visible, canEdit, bankName);
                }
                JSONObject telcoJson = profileJson.optJSONObject("telco");
                if (telcoJson != null) {
                    String telcoName = JsonUtils.getString(telcoJson, "name");
                    String contractEndDate = JsonUtils.getString(telcoJson, "contract_end_date");
                }
                BoostRewards boostRewards = null;
                JSONObject boostJson = profileJson.optJSONObject("boost_rewards");
                if (boostJson != null) {
                    boolean purchaseEnabled = RateParser.getBoolean(boostJson,"purchase_allowed", false);
                    String iconUrl = JsonUtils.getString(boostJson, "button_icon_url");
                    boostRewards = new BoostRewards(purchaseEnabled, iconUrl);
                }
                LockdownModel lockdownModel = null;
                JSONObject lockdownJson = profileJson.optJSONObject("lockdown");
                if (lockdownJson != null) {
                    boolean enabled = false;
                    // Any positive number enables lockdown: 1 or 2 gives true, while 0, a negative
                    // value, a missing key or a non-numeric value (optInt gives 0) gives false.
                    if (lockdownJson.optInt("enabled") > 0) {
                        enabled = true;
                    }
                    String title = lockdownJson.optString("title");
                    String message = lockdownJson.optString("message");
                    lockdownModel = new LockdownModel(enabled, title, message);
                }

                // Port-in is reduced to the object's visible flag; with no port_in object it stays
                // false, and this value is later saved to preferences under "port_in".
                boolean portInEnable = false;
                JSONObject portInJson = profileJson.optJSONObject("port_in");
                if (portInJson != null) {
                    portInEnable = portInJson.optBoolean("visible");
                }
                PriceModel roaming = null;
                JSONObject roamingJson = profileJson.optJSONObject("roaming");
                if (roamingJson != null) {
                    roaming = RateParser.parsePrice(roamingJson);
                }
                String serviceInstanceNumber = profileJson.optString("service_instance_number");
                // isNull is true both for a missing key and for a JSON null, so {"plan_name":
                // null} and an absent key both leave "NonCircles", while {"plan_name": "Basic"}
                // gives "Basic".
                String planName = "NonCircles";
                if (!profileJson.isNull("plan_name")) {
                    planName = profileJson.optString("plan_name", planName);
                }
                Date terminationDate = JsonUtils.toDate(JsonUtils.getString(profileJson, "termination_date"));
                CirclesSwitchModel circlesSwitchDetails = null;
                JSONObject circlesSwitchJson = profileJson.optJSONObject("circles_switch_details");
                if (circlesSwitchJson != null) {
                    boolean bannerAvailable = circlesSwitchJson.optBoolean("upgrade_banner_available");
                    // A missing until-time becomes 0 through optLong.
                    long bannerValidUntilTime = circlesSwitchJson.optLong("upgrade_banner_available_until_ms");
                    boolean bannerPortInVisible = circlesSwitchJson.optBoolean("port_in_banner_available");
                    boolean portInInProgress = circlesSwitchJson.optBoolean("port_in_pending");
                    circlesSwitchDetails = new CirclesSwitchModel(bannerAvailable, bannerValidUntilTime, bannerPortInVisible, portInInProgress);
                }
                Date sspensionEndDate = null;
                String dateValue = profileJson.optString("suspension_end_date");
                if (dateValue != null) {
                    sspensionEndDate = JsonUtils.toDate(dateValue);
                }
                CirclesZeroModel circlesZeroModel = null;
                JSONObject circlesZeroJson = profileJson.optJSONObject("circles_zero_details");
                if (circlesZeroJson != null) {
                    boolean bannerAvailable = circlesZeroJson.optBoolean("banner_available");
                    String bannerTitle = JsonUtils.getString(circlesZeroJson, "banner_title");
                    String bannerSubtitle = JsonUtils.getString(circlesZeroJson, "banner_subtitle");
                    String bannerButton = JsonUtils.getString(circlesZeroJson, "banner_button");
                    String bannerDeeplink = JsonUtils.getString(circlesZeroJson, "banner_deeplink");
                    CirclesZeroModel  model = new CirclesZeroModel(bannerAvailable, bannerTitle, bannerSubtitle, bannerButton, bannerDeeplink);
                    circlesZeroModel = model;
                }

                GameBannerModel gameBannerModel = null;
                JSONObject bannerJson = profileJson.optJSONObject("banner");
                if (bannerJson != null) {
                    String bannerImage = JsonUtils.getString(bannerJson, "image_url");
                    String fullScreenImage = JsonUtils.getString(bannerJson, "fullscreen_image_url");
                    String bannerDeeplink = JsonUtils.getString(bannerJson, "deeplink");
                    GameBannerModel model = new GameBannerModel(bannerImage, bannerDeeplink, fullScreenImage);
                    gameBannerModel = model;
                }

                AccountAccessibilityModel accountAccessibilityModel = null;
                JSONObject accountAccesibilityModel = profileJson.optJSONObject("account_accessibility");
                // An empty object {} is treated like an absent one, so the accessibility model
                // stays null unless the object has at least one key.
                if (accountAccesibilityModel != null && accountAccesibilityModel.length() > 0) {
                    boolean dialogRestrict = RateParser.getBoolean(accountAccesibilityModel,"dialog_restrict", false);
                    JSONObject dialogDetailsJson = accountAccesibilityModel.optJSONObject("dialog_details");
                    AccountAccessibilityDetails details = null;
                    // An empty or missing dialog_details leaves details null, but the
                    // accessibility model is still built with only the restrict flag.
                    if (dialogDetailsJson != null && dialogDetailsJson.length() > 0) {
                        String image = JsonUtils.getString(dialogDetailsJson, "image");
                        String title = JsonUtils.getString(dialogDetailsJson, "title");
                        String subTitle = JsonUtils.getString(dialogDetailsJson, "subtitle");
                        String button = JsonUtils.getString(dialogDetailsJson, "button");
                        String deepLink = JsonUtils.getString(dialogDetailsJson, "deeplink");
                        details = new AccountAccessibilityDetails(image, title, subTitle, button, deepLink);
                    }
                    AccountAccessibilityModel model = new AccountAccessibilityModel(dialogRestrict, details);
                    accountAccessibilityModel = model;
                }

                RoamingIDDModel roamingIDDModel = null;
                JSONObject roamingIDDModelJson = profileJson.optJSONObject("roaming_idd_details");
                if (roamingIDDModelJson != null) {
                    boolean bannerAvailable = roamingIDDModelJson.optBoolean("available");
                    String title = JsonUtils.getString(roamingIDDModelJson, "title");
                    String subTitle = JsonUtils.getString(roamingIDDModelJson, "subtitle");
                    String button = JsonUtils.getString(roamingIDDModelJson, "button");
                    String deeplink = JsonUtils.getString(roamingIDDModelJson, "deeplink");
                    roamingIDDModel = new RoamingIDDModel(bannerAvailable, title, subTitle, button, deeplink);
                }

                String accountStatus = JsonUtils.getString(profileJson, "account_status");

                boolean golden_circleVisible = RateParser.getBoolean(profileJson, "isGoldenCircle",false);

                String goldenCircleID = JsonUtils.getString(profileJson, "goldenCircleAddonID");

                GoldenCircleModel goldenCircleModel = null;
                JSONObject jsonObject = profileJson.optJSONObject("goldenCircleDetails");
                if (jsonObject != null) {
                    String duration = JsonUtils.getString(jsonObject, "durationString");
                    String addonID = JsonUtils.getString(jsonObject, "addonID");
                    boolean subscribed = RateParser.getBoolean(jsonObject,"subscribed", false);
                    String expiryDate = JsonUtils.getString(jsonObject, "expiry");
                    Date expiry = JsonUtils.toDate(expiryDate);
                    GoldenCircleModel model = new GoldenCircleModel(expiry, subscribed, addonID, duration);
                    goldenCircleModel = model;
                }

                // Arguments must follow the UserProfileModel constructor order exactly; many
                // neighbouring parameters share a type (several Strings, two Dates), so swapping
                // two of them would still compile and silently store values in the wrong fields.
                UserProfileModel userProfile = new UserProfileModel(first_name, middle_name, last_name, emailModel, addressModel, creditCardInfo, lockdownModel, portInEnable, roaming, serviceInstanceNumber,
                        planName, terminationDate, circlesSwitchDetails, boostRewards, sspensionEndDate, circlesZeroModel,
                        accountAccessibilityModel, roamingIDDModel, accountStatus, gameBannerModel,goldenCircleModel, customer_id, dob, app_picture);
                // The profile is stored before the plan body is read, so if plan parsing or any
                // later step throws, dashboardData keeps the new profile while the callback still
                // receives a failure with null data.
                dashboardData.mProfileModel = userProfile;
                // The plan body is parsed by PayloadResponse, and its data field becomes the plan
                // model used both here and for the unlimited-data flag below.
                PayloadResponse parser = new PayloadResponse(new JSONObject(((ResponseBody) planResponse.body()).string()));
                dashboardData.mPlanModel = parser.data;
                // Preferences are written only after both models are set and before the callback,
                // so the stored flags are already updated when the view gets the dashboard.
                UserPreferences preferences = new UserPreferences(AmApplication.getContext());
                preferences.putBoolean("port_in", dashboardData.mProfileModel.isShowPortIn());
                // This flag goes to the PreferenceStore singleton, not to the UserPreferences
                // instance that holds the other values written here.
                PreferenceStore.getInstance().putBoolean("is_unlimited_data", parser.data.getDataPlan().isUnlimited());
                PriceModel roamingCap = dashboardData.mProfileModel.getRoamingCapAmount();
                // The cap is written only when the profile reports a roaming cap amount; if
                // getValue() returns a fractional number, the (int) cast truncates it toward zero,
                // so 49.9 is stored as 49.
                if (roamingCap != null) {
                    UserPreferences.CapSetting capSetting = preferences.roamingCapSetAmount;
                    int value = (int) roamingCap.getValue();
                    preferences.putInt(capSetting.value,value);
                }
                preferences.setAvatarExternalId(userProfile.getAvatarId());
                preferences.putString("service_instance_number", userProfile.getServiceInstanceNumber(), false);
                // The view receives the shared dashboardData reference itself, so a later
                // successful emission changes the object it already holds.
                callback.showDashboard(ApiResult.SUCCESS,dashboardData);
            } else {
                callback.showDashboard(ApiResult.failure(null),null);
            }
        } catch (Exception e) {
            int defaultCode = RetrofitDashboardApiManager.defaultCode;
            // Exceptions from body reading, JSON parsing, model construction and the preference
            // writes all end here; only the message is logged, under the manager's class name as
            // tag, and the stack trace is not.
            timber.log.Timber.tag("com.alsabex.selfcare.dashboard.telco.repo.network.RetrofitDashboardApiManager").e(e.getMessage());
            callback.showDashboard(ApiResult.failure(null),null);
        }
    }

    @Override
    public void onError(Throwable e) {
        int defaultCode = RetrofitDashboardApiManager.defaultCode;
        // Upstream errors are logged with a "Dashboard:" prefix and reported with the same failure
        // call as an unsuccessful response, so the view cannot tell the two cases apart.
        timber.log.Timber.tag("com.alsabex.selfcare.dashboard.telco.repo.network.RetrofitDashboardApiManager").e("Dashboard:" + e.getMessage());
        callback.showDashboard(ApiResult.failure(null),null);
    }

}
