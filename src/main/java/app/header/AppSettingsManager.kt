/*
 * Receives the remote settings map and copies each known key into several preference stores, then
 * serves as the result sink for account requests and fans results out to listeners.
 * fetchProfileData sends the server the list of setting keys to sync, and the keys it lists are
 * the ones setExtras reads back (setExtras also reads roaming_cap_notification_amount, which is
 * not on that list). setExtras checks each value's type, writes it or a fallback, and only at the
 * end hands the whole map to internalEventController. showUserProfile copies profile fields into
 * secureStore and a session store, decides whether the avatar must be reloaded, and pushes a
 * subset of the fields to the analytics helper. showConnectionInfo stores contact details, and
 * reset cancels listeners and clears the shared session store.
 */
package app.header

import android.content.Context
import android.os.Handler
import app.api.AccountService
import io.reactivex.disposables.Disposable as ApiEvent
import api.ApiResult
import app.api3.ProfileRepository
import app.dashboard.callback2.SettingsListener
import app.dashboard.callback2.SettingsSyncable
import app.dashboard5.FileShareUtils
import app.events.AvatarController
import events.InternalEventController
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences as UserGuidePreferences
import logging.AppLog
import app.model.ConnectionInfo
import app.model.IdentityInfo
import app.payment.prefs.ContactPreferences
import app.payment.prefs.IdentityPreferences
import app.insurance.data.UserPreferences
import app.settings.SettingsPreferences
import com.alsabex.api.model.account.UserProfileModel
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.AmApplication
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import org.koin.java.KoinJavaComponent
import views.ErrorView
import views.UserProfileView

/**
 * The context parameter is used only to take the application context. mainHandler schedules the
 * header icon download. avatarController supplies the avatar loader, and avatarStore supplies both
 * the dispatcher proxy and the avatar removal listener.
 */
