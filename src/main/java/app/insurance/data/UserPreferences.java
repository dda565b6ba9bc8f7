/*
 * Holds the user's account, payment-card, plan, avatar and sphere values in the "user" preference
 * store, and carries out the logout wipe. Most getters return "", 0, -1 or false when a key was
 * never written. Several members share keys: the shown card number is written by setAccessToken
 * and setCardNumber and read by getRefreshToken and getFormattedCreditCardNumber. clearAll resets
 * the credentials (keeping the cached login number), this store, other preference files, local
 * notifications, caches and library identities; logoutAndRestart runs it and then closes the task.
 * AutoboostSetting drives a menu toggle from the stored "autoboost_limit" and locks it while a
 * change is being synced.
 */
package app.insurance.data;

import analytics.ReferralEvents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import zendesk.chat.Chat;

import com.alsabex.api.ezkrypt.KeyHelper;
import com.alsabex.api.model.account.CreditCardType;
import com.alsabex.cache.CacheManager;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.notification.NotificationDatabase;
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;
import com.alsabex.selfcare.v2.dashboard.DashboardFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.app.ActivityCompat;

import app.datetime.DateFormatter;

import app.security.CryptoKt;


import io.branch.referral.Branch;

import java.io.File;
import java.util.Date;
import java.util.concurrent.Executors;


import app.tooltip2.MenuItem2;

import org.koin.java.KoinJavaComponent;

import app.preferences.LocalSharedPreferences;
import prefs.BooleanPreference;

import reporting.ErrorReporter;

import app.data.db.TokenRunnable;

import account.SphereAccountRepository;

import storage.CacheFileListHandler;

import preferences.AppPreferences;
import preferences.AccountPreferences;
import app.payment.prefs.PreferenceStore;


import kotlin.text.Charsets;


public class UserPreferences extends LocalSharedPreferences implements SphereAccountRepository, SessionStore
{
    /**
     * Each BooleanPreference binds a key and a default to this store; both of these default to
     * false.
     */
    public final BooleanPreference gaStatus = new BooleanPreference(this, "ga_status", false);
    public final BooleanPreference roamingInfoStatus = new BooleanPreference(this, "roaming_info_status", false);
    /**
     * The constructor ignores its arguments, so the toggle always works on "autoboost_limit".
     */
    public final AutoboostSetting autoboostLimit = new AutoboostSetting("autoboost_limit", "autoboost_limit", true);
    /**
     * CapSetting keeps only its first argument, so value holds the key name itself, such as
     * "roaming_cap_notification_amount", and the amount 0 is not stored.
     */
    public final CapSetting roamingCapNotificationAmount = new CapSetting("roaming_cap_notification_amount", "roaming_cap_notification_amount", 0);
    public final CapSetting roamingCapSetAmount = new CapSetting("roaming_cap_set_amount", "roaming_cap_set_amount", 0);

    public UserPreferences(Context c) {
        super(c, "user");
    }

    @Deprecated
    public static UserPreferences getInstance() {
        return (UserPreferences) KoinJavaComponent.get(UserPreferences.class);
    }

    // Sphere accessors

    @Override
    public void setSpherePin(String pin) {
        putString("sphere_pin", pin, false);
    }

    @Override
    public void setSphereBiometricStatus(int status) {
        putInt("sphere_biometric_status", status);
    }

    @Override
    public String getSpherePin() {
        return getPreferences().getString("sphere_pin", "");
    }

    @Override
    public int getSphereBiometricStatus() {
        // Defaults to -1 when never set, which tells an unset status apart from a stored 0.
        return getPreferences().getInt("sphere_biometric_status", -1);
    }

    @Override
    public void setSphereForgotPinAttempts(int attempts) {
        // Attempts, timeout and attempt time are stored under separate keys and read back as 0
        // when unset.
        putInt("sphere_forgot_pin_attempts", attempts);
    }

    @Override
    public int getSphereForgotPinAttempts() {
        return getPreferences().getInt("sphere_forgot_pin_attempts", 0);
    }

