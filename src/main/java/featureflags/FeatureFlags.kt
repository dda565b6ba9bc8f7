/*
 * Declares the app's feature flags as an interface of bodiless no-argument methods, so each flag's
 * @FeatureFlag attributes (title, key, summary, countries, defaultVal) are the only data given for
 * it. FeatureFlagsProvider.create checks that the interface carries @Category. It then builds a
 * java.lang.reflect.Proxy whose calls all go to CategoryInvocationHandler. That handler is given a
 * SharedPreferencesStore opened on the category's file, together with the interface's simple name.
 * Provider.get wraps create for Java callers and builds a fresh proxy on every call.
 * AppContextHolder.context must be available before either is used.
 */
package featureflags

import appcontext.AppContextHolder
import app.flags3.ChuckerFlags
import app.flags3.JuiceFlags
import app.flags3.LoginFlags
import app.flags3.QuiltFlags
import app.flags2.FeatureFlag
import java.lang.reflect.Proxy
import featureflags.Category

/**
 * sharedPrefName is used twice by SharedPreferencesStore, as the file name and as a key prefix, so
 * a key HAS_RESET_ITEM handed to that store is kept as basic_prefs_HAS_RESET_ITEM inside the file
 * basic_prefs.
 */
@Category(name = "Feature Flags", sharedPrefName = "basic_prefs")
interface FeatureFlags {

    /**
     * Which attributes are given varies from flag to flag: many set countries, defaultVal and
     * summary, while others set only title and key and fall back on the annotation's own defaults
     * for the rest.
     */
    @FeatureFlag(
        title = "Feature NCL onboarding enabled",
        countries = 5,
        defaultVal = true,
        key = "FEATURE_NCL_ONBOARDING"
    )
    fun isNclOnboardingEnabled(): Boolean

    @FeatureFlag(
        title = "Feature OPT in popup",
        countries = 9,
        defaultVal = true,
        key = "FEATURE_OPT_IN_POPUP",
        summary = "**Do not enabled for debug**"
    )
    fun isOptInPopupEnabled(): Boolean

    @FeatureFlag(
        title = "Feature poll notification",
        countries = 3,
        defaultVal = true,
        key = "FEATURE_POLL_NOTIFICATION",
        summary = "**Do not enabled for debug**"
    )
    fun isPollNotificationEnabled(): Boolean

    @FeatureFlag(
        title = "Enable SNS for login",
        countries = 16,
        defaultVal = false,
        key = "is_sns_enabled"
    )
    fun isSnsLoginEnabled(): Boolean

    @FeatureFlag(
        title = "Enable login with Email",
        summary = "Login with Email for now just for JP",
        countries = 16,
        defaultVal = true,
        key = "login_email"
    )
    fun isEmailLoginEnabled(): Boolean

    @FeatureFlag(
        title = "Has reset item enabled",
        summary = "**Do not enabled for debug**",
        countries = 1,
        defaultVal = true,
        key = "HAS_RESET_ITEM"
    )
    fun hasResetItem(): Boolean

    @FeatureFlag(
        title = "Has auto boost item settings",
        summary = "**Do not enabled for debug**",
        countries = 1,
        defaultVal = true,
        key = "HAS_AUTO_BOOST_ITEM"
    )
    fun hasAutoBoostItem(): Boolean

    @FeatureFlag(
        title = "is owner CX ",
        summary = "**Do not enabled for debug**, Instrumentation Owner Flag",
        countries = 1,
        defaultVal = true,
        key = "IS_OWNER_CX"
    )
    fun isOwnerCxEnabled(): Boolean

    @FeatureFlag(
        title = "Feature life chat web",
        summary = "**Do not enabled for debug**",
        countries = 8,
        defaultVal = true,
        key = "FEATURE_LIVECHAT_WEB"
    )
    fun isLiveChatWebEnabled(): Boolean