class AppSettingsManager(context: Context, val avatarController: AvatarController, val avatarStore: InternalEventController, val transportManager: AccountService, val mainHandler: Handler
) : ProfileRepository, UserProfileView, ErrorView, SettingsListener,SettingsSyncable {

 /**
  * Koin resolves SecurePrefs on the first access to value, not when the class is built. Only
  * showUserProfile touches it, to store names and the encrypted identification, dob and email
  * values.
  */
 val secureStore: Lazy<SecurePrefs> = KoinJavaComponent.inject(SecurePrefs::class.java)
    /**
     * Holding the application context keeps the stores and the filesDir lookup tied to the process
     * lifetime instead of a screen that may be destroyed.
     */
    val appContext : Context = context.applicationContext
    val sessionStore : UserGuidePreferences
    val settingsStore : SettingsPreferences
    val identityStore : IdentityPreferences

    /**
     * The three stores are vals with no initializer, so they must be assigned here. The
     * CredentialsPreferences instance is built and then discarded.
     */
    init {

        // constructed only for its side effects
        CredentialsPreferences(appContext)
        sessionStore = UserGuidePreferences(appContext)
        settingsStore = SettingsPreferences(appContext)
        identityStore = IdentityPreferences(appContext)
    }

    /**
     * Declared after init, so it is initialised after the stores in declaration order. Every
     * result, value change, status code and cancellation from this class goes through this proxy.
     */
    val internalEventController = avatarStore.dataDispatcher.proxy

    /**
     * Each key is matched by type with is or as?, so a value of the wrong type is handled exactly
     * like a missing key. For example, autoboost_limit sent as the string "5" fails the Int check
     * and stores -1. On a miss, some keys write a fallback, while others write nothing and only
     * log, so the value from an earlier sync stays in place.
     */
    override fun setExtras(data: Map<String, Any?>) {
        AppLog.tag("b").debug("onSettingLoadSuccess: " + Arrays.toString(data.entries.toTypedArray()))

            //append value of location_based_service_enable setting option here
            val locationBasedServiceEnable = data["location_based_service_enable"]
            // When this key is missing or is not a Boolean, nothing is written, so any location
            // flag stored earlier stays unchanged.
            if (locationBasedServiceEnable is Boolean) {
                settingsStore.putBoolean("settings_location_based_service_enable", locationBasedServiceEnable)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'location_based_service_enable' settings option is not found, set default value to true")
            }
            //append value of latest_app_version_android
            val latestAppVersion = data["latest_app_version_android"]
            if (latestAppVersion is String) {
                settingsStore.putString("settings_latest_app_version_android", latestAppVersion, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'latest_app_version_android' settings option is not found, set default value to true")
            }
            //append value of minimum_supported_app_version_android
            val minAppVersion = data["minimum_supported_app_version_android"]
            // A missing minimum version is written as "0.0.0", so readers of this key find a
            // string after any sync.
            if (minAppVersion is String) {
                settingsStore.putString("settings_minimum_supported_app_version_android", minAppVersion, false)
            } else {
                settingsStore.putString("settings_minimum_supported_app_version_android", "0.0.0", false)
                AppLog.tag("b").warn("onSettingLoadSuccess: 'minimum_supported_app_version_android' settings option is not found, set default value to 0.0.0")
            }
            //append value of email
            val showEmail = data["help_show_email"]
            // The email, chat and FAQ visibility flags keep their previously stored value when the
            // key is absent. The WhatsApp and network flags below are instead forced to false.
            if (showEmail is Boolean) {
                settingsStore.putBoolean("setting_email_shown", showEmail)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_show_email' settings option is not found, set default value to true")
            }
            //append value of chat
            val showChat = data["help_show_chat"]
            if (showChat is Boolean) {
                settingsStore.putBoolean("setting_chat_shown", showChat)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_show_chat' settings option is not found, set default value to false")
            }
            //append value of help_show_faq
            val showFAQ = data["help_show_faq"]
            if (showFAQ is Boolean) {
                settingsStore.putBoolean("setting_faq_shown", showFAQ)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_show_faq' settings option is not found, set default value to false")
            }

            //append value of help_show_whatsapp
            val whatsappEnable: Boolean? = data["help_show_whatsapp"] as? Boolean
            // as? Boolean gives null for both an absent key and a non-Boolean value, so either
            // case takes the branch that writes false.
            if (whatsappEnable != null) {
                settingsStore.putBoolean("setting_whatsapp_shown", whatsappEnable)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_show_whatsapp' settings option is not found, set default value to false")
                settingsStore.putBoolean("setting_whatsapp_shown", false);
            }
            //append value of help_show_network_diagnostics
            val networkShown: Boolean? = data["help_show_network_diagnostics"] as? Boolean
            if (networkShown != null) {
                settingsStore.putBoolean("setting_network_shown", networkShown)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_show_network_diagnostics' settings option is not found, set default value to false")
                settingsStore.putBoolean("setting_network_shown", false);
            }

            //append value of social_image_url
            val socialImageUrl: String? = data["social_image_url"] as? String
            // The change flag is set only when an earlier non-empty URL exists and differs from
            // the new one. Old "" with new "a" sets no flag. Old "a" with new "b" sets it to true.
            // The flag is never set back to false in this method.
            if (socialImageUrl != null) {
                // The old URL must be read before the putString below overwrites it, or the
                // comparison would always see the new value.
                val oldImage: String? = settingsStore.getPreferences().getString("setting_social_image_url", "")
                if (!oldImage.isNullOrEmpty() && oldImage != socialImageUrl) {
                    settingsStore.putBoolean("setting_social_image_changed", true);
                }
                settingsStore.putString("setting_social_image_url", socialImageUrl, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'social_image_url' settings option is not found, set default value to empty")
            }

            //append value of social_referral_image_url
            val socialReferralImageUrl: String? = data["social_referral_image_url"] as? String
            if (socialReferralImageUrl != null) {
                settingsStore.putString("setting_social_referral_image_url", socialReferralImageUrl, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'social_image_url' settings option is not found, set default value to empty")
            }

            //append value of dff_dialog_image_url
            val dffDialogImageUrl: String? = data["dff_dialog_image_url"] as? String
            if (dffDialogImageUrl != null) {
                settingsStore.putString("dff_dialog_image_url", dffDialogImageUrl, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'dff_dialog_image_url' settings option is not found, set default value to empty")
            }
            //append value of usage_show_seconds
            val usageShowSeconds = data["usage_show_seconds"]
            // A missing usage_show_seconds is stored as false, not left at its old value.
            if (usageShowSeconds is Boolean) {
                settingsStore.putBoolean("usage_show_seconds", usageShowSeconds)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'usage_show_seconds' settings option is not found, set default value to false")
                settingsStore.putBoolean("usage_show_seconds", false)
            }
            //append value of security_verification_type
            val securityVerification : String? = data["security_verification_type"] as? String
            // The verification type maps to two flags. "dob" sets otpWithDob true and otpWithPin
            // false, "passcode" does the reverse, and any other string sets both false. A missing
            // key leaves both unchanged.
            if(null != securityVerification){
                identityStore.otpWithDob.set("dob" == securityVerification)
                identityStore.otpWithPin.set("passcode" == securityVerification)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'security_verification_type' settings option is not found, set default value")
            }
            //append value of security_email_update
            val securityUpdate : Boolean? = data["security_email_update_enabled"] as? Boolean
            // The security toggles here and below (email, address, credit card, boost, plan)
            // change only when a Boolean arrives. Otherwise each keeps its stored value.
            if(null != securityUpdate){
                identityStore.emailUpdateSecurity.set(securityUpdate)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'security_email_update_enabled' settings option is not found, set default value to true")
            }
            //append value of roaming adon id
            val roamingUpdate : String? = data["settings_roaming_addon_id"] as? String
            // A missing roaming add-on id is written as an empty string, which clears any id from
            // an earlier sync.
            if(roamingUpdate!=null){
                settingsStore.putString("settings_roaming_addon_id", roamingUpdate, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'settings_roaming_addon_id'  settings option is not found, set default value to empty")
                settingsStore.putString("settings_roaming_addon_id", "", false)
            }
            //append value of identity_info
            val identityInfo : IdentityInfo? = data["identity_info"] as? IdentityInfo
            // The value must already be an IdentityInfo object in the map, not raw JSON. When it
            // is absent or of another type, identity is disabled and both info parts are set to
            // null.
            if(null!= identityInfo){
                identityStore.setIdentityPrimaryInfo(identityInfo.primaryInfo)
                identityStore.setIdentitySecondaryInfo(identityInfo.secondaryInfo)
                identityStore.putBoolean("identity_info", identityInfo.enabled)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'identity_info' settings option is not found, set default value to true")
                identityStore.putBoolean("identity_info",false)
                identityStore.setIdentityPrimaryInfo(null)
                identityStore.setIdentitySecondaryInfo(null)
            }
            //append value of security_address update
            val securityAddressUpdate : Boolean? = data["security_address_update_enabled"] as? Boolean
            if(null != securityAddressUpdate ){
                identityStore.addressUpdateSecurity.set(securityAddressUpdate)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'security_address_update_enabled' settings option is not found, set default value to true")
            }

            //append value of security_credit_card update
            val securityCreditCardUpdate : Boolean? = data["security_credit_card_enabled"] as? Boolean
            if(null != securityCreditCardUpdate){
                identityStore.creditCardSecurity.set(securityCreditCardUpdate)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'security_credit_card_enabled' settings option is not found, set default value to false")
            }
            //append value of security_boost update
            val securityBoostUpdate : Boolean? = data["security_boost_enabled"] as? Boolean
            if(null != securityBoostUpdate){
                identityStore.boostSecurity.set(securityBoostUpdate)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'security_boost_enabled' settings option is not found, set default value to false")
            }

            //append value of security_plan update
            val securityPlanUpdate : Boolean? = data["security_plan_enabled"] as? Boolean
            if(null != securityPlanUpdate){
                identityStore.planSecurity.set(securityPlanUpdate)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'security_plan_enabled' settings option is not found, set default value to false")
            }


            // Inside this block settingsStore is the receiver, so the bare putInt and putString
            // calls write to settingsStore. The missing-key branches in this block write nothing.
            settingsStore?.apply {
                //append value of help_live_chat_timeout
                val timeout = data["help_live_chat_timeout"]
                // Only a Kotlin Int passes this check. A Long or Double value for the timeout is
                // ignored like a missing key.
                if (timeout is Int) {
                    putInt("help_live_chat_timeout", timeout)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_timeout' settings option is not found, set default value to 0")
                }
                //append value of help_live_chat_description
                val liveChatDesc: String? = data["help_live_chat_description"] as? String
                if (liveChatDesc != null) {
                    putString("help_live_chat_description", liveChatDesc, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                }
                //append value of help_whatsapp_chat_description
                val whatsappChatDesc: String? = data["help_whatsapp_chat_description"] as? String
                if (whatsappChatDesc != null) {
                    putString("help_whatsapp_chat_description", whatsappChatDesc, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'help_whatsapp_chat_description' settings option is not found, set default value to empty")
                }
                //append value of help_faq_description
                val faqDesc: String? = data["help_faq_description"] as? String
                if (faqDesc != null) {
                    putString("help_faq_description", faqDesc, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'help_faq_description' settings option is not found, set default value to empty")
                }
                //append value of help_email_description"
                val emailDesc: String? = data["help_email_description"] as? String
                if (emailDesc != null) {
                    putString("help_email_description", emailDesc, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'help_email_description' settings option is not found, set default value to empty")
                }
                //append value of customer_service_start_time
                val weekdayStart: String? = data["customer_service_start_time"] as? String
                if (weekdayStart != null) {
                    putString("customer_service_start_time", weekdayStart, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'customer_service_start_time' settings option is not found, set default value to empty")
                }
                //append value of customer_service_end_time
                val weekdayEnd: String? = data["customer_service_end_time"] as? String
                if (weekdayEnd != null) {
                    putString("customer_service_end_time", weekdayEnd, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'customer_service_end_time' settings option is not found, set default value to empty")
                }
                //append value of customer_service_start_time_weekend
                val weekendStart: String? = data["customer_service_start_time_weekend"] as? String
                if (weekendStart != null) {
                    putString("customer_service_start_time_weekend", weekendStart, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'customer_service_start_time_weekend' settings option is not found, set default value to empty")
                }
                //append value of customer_service_end_time_weekend
                val weekendEnd: String? = data["customer_service_end_time_weekend"] as? String
                if (weekendEnd != null) {
                    putString("customer_service_end_time_weekend", weekendEnd, false)
                } else {
                    AppLog.tag("b").warn("onSettingLoadSuccess: 'customer_service_end_time_weekend' settings option is not found, set default value to empty")
                }
            }
        // UserGuidePreferences is an import alias of this same UserPreferences class. This second
        // instance is built from the application instance, and the banner and theme keys go into
        // it rather than into sessionStore.
        val userPrefStore = UserPreferences(AmApplication.getInstance())
            //append value of  bonus_banner_enabled"
            val bonusBanner: Boolean? = data["bonus_banner_enabled"] as? Boolean
            if (bonusBanner != null) {
                userPrefStore.putBoolean("bonus_banner_enable", bonusBanner)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'bonus_banner_enable' settings option is not found, set default value to false")
            }
            //append value of  theme enabled"
            val themeBanner: Boolean? = data["theme_enabled"] as? Boolean
            // Every theme key below is reset to false or "" when it is missing, so theme values
            // from an earlier sync do not outlive a sync that omits them.
            if (themeBanner != null) {
                userPrefStore.putBoolean("theme_enable", themeBanner)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.putBoolean("theme_enable", false)
            }
            //append value of  theme header primary color"
            val themeHeaderPrimaryColor: String? = data["theme_header_primary_color"] as? String
            if (themeHeaderPrimaryColor != null) {
                userPrefStore.putString("theme_header_primary_color", themeHeaderPrimaryColor, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.putString("theme_header_primary_color", "", false)
            }
            //append value of  theme header secondary color"
            val themeHeaderSecondaryColor: String? = data["theme_header_secondary_color"] as? String
            if (themeHeaderSecondaryColor != null) {
                userPrefStore.putString("theme_header_secondary_color", themeHeaderSecondaryColor, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.putString("theme_header_secondary_color", "", false)
            }
            //append value of  theme header title"
            val themeHeaderTitle: String? = data["theme_header_title"] as? String
            if (themeHeaderTitle != null) {
                userPrefStore.putString("theme_header_title", themeHeaderTitle, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.putString("theme_header_title", "", false)
            }
            //append value of  theme header icon"
            val themeHeaderIcon: String? = data["theme_header_icon"] as? String
            // A download is scheduled when the icon URL differs from the stored one, or when no
            // local file path has been stored yet. Stored "x" with new "x" and an empty path still
            // downloads. Stored "x" with new "x" and a path set skips the download.
            if (themeHeaderIcon != null) {
                // The old URL is read before the putString after this block replaces it.
                val oldThemeHeaderIcon : String?=userPrefStore.getPreferences().getString("theme_header_icon","")
                if( oldThemeHeaderIcon != themeHeaderIcon ||  userPrefStore.getPreferences().getString("theme_header_icon_file_path","").isNullOrEmpty()){
                    // mkdirs creates any missing parent folders under the app's files directory.
                    // Its result is not checked.
                    val dir = File(appContext.filesDir, "/Circles/Images/.temp")
                        if(!dir.exists()){
                            dir.mkdirs()
                        }
                    // The file name is fixed, so each new download targets the same file as the
                    // last one.
                    val file = File(dir, "theme_header_icon.jpg")
                    // The downloader runs later on the handler's thread, after setExtras has
                    // returned. It is passed this manager, the URL, the target file and
                    // userPrefStore.
                    mainHandler.post(HeaderIconDownloader(this, themeHeaderIcon, file, userPrefStore))

                }
                // The new URL is stored right away, whether or not the posted download later
                // succeeds.
                userPrefStore.putString("theme_header_icon", themeHeaderIcon, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.putString("theme_header_icon", "", false)
            }
            //append value of  theme image preview"
            val themeImagePreview: String? = data["theme_image_preview"] as? String
            if (themeImagePreview != null) {
                // The preview goes through a dedicated setter instead of putString, unlike the
                // other theme keys.
                userPrefStore.setThemeImagePreview(themeImagePreview)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.setThemeImagePreview("")
            }
            //append value of  theme image full"
            val themeImageFull: String? = data["theme_image_full"] as? String
            if (themeImageFull != null) {
                userPrefStore.putString("theme_image_full", themeImageFull, false)
            } else {
                AppLog.tag("b").warn("onSettingLoadSuccess: 'help_live_chat_description' settings option is not found, set default value to empty")
                userPrefStore.putString("theme_image_full", "", false)
            }
        // Any non-Int value, including an absent key, saves -1 as the autoboost limit. A value of
        // 50 saves 50.
        val autoboostLimit = data["autoboost_limit"]
        if (autoboostLimit is Int) {
            sessionStore.autoboostLimit.saveLimit(autoboostLimit)
        }else{
            sessionStore.autoboostLimit.saveLimit(-1)
        }
        val showAutoBoost = data["settings_show_autoboost_limit"]
        // Unlike most flags here, a missing show_autoboost_limit falls back to true.
        if (showAutoBoost is Boolean) {
            settingsStore.putBoolean("show_autoboost_limit", showAutoBoost)
        }else{
            settingsStore.putBoolean("show_autoboost_limit", true)
        }
        val roamingCapAmount = data["roaming_cap_notification_amount"]
        // The preference key is read from capSetting.value instead of a literal. A missing or
        // non-Int amount leaves the stored one unchanged.
        if (roamingCapAmount is Int) {
            val capSetting = sessionStore.roamingCapNotificationAmount
            sessionStore.putInt(capSetting.value, roamingCapAmount)
        }
        // This runs after every store write above, so any listener that reads the stores sees the
        // values from this sync.
        internalEventController.onResultReceived(data)
    }

    /**
     * Passes the key and value to listeners through the proxy and stores nothing locally.
     */
    override fun putExtra(key: String, value: Any) {
        internalEventController.onValueChanged(key, value)
    }

    /**
     * Forwards the status code to listeners without interpreting it.
     */
    override fun setStatusCode(code: Int) {
        internalEventController.onCodeReceived(code)
    }
    /**
     * Returning settingsStore as the state compiles only because SettingsPreferences is a
     * ProfileRepository.ProfileState.
     */
    override fun getState(): ProfileRepository.ProfileState? {
        return settingsStore
    }
    /**
     * Starts deactivation through the account service and returns the RxJava Disposable, so the
     * caller can dispose it to stop listening.
     */
    override fun fetchAddress(): ApiEvent {
        AppLog.tag("b").debug ("doDeactivation")
        return transportManager.doDeactivation()
    }

    /**
     * Reads the supportDetails property of the account service and returns that Disposable as is.
     */
    override fun fetchSettingsData(): ApiEvent {
        return transportManager.supportDetails
    }
    /**
     * The keys go into a HashSet, so duplicates collapse and order is not kept. Keep this list in
     * step with the keys setExtras reads, because adding a setting there without listing it here
     * leaves its handling to whatever the sync returns.
     */
    override fun fetchProfileData(): ApiEvent {
        AppLog.tag("b").debug ("doSyncSettings")
        val params: MutableSet<String> = HashSet<String>()
        params.add("help_show_email")
        params.add("help_show_chat")
        params.add("help_show_faq")
        params.add("help_show_whatsapp")
        params.add("help_show_network_diagnostics")
        params.add("help_live_chat_description")
        params.add("help_live_chat_timeout")
        params.add("help_whatsapp_chat_description")
        params.add("help_faq_description")
        params.add("help_email_description")
        params.add("customer_service_start_time")
        params.add("customer_service_end_time")
        params.add("customer_service_start_time_weekend")
        params.add("customer_service_end_time_weekend")
        params.add("social_image_url")
        params.add("social_referral_image_url")
        params.add("dff_dialog_image_url")
        params.add("usage_show_seconds")
        params.add("latest_app_version_android")
        params.add("minimum_supported_app_version_android")
        //update security verification settings
        params.add("security_verification_type")
        params.add("security_email_update_enabled")
        params.add("security_address_update_enabled")
        params.add("security_boost_enabled")
        params.add("security_credit_card_enabled")
        params.add("security_plan_enabled")
        params.add("identity_info")
        params.add("theme_enabled")
        params.add("theme_header_primary_color")
        params.add("theme_header_secondary_color")
        params.add("theme_header_title")
        params.add("theme_header_icon")
        params.add("theme_image_preview")
        params.add("theme_image_full")
        params.add("autoboost_limit")
        params.add("settings_show_autoboost_limit")
        params.add("settings_roaming_addon_id")
        params.add("bonus_banner_enabled")
        params.add("location_based_service_enable")
        return transportManager.doSyncSettings(params)
    }

    /**
     * Listeners are cancelled first, and then the session store reached through getInstance is
     * cleared. It is the same preferences class as sessionStore, but reached through its static
     * accessor rather than the field.
     */
    override fun reset() {
        AppLog.tag("b").debug ("onDeactivationSuccess")
        internalEventController.onCancelled()
        UserGuidePreferences.getInstance().clear()
    }

    /**
     * Contact data is stored only when the call succeeded and data is present, and each null field
     * is stored as "". Listeners are notified in every case, including failure and null data.
     */
    override fun showConnectionInfo(result: ApiResult, data: ConnectionInfo?) {
        if (result.success && data != null) {
            val contactPolicy = ContactPreferences(AmApplication.getInstance())
            contactPolicy.putString("email", data.email ?: "", false)
            contactPolicy.setContact(data.contact ?: "")
             contactPolicy.putString("faq_category", data.faqCategory ?: "", false)
            contactPolicy.putString("faq_section", data.faqSection ?: "", false)
        }
        internalEventController.onResponse(result, data)
    }

    /**
     * On failure the method returns at once, with no store writes and no listener call. Inside,
     * the local sessionStore shadows the class field of the same name.
     */
    override fun showUserProfile(operationResult: ApiResult, profileModel: UserProfileModel) {

            if (!operationResult.success) return
            val sessionStore = UserGuidePreferences(AmApplication.getInstance())
            val fullName = profileModel.firstName
            val lastName = profileModel.lastName
            if("tw".equals("jp", ignoreCase = true) && fullName!=null && fullName.isNotEmpty()){
                // The split accepts the ASCII space, the ideographic space and the em space. Part
                // one goes to the last name and part two to the first name, so "A B" stores last
                // "A" and first "B". A single word leaves the first name "".
                val splitValues = fullName.split("[ \u3000\u2003]".toRegex())
            val firstName = if ((splitValues.lastIndex >= 0)) splitValues[0] else ""
            val secondName = if     ((1 <= splitValues.lastIndex)) splitValues[1] else ""
                secureStore.value.setLastName(firstName)
                secureStore.value.setFirstName(secondName)
            } else {
                // Each name part is written only when non-null, so a null field keeps the earlier
                // stored name.
                if (null != fullName) {
                    secureStore.value.setFirstName(fullName)
                }
                if (null != lastName) {
                    secureStore.value.setLastName(lastName)
                }
            }
            // The nick name and service instance number are written without a null check, even
            // when the profile field is null.
            sessionStore.putString("nick_name", profileModel.nickName, false)
            sessionStore.putString("service_instance_number",
                profileModel.serviceInstanceNumber, false)
            val customerIdentification = profileModel.customerIdentification
            if (null != customerIdentification) {
                // The identification and dob below are stored encrypted, and only when present. A
                // null value keeps the earlier encrypted entry.
                secureStore.value.putEncrypted("customer_identification", customerIdentification)
            }
            val dob = profileModel.dob
            if (null != dob) {
                secureStore.value.putEncrypted("dob", dob)
            }
            // The old id and local path must be read before the setters below overwrite them,
            // because the reload decision compares against them.
            val lastAvatarId = sessionStore.getAvatarExternalId()
            val newAvatarId = profileModel.avatarId
            val lastAvatarLocalPath = sessionStore.getAvatarLocalPath()
            sessionStore.setAvatarExternalId(profileModel.avatarId)
            if (!newAvatarId.isNullOrEmpty()) {
                sessionStore.setAvatarExternalId(newAvatarId)
                // The avatar reloads when the id changed or no local file path exists. Id "7" over
                // stored "7" with a saved path skips the reload. Id "8" over stored "7" reloads.
                if (!newAvatarId.equals(lastAvatarId) || lastAvatarLocalPath.isNullOrEmpty()) {
                    avatarController.avatarLoader.load()
                }
            } else {
                // A null or empty avatar id clears both the id and the local path, then tells the
                // avatar listener that the avatar was removed.
                sessionStore.putString("avatar_external_id", "", false)
                sessionStore.putString("avatar_local_path", "", false)
                avatarStore.profileEvents.avatarListenerProxy.onAvatarRemoved()
            }
            val email = profileModel.email
            // The email is stored only when both the wrapper and its inner value are non-null.
            if ((null != email) && (null != email.value)) {
                secureStore.value.putEncrypted("user_email", email.value)
            }
            // The raw plan type and a formatted display name are stored side by side. The
            // switch-user flag comes from a case-insensitive comparison of the plan type with a
            // fixed name.
            val planNameType = profileModel.planName
            sessionStore.putString("plan_name_type", planNameType, false)
            sessionStore.putString("plan_name",
                FileShareUtils.formatPlanName(planNameType), false)
            sessionStore.putBoolean(
                "is_circles_switch_user",
                planNameType.equals("CirclesSwitch", ignoreCase = true)
            )
            sessionStore.setPlanTerminationDate(profileModel.terminationDate)
            val userName = profileModel.fullName
            val userEmail = profileModel.email?.value
            // The analytics update runs only when the helper's isEnabled function returns true.
            // Name, email and user id are added only when non-empty, while user type and status
            // are always added, even if null.
            if (ClevertapUtils.isEnabled.invoke()) {
                val userProps: HashMap<String, Any?> = HashMap<String, Any?>()
                if (!userName.isNullOrEmpty()) userProps[ClevertapUtils.KEY_NAME] = userName
                if (!userEmail.isNullOrEmpty()) userProps[ClevertapUtils.KEY_EMAIL] = userEmail
                val profile = ClevertapUtils.instrumentationData

                if (!profile.userId.isNullOrEmpty()) {
                    userProps[ClevertapUtils.KEY_USER_ID] = profile.userId
                }
                if (!dob.isNullOrEmpty()) {
                    try {
                        AppLog.tag("ClevertapUtils").debug("dob " + dob)
                        // SimpleDateFormat is lenient by default, so "1990-05-12" parses to that
                        // date and an out-of-range month rolls over into the next year. Text such
                        // as "12/05/1990" throws ParseException, which is caught below, so the dob
                        // key is left out of the update.
                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val client: Date = dateFormat.parse(dob)
                        userProps[ClevertapUtils.KEY_DOB] = client
                    } catch (e: ParseException) {
                        AppLog.tag("ClevertapUtils").error("dob parse error $dob")
                    }
                }
                userProps[ClevertapUtils.KEY_USER_TYPE] = profile.userType
                userProps[ClevertapUtils.KEY_USER_STATUS] = profile.userStatus
                ClevertapUtils.updateProfile(userProps)
            }
    }
}