    @Override
    public void setSphereForgotPinTimeout(long timeoutValue) {
        putLong("sphere_forgot_pin_timeout", timeoutValue);
    }

    @Override
    public long getSphereForgotPinTimeout() {
        return getPreferences().getLong("sphere_forgot_pin_timeout", 0);
    }

    @Override
    public void setSphereForgotPinAttemptTime(long attemptTime) {
        putLong("sphere_forgot_pin_attempt_time", attemptTime);
    }

    @Override
    public long getSphereForgotPinAttemptTime() {
        return getPreferences().getLong("sphere_forgot_pin_attempt_time", 0);
    }

    @Override
    public void setSphereLastOrderId(String orderId) {
        putString("sphere_last_order_id", orderId, false);
    }

    @Override
    public String getSphereLastOrderId() {
        return getPreferences().getString("sphere_last_order_id", "");
    }

    @Override
    public void setSphereLastTopupId(String topupId) {
        putString("sphere_last_topup_id", topupId, false);
    }

    @Override
    public String getAccountNumber() {
        return getPreferences().getString("sphere_account_number", "");
    }

    @Override
    public String getAccountIcon() {
        return getPreferences().getString("sphere_account_icon", "");
    }

    /**
     * Stores the status under "sphere_account_status"; status() reads it back with 0 as the
     * default.
     */
    @Override
    public void refreshAccount(int status) {
        putInt("sphere_account_status", status);
    }

    @Override
    public int status() {
        return getPreferences().getInt("sphere_account_status", 0);
    }

    /**
     * The cached data is the stored account number under "sphere_account_number".
     */
    @Override
    public String getCachedData() {
        return getAccountNumber();
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        putString("sphere_account_number", accountNumber, false);
    }

    @Override
    public String getSphereLastTopupId() {
        return getPreferences().getString("sphere_last_topup_id", "");
    }

    @Override
    public String getSpherePassportLastOrderId() {
        return getPreferences().getString("sphere_passport_last_order_id", "");
    }

    @Override
    public void setSpherePassportLastOrderId(String orderId) {
        putString("sphere_passport_last_order_id", orderId, false);
    }

    /**
     * Writes "credit_card_url", the key that getAccessToken reads.
     */
    @Override
    public void setRefreshToken(String url) {
        putString("credit_card_url", url, false);
    }

    /**
     * Reads the shown card number, the same key as getFormattedCreditCardNumber and the one that
     * setAccessToken writes.
     */
    @Override
    public String getRefreshToken() {
        return getPreferences().getString("formatted_credit_card_number", "");
    }

    public String getBankName() {
        return getPreferences().getString("bank_name", "");
    }

    /** The saved card number as shown to the user, e.g. "xxxx xxxx xxxx 1234"; empty when none is saved. */
    public String getFormattedCreditCardNumber() {
        return getPreferences().getString("formatted_credit_card_number", "");
    }

    public String getCreditCardType() {
        return getPreferences().getString("credit_card_type", "");
    }

    /**
     * False when no type is stored or when the type equals the string form of CreditCardType.NONE,
     * compared case-insensitively; any other value counts as a card.
     */
    public boolean hasCreditCard() {
        final String creditCardType = getCreditCardType();
        return !TextUtils.isEmpty(creditCardType) && !creditCardType.equalsIgnoreCase(CreditCardType.NONE.toString());
    }

    public String getUserAgent() {
        return getPreferences().getString("user_agent", "");
    }

    /** Saves the type of the user's payment card, read back by getCreditCardType. */
    public void setCardType(String cardType) {
        putString("credit_card_type", cardType, false);
    }

    /** Saves the card number as shown to the user, read back by getFormattedCreditCardNumber. */
    public void setCardNumber(String cardNumber) {
        putString("formatted_credit_card_number", cardNumber, false);
    }

    /**
     * Writes the shown card number key, so it replaces whatever setCardNumber stored.
     */
    @Override
    public void setAccessToken(String last5) {
        putString("formatted_credit_card_number", last5, false);
    }

    @Override
    public String getAccessToken() {
        return getPreferences().getString("credit_card_url", "");
    }