    @FeatureFlag(
        title = "Feature Network diagnosis",
        summary = "**Do not enabled for debug**",
        countries = 6,
        defaultVal = true,
        key = "FEATURE_NETWORK_DIAGNOSIS"
    )
    fun isNetworkDiagnosisEnabled(): Boolean

    /**
     * No countries value is given here, unlike the flags around it, so the annotation's default
     * applies.
     */
    @FeatureFlag(
        title = "Validate Port in and Billing api",
        defaultVal = true,
        key = "validate_api_call_with_token"
    )
    fun isApiTokenValidationEnabled(): Boolean

    @FeatureFlag(
        title = "Feature boost",
        summary = "**Do not enabled for debug**",
        countries = 13,
        defaultVal = true,
        key = "FEATURE_BOOST"
    )
    fun isBoostEnabled(): Boolean

    @FeatureFlag(
        title = "Feature roll over header carousel",
        summary = "**Do not enabled for debug**",
        countries = 7,
        defaultVal = true,
        key = "FEATURE_ROLL_OVER_HEADER_CAROUSEL"
    )
    fun isRollOverHeaderCarouselEnabled(): Boolean

    @FeatureFlag(
        title = "Ask telephony permission",
        summary = "**Do not enabled for debug**",
        countries = 11,
        defaultVal = true,
        key = "ASK_TELEPHONY_PERMISSION"
    )
    fun shouldAskTelephonyPermission(): Boolean

    @FeatureFlag(
        title = "Feature auto boost",
        summary = "**Do not enabled for debug**",
        countries = 9,
        defaultVal = true,
        key = "FEATURE_AUTO_BOOST"
    )
    fun isAutoBoostEnabled(): Boolean

    fun getPrimaryGroup(): ChuckerFlags

    fun getAnalyticsConfig(): JuiceFlags

    fun getDisplayConfig(): QuiltFlags

    fun getRemoteConfig(): LoginFlags

    @FeatureFlag(
        title = "Feature orbix infinite home page",
        summary = "**Do not enabled for debug**",
        countries = 1,
        defaultVal = true,
        key = "FEATURE_CIRCLE_INFINITE_HOME_PAGE"
    )
    fun isInfiniteHomePageEnabled(): Boolean

    @FeatureFlag(
        key = "multisim_dashboard",
        title = "Multi sim dashboard",
        countries = 1,
        defaultVal = true
    )
    fun isMultiSimDashboardEnabled(): Boolean

    @FeatureFlag(
        title = "Feature clever tap enabled",
        countries = 23,
        defaultVal = true,
        key = "FEATURE_CLEVER_TAP",
        summary = "**Do not enabled for debug**, missing parameter on different configurations"
    )
    fun isClevertapEnabled(): Boolean

    @FeatureFlag(
        title = "Feature non orbix enabled",
        countries = 19,
        defaultVal = true,
        key = "FEATURE_NONCIRCLES"
    )
    fun isNonBrandFeatureEnabled(): Boolean

    @FeatureFlag(
        title = "Enable Orbix_2020",
        key = "circles_2020_enabled",
        countries = 1,
        defaultVal = true
    )
    fun isBrand2020Enabled(): Boolean

    @FeatureFlag(
        title = "Google Analytics item enabled",
        summary = "Hide/Show GA item in legacy settings",
        defaultVal = false,
        key = "IS_ANALYTICS_ITEM_ENABLED"
    )
    fun isGoogleAnalyticsItemEnabled(): Boolean

    @FeatureFlag(
        title = "Enable Taiwan roaming",
        defaultVal = false,
        key = "FEATURE_TAIWAN_ROAMING"
    )
    fun isTaiwanRoamingEnabled(): Boolean

    @FeatureFlag(
        title = "Enable offers tab",
        summary = "App restart required",
        countries = 1,
        defaultVal = true,
        key = "FEATURE_SHOP_OFFERS_TAB"
    )
    fun isOffersTabEnabled(): Boolean

