/*
 * Keeps the signed-in user's credentials and plan type in the "credentials" preference store and
 * serves them through the UserSession interface. The key each accessor touches does not follow its
 * name: setAccessToken writes "registration_hash" while getAccessToken reads "phone_number". Many
 * interface members only call another member, so the key is what links a setter to its getter. The
 * session token under "session_key" is stored with its middle segment encrypted by a
 * device-derived key. setLanguage encrypts and stores it, and getMsisdn decrypts it and keeps the
 * result in a static cache guarded by sessionLock. Every status check compares the "user_type"
 * value case-insensitively against a fixed name.
 */
package app.insurance.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import app.SessionErrorHandler;

import com.auth0.android.jwt.JWT;
import com.alsabex.api.ezkrypt.KeyHelper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.config.EnvironmentConfig;
import app.dashboard.card.CardMapperUtils;
import app.security.CryptoKt;
import logging.AppLog;

import org.koin.java.KoinJavaComponent;

import app.preferences.LocalSharedPreferences;
import app.session.UserSession;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class CredentialsPreferences extends LocalSharedPreferences implements UserSession {

    /**
     * Static lock shared by every instance. It guards cachedSession and both the read-and-decrypt
     * and the encrypt-and-write of "session_key", so a clear, a store and a read never interleave.
     * Java monitors are reentrant, so getMsisdn can call setLanguage while it holds the lock.
     */
    public static final Object sessionLock = new Object();
    /**
     * Decrypted session from the last successful getMsisdn, or null when none is cached. Because
     * it is static, an instance built with new sees the same value as the Koin one; setLanguage
     * and clear reset it to null.
     */
    public static String cachedSession;
    /**
     * Counts reads that found a cached session and is never reset. After overflow incrementAndGet
     * wraps to negative values, and the % 5 test still reaches zero on every fifth read.
     */
    public static AtomicInteger cacheAccessCount = new AtomicInteger();

    public CredentialsPreferences(Context c) {
        super(c, "credentials");
    }

    /**
     * Returns the instance registered with Koin, which can be a different object from ones built
     * with the constructor; the static session state is shared by both.
     */
    @Deprecated
    public static CredentialsPreferences getInstance() {
        return (CredentialsPreferences) KoinJavaComponent.get(CredentialsPreferences.class);
    }

    /**
     * Writes "registration_hash", which only toString reads back here; setRegistrationHash routes
     * here.
     */
    @Override
    public void setAccessToken(String s) {
        putString("registration_hash", s, false);
    }

    /**
     * Writes "country_iso"; setCountryIso calls this, and toString shows the value.
     * getRefreshToken reads "user_type", not this key.
     */
    @Override
    public void setRefreshToken(String s) {
        putString("country_iso", s, false);
    }

    /**
     * Stores "registered", which isRegistered reads; setRegistered and setProfileLoaded both end
     * here.
     */
    @Override
    public void setRememberMe(boolean rememberMe) {
        putBoolean("registered", rememberMe);
    }

    /**
     * Stores "user_type". getRefreshToken, getUserType and every status check read this value, and
     * setRegistrationComplete calls this method.
     */
    @Override
    public void setUserType(String userType) {
        putString("user_type", userType, false);
    }

    /**
     * A guest user type keeps everything, because the early return skips both the cache reset and
     * the store wipe; invalidate behaves the same way. The cache is nulled inside the lock before
     * the wipe, so no reader keeps returning a decrypted session whose stored copy is gone.
     */
    @Override
    public void clear() {
        if (isGuest()) {
            return;
        }
        synchronized (sessionLock) {
            cachedSession = null;
            super.clear();
        }
    }

    /**
     * Reads "phone_number", which setDeviceId and setPhoneNumber write; it is empty when unset.
     * The phone-number builders below start from this value.
     */
    @Override
    public String getAccessToken() {
        return getPreferences().getString("phone_number", "");
    }

    /**
     * Reads "user_type", which setUserType writes, not the key that setRefreshToken writes.
     */
    @Override
    public String getRefreshToken() {
        return getPreferences().getString("user_type", "");
    }

    /**
     * Returns the session token with its middle segment in plain form, or "" when none can be
     * produced. A cached value is returned unless the incremented counter is a multiple of 5; then
     * the cache is blanked and the stored key is decoded again. For example, counts 6 to 9 return
     * the cache and count 10 decrypts again.
     */
    @Override
    public String getMsisdn() {
        synchronized (sessionLock) {
            if (cachedSession != null) {
                if (cacheAccessCount.incrementAndGet() % 5 == 0) {
                    AppLog.tag("SessionCrypt").debug("memcache flushed! accessCount: %d", cacheAccessCount.get());
                    // 1 / 5 times re-trigger decryption to allow memcache to be flushed
                    cachedSession = "";
                } else {
                    return cachedSession;
                }
            }
            // The expected form is three dot-separated segments. Anything else, including an unset
            // key, yields "".
            String sessionKey = getPreferences().getString("session_key", "");
            String[] segments = sessionKey.split("\\.");
            if (segments.length != 3) {
                return "";
            }
            // A middle segment beginning "ey" is taken as not yet encrypted. setLanguage stores it
            // again in encrypted form, and the original token is returned without being cached.
            if (segments[1].startsWith("ey")) {
                // not encoded - we can happily use the original sessionKey
                AppLog.tag("SessionCrypt").debug("plain session");
                setLanguage(sessionKey);
                return sessionKey;
            }
            // Uses the same key derivation as setLanguage (the device UUID bytes for a fixed
            // package name), so a value written there decrypts here.
            final byte[] cipher = Base64.decode(segments[1], Base64.NO_WRAP);
            String key = KeyHelper.deriveKey(CardMapperUtils.getDeviceUuid(context, "com.alsabex.selfcare.tw").getBytes());
            byte[] decrypted = CryptoKt.decrypt(cipher, key);
            if (decrypted != null && decrypted.length > 0) {
                // new String uses the platform default charset, which matches the plain getBytes
                // call in setLanguage.
                String mbStr = new String(decrypted);
                // Only the middle segment was encrypted, so the outer two segments are reattached
                // unchanged.
                String ret = segments[0] + "." + mbStr + "." + segments[2];
                AppLog.tag("SessionCrypt").info("successful session decrypt");
                cachedSession = ret;
                return ret;
            } else {
                AppLog.logger.info("Unable to decrypt session");
                return "";
            }
        }
    }

    public boolean isRegistered() {
        return getPreferences().getBoolean("registered", false);
    }

    /**
     * Reads the versionCode of this app's own package. NameNotFoundException is rethrown
     * unchecked, so callers such as toString can throw.
     */
    @Deprecated
    public int getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Reads "country_code", which setUserId and setCountryCode write; the phone builders use it as
     * the dialling prefix after "+".
     */
    @Override
    public String getLocale() {
        return getPreferences().getString("country_code", "");
    }

    /**
     * Example: code "65" and number "91234567" give "+6591234567"; when both are unset the result
     * is "+".
     */
    public String getNormalizedPhoneNumber() {
        return "+" + getLocale() + getAccessToken();
    }

    /**
     * Joins the same parts with a space, so the example above gives "+65 91234567".
     */
    public String getFullPhoneNumber() {
        return "+" + getLocale() + " " + getAccessToken();
    }

    /**
     * Parses with the fixed region "TW" rather than the stored country code. Any parse failure,
     * such as an empty number, falls back to plain concatenation of "+", the code and the number.
     */
    public String getE164PhoneNumber() {
        String phoneNumber = getAccessToken();
        String countryDialCode = getLocale();
        String e164Number;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            String countryCodeUpperCase = "tw".toUpperCase();
            e164Number = phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, countryCodeUpperCase),
                    PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (Exception e) {
            e164Number = "+" + countryDialCode + phoneNumber;
        }
        return e164Number;
    }

    /**
     * Writes "country_code", the key getLocale reads; setCountryCode routes here.
     */
    @Override
    public void setUserId(String userId) {
        putString("country_code", userId, false);
    }

    /**
     * Reads the "external_id" claim of the decrypted session. Any failure, such as no session or a
     * malformed token, is logged, reported through onSessionError when the context implements
     * SessionErrorHandler, and returns "". A missing claim also returns "" but without the
     * callback.
     */
    @Override
    public String getUserId() {
        try {
            JWT jwt = new JWT(getMsisdn());
            String email = jwt.getClaim("external_id").asString();
            return (email != null) ? email : "";
        } catch (Exception e) {
            AppLog.logger.error("Unable to extract userId from JWT");
            if (context instanceof SessionErrorHandler) {
                ((SessionErrorHandler) context).onSessionError();
            }
            return "";
        }
    }

    public String getUserKey() {
        return getPreferences().getString("user_key", "");
    }

    @Override
    public void invalidate() {
        clear();
    }

    /**
     * Writes "telco_status", which isTelcoStatusValid checks; setTelcoStatus and setStatus route
     * here.
     */
    @Override
    public void setCountry(String campaign) {
        putString("telco_status", campaign, false);
    }

    /**
     * Writes "first_register", which isFirstRegister reads.
     */
    @Override
    public void setBiometricEnabled(boolean biometricEnabled) {
        putBoolean("first_register", biometricEnabled);
    }

    /**
     * Takes a full session token, encrypts its middle segment and stores the result under
     * "session_key". A token without exactly three segments, or an encryption result that is null
     * or empty, is dropped: nothing is stored and the cache is unchanged.
     */
    @Override
    public void setLanguage(String sessionKey) {
        synchronized (sessionLock) {
            String[] segments = sessionKey.split("\\.");
            if (segments.length != 3) {
                return;
            }
            final byte[] plain = segments[1].getBytes();
            String key = KeyHelper.deriveKey(CardMapperUtils.getDeviceUuid(context, "com.alsabex.selfcare.tw").getBytes());
            byte[] encrypted = CryptoKt.encrypt(plain, key);
            if (encrypted != null && encrypted.length > 0) {
                // NO_WRAP keeps the Base64 text on one line, so no newline ends up inside the
                // dotted token.
                String mbStr = Base64.encodeToString(encrypted, Base64.NO_WRAP);
                String ret = segments[0] + "." + mbStr + "." + segments[2];
                AppLog.tag("SessionCrypt").info("successful session encrypt");
                // the stored session changes, so the in-memory copy is dropped
                cachedSession = null;
                putString("session_key", ret, true);
            }
        }
    }

    /**
     * Writes "telco_user", the flag that isLoggedIn reads.
     */
    @Override
    public void setNotificationsEnabled(boolean pushNotificationsEnabled) {
        putBoolean("telco_user", pushNotificationsEnabled);
    }

    @Override
    public boolean isLoggedIn() {
        return getPreferences().getBoolean("telco_user", false);
    }

    /**
     * Writes "phone_number", which getAccessToken and getPhoneNumber read.
     */
    @Override
    public void setDeviceId(String uuid) {
        putString("phone_number", uuid, false);
    }

    /**
     * This check and the ones after it read "user_type"; an unset value makes every one of them
     * false.
     */
    public boolean isNonCircles() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("NonCircles");
    }

    public boolean isCirclesOne() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesOne");
    }

    public boolean isCirclesTwo() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesTwo");
    }

    /** Whether the user is on the zero plan (same as {@link #isCirclesZero()}). */
    public boolean isZeroPlan() {
        return isCirclesZero();
    }

    public boolean isCirclesZero() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesZero");
    }

    public boolean isCirclesParent() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesParent");
    }

    public boolean isCirclesChild() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesChild");
    }

    public boolean isGuest() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("Guest");
    }

    public boolean isLimitedUser() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("Limited");
    }

    public boolean isCirclesDataOnly() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesDataOnly");
    }

    public boolean isCirclesLarpu() {
        String telcoStatus = getRefreshToken();
        return !TextUtils.isEmpty(telcoStatus) && telcoStatus.equalsIgnoreCase("CirclesLarpu");
    }

    /** The segments the user belongs to, as the backend names them: the user type. */
    public String getUserSegments() {
        return getUserType();
    }

    /** Whether the stored telco (traffic) status is one the app currently knows. */
    public boolean isTrafficStatusLatest() {
        return isTelcoStatusValid();
    }

    /** Limited and data-only accounts get the dashboard without loyalty, referral and plan sections. */
    public boolean isReducedDashboard() {
        return isLimitedUser() || isCirclesDataOnly();
    }

    /** The stored first-login flag; false when it was never written. */
    public boolean isFirstLogin() {
        return getPreferences().getBoolean("first_login", false);
    }

    /** Where the app was launched from (a push, a link); null clears it. */
    public void setLaunchSource(String source) {
        putString("launch_source", source, false);
    }

    public boolean isTrackingOptedOut() {
        return getPreferences().getBoolean("tracking_opted_out", false);
    }

    public boolean isFirstRegister() {
        return getPreferences().getBoolean("first_register", false);
    }

    public void setLoginCachedNumber(String number) {
        putString("login_cached_number", number, false);
    }

    /**
     * True for every user type except the three it checks, including an unset one.
     */
    public boolean isOtherCirclesPlan() {
        return !(isCirclesChild() || isCirclesLarpu() || isCirclesParent());
    }

    /**
     * Valid when "telco_status" is one of EnvironmentConfig.statuses, or when it is empty and
     * isNonCircles() is false.
     */
    public boolean isTelcoStatusValid() {
        // The fallback reads "user_type" through isNonCircles, while the list check reads
        // "telco_status".
        return Arrays.asList(EnvironmentConfig.statuses).contains(getPreferences().getString("telco_status", ""))
                || (getPreferences().getString("telco_status", "").isEmpty() && !isNonCircles());
    }

    @Override
    public String toString() {
        // Builds a debug string of the stored values. The session field comes from getMsisdn, so
        // printing counts as a cached read and may trigger decryption; getAppVersion can throw.
        StringBuilder builder = new StringBuilder("CredentialsPreferences{")
                .append("getCountryCode=").append(getLocale())
                .append(", getCountryIso=").append(getPreferences().getString("country_iso", ""))
                .append(", getNormalizedPhoneNumber=").append(getNormalizedPhoneNumber())
                .append(", getRegistrationHash=").append(getPreferences().getString("registration_hash", ""))
                .append(", getUserKey=").append(getUserKey())
                .append(", getPass=").append(getPreferences().getString("pass", ""))
                .append(", getSessionKey=").append(getMsisdn())
                .append(", isRegistered=").append(isRegistered())
                .append(", getPinCallerPrefix=").append(getPreferences().getString("registration_pin_caller_prefix", ""))
                .append(", getGcmRegId=");
        // The registration id is shown only when one is stored and "app_version" matches the
        // running versionCode; otherwise it prints as empty. For example, stored 41 with running
        // 42 prints "".
        String gcmRegId = getPreferences().getString("gcm_reg_id", "");
        if (gcmRegId.isEmpty()) {
            AppLog.tag("CredentialsPreferences").info("Registration not found.");
            gcmRegId = "";
        } else if (getPreferences().getInt("app_version", 0) != getAppVersion()) {
            AppLog.tag("CredentialsPreferences").info("App version changed.");
            gcmRegId = "";
        }
        return builder.append(gcmRegId)
                .append(", getHaptikGcmRegId=").append(getPreferences().getString("gcm_reg_id_haptik", ""))
                .append(", getAppVersion=").append(getAppVersion())
                .append(", getRegisterAppVersion=").append(getPreferences().getInt("app_version", 0))
                .append(", isFirstRegister=").append(isFirstRegister())
                .append(", getUserType=").append(getRefreshToken())
                .append(", getVerifiedEmail=").append(getVerifiedEmail())
                .append('}').toString();
    }

    public String getVerifiedEmail() {
        return getPreferences().getString("verified_email", "");
    }

    // UserSession members under the names CredentialsStoreAdapter uses; each writes or reads the
    // same key as the member it calls.
    @Override
    public void setMsisdn(String v) {
        // Writes "login_cached_number", which UserPreferences.clearAll carries across a
        // credentials wipe.
        setLoginCachedNumber(v);
    }

    @Override
    public void setEmail(String value) {
        putString("email", value, false);
    }

    @Override
    public void setRegistrationHash(String value) {
        setAccessToken(value);
    }

    @Override
    public void setCountryIso(String value) {
        setRefreshToken(value);
    }

    @Override
    public void setRegistered(boolean value) {
        setRememberMe(value);
    }

    @Override
    public void setCountryCode(String value) {
        setUserId(value);
    }

    @Override
    public void setPhoneNumber(String value) {
        setDeviceId(value);
    }

    @Override
    public void setFirstRegister(boolean value) {
        setBiometricEnabled(value);
    }

    @Override
    public void setTelcoStatus(String value) {
        setCountry(value);
    }

    @Override
    public void setTelcoUser(boolean value) {
        setNotificationsEnabled(value);
    }

    @Override
    public String getPhoneNumber() {
        return getAccessToken();
    }

    @Override
    public String getUserType() {
        return getRefreshToken();
    }

    @Override
    public String getSessionKey() {
        return getMsisdn();
    }

    @Override
    public String getCountryCode() {
        return getLocale();
    }

    /** Records the plan type the account is on once a registration or plan change completes. */
    public void setRegistrationComplete(String planType) {
        setUserType(planType);
    }

    /** Whether a roaming data boost can be bought (the "roam_boost_available" flag); unset means available. */
    public boolean isRoamBoostAvailable() {
        return getPreferences().getBoolean("roam_boost_available", true);
    }

    @Override
    public void setAccountId(String value) {
        putString("account_id", value, false);
    }

    /** The profile status is the account's telco status. */
    @Override
    public void setStatus(String value) {
        setTelcoStatus(value);
    }

    /** Accounts with a valid telco status are on a plan. */
    @Override
    public boolean hasPlan() {
        return isTelcoStatusValid();
    }

    @Override
    public void setPlanId(String value) {
        putString("plan_id", value, false);
    }

    @Override
    public void setPlanName(String value) {
        putString("plan_name", value, false);
    }

    /** A loaded profile makes the user a registered one (read by isRegistered). */
    @Override
    public void setProfileLoaded(boolean value) {
        setRegistered(value);
    }
}