    /**
     * The stored text is handed to DateFormatter.parse; when the key is unset that text is "".
     */
    public Date getGoldenCircleExpiryDate() {
        return DateFormatter.parse(getPreferences().getString("golden_circle_expiry_date", ""));
    }

    public String getServiceInstanceNumber() {
        return getPreferences().getString("service_instance_number", "");
    }

    public String getPlanName() {
        return getPreferences().getString("plan_name", "");
    }

    public String getPlanNameType() {
        return getPreferences().getString("plan_name_type", "");
    }

    public Date getPlanTerminationDate() {
        return DateFormatter.parse(getPreferences().getString("plan_termination_date", ""));
    }

    /**
     * Stores the date in DateFormatter's text form; null stores "", which getPlanTerminationDate
     * then hands to DateFormatter.parse.
     */
    public void setPlanTerminationDate(Date planTerminationDate) {
        putString("plan_termination_date", (planTerminationDate != null) ? DateFormatter.format(planTerminationDate) : "" , false);
    }

    public boolean isGoldenCircleUser() {
        return getPreferences().getBoolean("is_golden_circle_user", false);
    }

    public boolean isPortIn() {
        return getPreferences().getBoolean("port_in", false);
    }

    /** True once the bottom navigation tutorial has been started for this user. */
    public boolean hasSeenTutorial() {
        return getPreferences().getBoolean("has_seen_tutorial", false);
    }

    public boolean isCirclesSwitchUser() {
        return getPreferences().getBoolean("is_circles_switch_user", false);
    }

    /**
     * Needs the flag and a positive "upgrade_banner_available_until_ms". The time is only tested
     * for being above 0 and is not compared with the clock, so the flag true with time 0 gives
     * false.
     */
    public boolean isUpgradeBannerAvailable() {
        final boolean isUpgradeBannerAvailable = getPreferences().getBoolean("is_upgrade_banner_available", false);
        final boolean isUpgradeTimeExpired = (getPreferences().getLong("upgrade_banner_available_until_ms", 0) > 0) ? true : false;
        return isUpgradeBannerAvailable && isUpgradeTimeExpired;
    }

    public boolean isPortinBannerAvailable() {
        return getPreferences().getBoolean("is_portin_banner_available", false);
    }

    public boolean isPlanUpgraded() {
        return getPreferences().getBoolean("is_plan_upgraded", false);
    }

    // Avatar

    public String getAvatarLocalPath() {
        return getPreferences().getString("avatar_local_path", "");
    }

    public String getAvatarExternalId() {
        return getPreferences().getString("avatar_external_id", "");
    }

    public void setAvatarLocalPath(String avatarLocalPath) {
        putString("avatar_local_path", avatarLocalPath, false);
    }

    public void setAvatarExternalId(String avatarExternalId) {
        putString("avatar_external_id", avatarExternalId, false);
    }

    /** The preview image URL of the app theme sent with the settings. */
    public void setThemeImagePreview(String url) {
        putString("theme_image_preview", url, false);
    }

    /**
     * Logout wipe that runs as one synchronous sequence, apart from the messaging-token deletion.
     * The referral event is tracked before anything is cleared, and the message-token, Branch and
     * cache-file steps run last.
     */
    public void clearAll() {
        context.getFilesDir().delete();
        ReferralEvents.INSTANCE.trackEvent("settingsLogout", "Settings", "Logout");
        final Context rootContext = context.getApplicationContext();

        // The cached login number is read before the credentials wipe and written back after it,
        // so it survives the wipe. clear does nothing when the stored user type is a guest.
        CredentialsPreferences credentialsPreferences = new CredentialsPreferences(rootContext);
        String cachedNumber = CredentialsPreferences.getInstance().getPreferences().getString("login_cached_number", "");
        credentialsPreferences.clear();
        CredentialsPreferences.getInstance().setLoginCachedNumber(cachedNumber);
        // A fresh instance on the application context clears this same "user" store.
        new UserPreferences(rootContext).clear();

        Context context1 = rootContext.getApplicationContext();
        byte[] deviceuuid = CryptoKt.getDeviceUuid(context1, "com.alsabex.selfcare.tw").getBytes(Charsets.UTF_8);
        KeyHelper.deriveKey(deviceuuid);

        // Each named preference file is cleared with apply, which updates memory at once and
        // writes to disk in the background. The "system", "support_details",
        // "notification_preference", "server_settings" and special-event files are cleared the
        // same way.
        context1.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE).edit().clear().apply();