    @FeatureFlag(
        title = "Enable Insurance tab",
        summary = "App restart required",
        countries = 1,
        defaultVal = true,
        key = "insurance_tab"
    )
    fun isInsuranceTabEnabled(): Boolean

    @FeatureFlag(
        title = "Enable Change Plan card in dashboard",
        countries = 4,
        defaultVal = true,
        key = "change_plan_au_dashboard_card"
    )
    fun isChangePlanCardEnabled(): Boolean

    /**
     * Neither countries nor defaultVal is set on this flag or on the next three.
     */
    @FeatureFlag(
        title = "Enable Sphere tab",
        summary = "App restart required",
        key = "sphere_alpha_test_users"
    )
    fun isSphereTabEnabled(): Boolean

    @FeatureFlag(
        title = "Enable Sphere Residential address",
        summary = "Sphere Orders enabled ask for Residential address for non NRIC/11B Users",
        key = "sphere_residential_address"
    )
    fun isSphereResidentialAddressEnabled(): Boolean

    @FeatureFlag(
        title = "Enable soltavia my orders page",
        key = "soltavia_my_orders_page"
    )
    fun isSoltaviaMyOrdersPageEnabled(): Boolean

    @FeatureFlag(
        title = "Enable navigation to poll game result",
        key = "FEATURE_POLL_GAME_RESULT"
    )
    fun isPollGameResultEnabled(): Boolean

    @FeatureFlag(
        title = "Enable v2 shop/order API",
        countries = 16,
        defaultVal = true,
        key = "shop_order_v2"
    )
    fun isShopOrderV2Enabled(): Boolean

    @FeatureFlag(
        title = "Stripe Card Update",
        countries = 21,
        defaultVal = true,
        key = "stripe_update"
    )
    fun isStripeUpdateEnabled(): Boolean

    @FeatureFlag(
        title = "new dashboard roaming enabled",
        countries = 5,
        defaultVal = true,
        key = "new_dashboard_roaming"
    )
    fun isNewDashboardRoamingEnabled(): Boolean

    @FeatureFlag(
        title = "new roaming status enabled",
        countries = 5,
        defaultVal = true,
        key = "new_roaming_status"
    )
    fun isNewRoamingStatusEnabled(): Boolean

    @FeatureFlag(
        title = "new roaming cap enabled",
        countries = 5,
        defaultVal = true,
        key = "new_roaming_cap"
    )
    fun isNewRoamingCapEnabled(): Boolean

    @FeatureFlag(
        title = "Load new dashboard",
        countries = 23,
        defaultVal = true,
        key = "dashboard_revamp"
    )
    fun isDashboardRevampEnabled(): Boolean

    @FeatureFlag(
        title = "Plan Segmentation Deeplink Enabled",
        countries = 8,
        defaultVal = true,
        key = "banner_deeplink_for_plan_segmentation"
    )
    fun isPlanSegmentationDeeplinkEnabled(): Boolean

    @FeatureFlag(
        title = "User must agree to TnC to be able to use the app",
        countries = 16,
        defaultVal = true,
        key = "consent_enabled"
    )
    fun isTncConsentEnabled(): Boolean

    @FeatureFlag(
        title = "Feature Roaming data boost",
        summary = "**Do not enabled for debug**",
        countries = 9,
        defaultVal = true,
        key = "FEATURE_ROAMING_DATA_BOOST"
    )
    fun isRoamingDataBoostEnabled(): Boolean

    @FeatureFlag(
        title = "Logged users purchase enabled",
        summary = "flag for JP to redirect nonTelco users to purchase Page",
        countries = 16,
        defaultVal = true,
        key = "logged_user_purchase"
    )
    fun  isLoggedUserPurchaseEnabled(): Boolean

    @FeatureFlag(
        title = "Clickstream V2 instrumentation enabled",
        countries = 17,
        defaultVal = true,
        key = "FEATURE_CLICKSTREAM_V2",
        summary = "Enable clickstream v2 for instrumentation"
    )
    fun isClickstreamV2Enabled(): Boolean

    @FeatureFlag(
        title = "Conditional requests",
        key = "FEATURE_CONDITIONAL_INTERCEPTOR",
        summary = "Send GET requests with If-None-Match and reuse the kept body on a 304"
    )
    fun isConditionalInterceptorEnabled(): Boolean

    /**
     * From here most flags are written on one line with only title and key, plus defaultVal on a
     * few.
     */
    @FeatureFlag(title = "Web chat", key = "FEATURE_WEB_CHAT")
    fun isWebChatEnabled(): Boolean

    @FeatureFlag(title = "Stripe card setup", key = "FEATURE_STRIPE_CARD_SETUP")
    fun isStripeCardSetupEnabled(): Boolean

    @FeatureFlag(title = "Order history", defaultVal = true, key = "FEATURE_ORDER_HISTORY")
    fun isOrderHistoryEnabled(): Boolean

    @FeatureFlag(title = "Plan renewal order", defaultVal = true, key = "FEATURE_PLAN_RENEWAL_ORDER")
    fun isPlanRenewalOrderEnabled(): Boolean

    @FeatureFlag(title = "Config sync", key = "FEATURE_CONFIG_SYNC")
    fun isConfigSyncEnabled(): Boolean

    @FeatureFlag(title = "Dashboard request v2", key = "FEATURE_DASHBOARD_REQUEST_V2")
    fun isDashboardRequestV2Enabled(): Boolean

    @FeatureFlag(
        title = "Always show rating dialog",
        defaultVal = false,
        key = "always_show_rating_dialog"
    )
    fun shouldAlwaysShowRatingDialog(): Boolean

    object FeatureFlagsProvider {
        fun create(): FeatureFlags {
            // getAnnotation gives null unless @Category is kept at run time, and a null makes the
            // require below fail.
            val category =
                FeatureFlags::class.java.getAnnotation(Category::class.java)
            // Both conditions concern this declaration itself, so the check fails only if
            // FeatureFlags stops being an interface or loses @Category; the failure is an
            // IllegalArgumentException whose message names the class.
            require(
                FeatureFlags::class.java.isInterface && category != null
            ) { "Class " + FeatureFlags::class.java + " is not an interface or lacks @Category annotation" }
            // The application context supplies both the class loader for the proxy and the
            // SharedPreferences file behind the store.
            val context = AppContextHolder.context
            // Every call on the returned object, including toString, equals and hashCode, is
            // dispatched to the handler's invoke, so no method of FeatureFlags runs code of its
            // own.
            return Proxy.newProxyInstance(
                context.classLoader,
                arrayOf<Class<*>>(FeatureFlags::class.java),
                CategoryInvocationHandler(
                    SharedPreferencesStore(context, category),
                    FeatureFlags::class.java.simpleName
                )
            ) as FeatureFlags
        }
    }

    /** Whether a retried billing-address save sends the temporary token. */
    @FeatureFlag(title = "Billing address token", key = "FEATURE_BILLING_TOKEN")
    fun isBillingTokenEnabled(): Boolean

    /** A FeatureFlags instance, as the Java screens obtain it (Provider.INSTANCE.get()). */
    object Provider {
        /**
         * Each call builds a new proxy, handler and store; nothing is cached, but every instance
         * opens the same basic_prefs file.
         */
        fun get(): FeatureFlags = FeatureFlagsProvider.create()
    }

    @Suppress("RedundantModalityModifier", "ConstantConditionIf")
    companion object {
        /**
         * Exposed to Java as a static field on FeatureFlags and set once when the companion is
         * initialised; beginInitialValue returns 0, so the field is always 0.
         */
        @JvmField
        final val initialValue: Int = beginInitialValue()

        private fun beginInitialValue(): Int {
            return 0
        }
    }
}