        // clean all shared preferences
        rootContext.getApplicationContext().getSharedPreferences("system", Context.MODE_PRIVATE).edit().clear().apply();
        rootContext.getApplicationContext().getSharedPreferences("support_details", Context.MODE_PRIVATE).edit().clear().apply();

        // clear notifications
        ((NotificationDatabase) KoinJavaComponent.get(NotificationDatabase.class)).notificationDao().deleteAll();

        // clean notification preferences
        rootContext.getApplicationContext().getSharedPreferences("notification_preference", Context.MODE_PRIVATE).edit().clear().apply();

        //clear preference store settings
        LocalSharedPreferences pref = new PreferenceStore(rootContext);
        // PreferenceStore is reset value by value rather than cleared: two tips are reset and the
        // two phone-error keys are written as null.
        pref.putInt("bill_resend_tip", 0);
        pref.putBoolean("referral_code_edit_available_tip", false);
        pref.putString("plus_phone_error", null, false);
        pref.putString("plus_phone_web_url", null, false);

        new AppPreferences(rootContext).clear();

        new AccountPreferences(rootContext).clear();

        rootContext.getApplicationContext().getSharedPreferences("server_settings", Context.MODE_PRIVATE).edit().clear().apply();
        // clean special event banner info shared preference
        AmApplication.getInstance().getApplicationContext().getSharedPreferences("spacial_event_details", Context.MODE_PRIVATE).edit().clear().apply();

        DashboardFragment.sDebugEnabled = true;

        // Drops the in-memory cache held by the app's data manager.
        AmApplication.getAppGraph().getManagers().getDataManager().getCache().clear();

        // Runs after the credentials wipe. When the store still reports registered, the E.164 form
        // of the stored number is unregistered with the error reporter.
        CredentialsPreferences creds = new CredentialsPreferences(context.getApplicationContext());
        if (creds.isRegistered()) {
            String e164 = creds.getE164PhoneNumber();
            ErrorReporter.getInstance().unregister(e164);
        }

        // Resets the Zendesk Chat visitor identity.
        Chat.INSTANCE.resetIdentity();

        // delete the messaging token
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Token deletion runs on the library's executor; clearAll does not wait for it to finish.
        messaging.deleteToken();

        // Logs the user out of the Branch session of the auto instance.
        Branch.getAutoInstance(rootContext, true).logout();

        // delete cached files
        CacheFileListHandler cache = CacheManager.filesystem;
        // listFiles returns null when the cache directory is missing or unreadable, hence the
        // check; only its direct entries are deleted.
        File[] files = cache.directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Clears everything, optionally starts the splash screen, then finishes this activity and
     * those below it in the task that share its affinity. When isClearTop is false nothing new is
     * started.
     */
    public void logoutAndRestart(Activity ctx, boolean isClearTop) {
        clearAll();
        if (isClearTop) {
            Intent intent = new Intent(ctx, SplashAnimationActivity.class);
            ctx.startActivity(intent);
        }
        ActivityCompat.finishAffinity(ctx);
    }

    @Override
    public String toString() {
        // Debug string of the avatar fields, the two sync flags and the "user_status_flags" value.
        final StringBuilder sb = new StringBuilder("UserPreferences{");
        sb.append(", getAvatarLocalPath=").append(getAvatarLocalPath());
        sb.append(", getAvatarExternalId=").append(getAvatarExternalId());
        sb.append(", isNeedSyncAvatar=").append(getPreferences().getBoolean("need_sync_avatar", false));
        sb.append(", isNeedSyncDetails=").append(getPreferences().getBoolean("need_sync_details", false));
        sb.append(", status=").append(getPreferences().getLong("user_status_flags", 0));
        sb.append('}');
        return sb.toString();
    }

    /**
     * Menu toggle for auto-boost. isChecked reads the stored limit, while the checked field works
     * as the lock flag. setChecked sets it and sends -1 (on) or 0 (off) to the settings sync;
     * saveLimit stores the confirmed limit and clears it. Between the two calls isLocked is true.
     */
    public class AutoboostSetting implements MenuItem2.ToggleState {
        /**
         * Starts false, so a new toggle is unlocked.
         */
        public boolean checked;

        public AutoboostSetting(String key, String defValue, boolean saved) {
        }

        @Override
        public boolean isChecked() {
            int limit = UserPreferences.this.getPreferences().getInt("autoboost_limit", 0);
            // Only 0, which is also the unset default, counts as off; -1 and any other value count
            // as on. For example, a limit of 500 gives true.
            return (limit == -1) ? true : (limit == 0) ? false : true;
        }

        @Override
        public boolean isLocked() {
            return this.checked;
        }

        @Override
        public void setChecked(boolean value) {
            // Boxed value, so it can be passed to updateSetting.
            Integer num;
            if (value) {
                num = -1;
            }
            else {
                num = 0;
            }
            this.checked = true;
            AmApplication.getAppGraph().getManagers().getSettingsSync().updateSetting("autoboost_limit", num);
        }

        /**
         * Stores the limit that isChecked reads and unlocks the toggle.
         */
        public void saveLimit(Integer autoboostLimit) {
            UserPreferences.this.putInt("autoboost_limit", autoboostLimit);
            this.checked = false;
        }
    }

    /**
     * Holds only a name: value is the first constructor argument, and the other two arguments are
     * ignored.
     */
    public class CapSetting {
        public final String value;

        public CapSetting(String k, String value, int i) {
            this.value = k;
        }
    }

    /** Set when a settings reset starts and when it has finished. */
    public final BooleanPreference resetStarted = new BooleanPreference(this, "reset_started", false);
    public final BooleanPreference resetCompleted = new BooleanPreference(this, "reset_completed", false);
    /** Whether boost cards show their disclaimer text. */
    public final BooleanPreference boostDisclaimerEnabled = new BooleanPreference(this, "boost_disclaimer_enabled", true);

    /** The auto-boost switch: on while a limit is set. */
    public AutoboostSetting getBoostSwitch() {
        // Returns the same field instance on every call, so all callers share its lock state.
        return autoboostLimit;
    }

    /** Fetches the account status again, so the stored plan type follows the backend. */
    public void refresh() {
        KoinJavaComponent.get(app.event.ServiceLocator.class).getUserProfileService().fetchAccountStatus();
    }

    /** True while the stored plan type is CirclesTwo. */
    public boolean isCirclesTwo() {
        // Delegates to the Koin CredentialsPreferences, which reads "user_type" from the
        // credentials store, not this one.
        return CredentialsPreferences.getInstance().isCirclesTwo();
    }

    /** The signed-in user's id, read from the session credentials. */
    public String getUserId() {
        // Same delegation. A missing or unreadable session gives "" and may trigger the
        // session-error callback there.
        return CredentialsPreferences.getInstance().getUserId();
    }

    /** Whether the account may enter promo codes ("promo_code_access"). */
    public boolean hasPromoCodeAccess() {
        return getPreferences().getBoolean("promo_code_access", false);
    }

    /** Whether the account is eligible for promotions ("is_promo_eligible"). */
    public boolean isPromoEligible() {
        return getPreferences().getBoolean("is_promo_eligible", false);
    }

    /** The stored plan code; "" when unset. */
    public String getPlanCode() {
        return getPreferences().getString("plan_code", "");
    }

    /** The promo link shown under boost purchases; "" when there is none. */
    public String getPromoLink() {
        return getPreferences().getString("promo_link", "");
    }

    /** The text of the promo link. */
    public String getPromoLinkText() {
        return getPreferences().getString("promo_link_text", "");
    }

    @Override
    public void saveProductId(String productId) {
        putString("sphere_product_id", productId, false);
    }
}
