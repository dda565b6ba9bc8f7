/*
 * Both properties are built once, on first use of the object, and reach Java as static fields.
 * Callers lowercase a link's path and look it up in aliases to get back the action as listed here.
 */
package deeplink

import java.util.Locale

/**
 * The link actions that DeeplinkManager routes, and each one under its lower-case spelling, so a
 * link matches whatever the case of its path.
 */
object DeeplinkAliases {

    /**
     * Declared before aliases because the aliases initializer reads it. Properties of a Kotlin
     * object are initialized top to bottom, so moving this below aliases would leave actions null
     * there. Spellings such as "help/FAQ" and "profile-App-Tutorial" keep their case in this list.
     */
    @JvmField
    val actions: List<String> = listOf(
        "dashboard", "plan-upgrade-details", "bills", "bonus", "bonus/promocode/use",
        "multi-sim-dashboard", "multi-sim-account-details", "secondary-sim-label", "customize",
        "customize/base", "customize/plus", "profile", "shop-insurance", "shop-insurance-details",
        "insurance-details", "goldencircle", "wfh-special", "shop", "shop/phone", "shop/telco",
        "shop/offers", "subscription/offer", "shop/productdetails", "sphere", "settings-about",
        "plan-usage", "usage-logs", "categories-page", "order-history", "portin-status",
        "multi-sim-delivery-status", "multi-sim-purchase", "multi-sim-label", "secondary-sim-home",
        "referral-tab", "referral", "referral/leaderboard", "my/referrals", "leaderboard",
        "secondary-sim-delivery-details", "vouchers/list", "voucher/detail",
        "profile-App-Tutorial", "help", "help/email", "help/livechat", "help/dataissuereporting",
        "help/diagnostics", "help/FAQ", "payment/boost/status", "plan-prepaid-buy",
        "plan-order-summary", "plan-pre-checkout", "plan-upgrade", "circlesswitch/upgrade",
        "upgrade/baseplan", "downgrade-base-plan", "settings", "settings/rates",
        "settings/securityoptions", "settings/communications", "deals", "deals/shared", "article",
        "event", "event/categories", "event/discover", "event/curated", "event/liked", "webview",
        "settings/updatecreditcard", "settings/updatebillingaddress", "settings/updatepersonal",
        "settings/portin", "settings-roaming-status", "settings-roaming-spending-alert",
        "settings-roaming-cap", "settings/roamingalerts", "dashboard-roaming", "notifications",
        "contact-us", "subscriptions", "claim-subscription-bill-waiver", "canceltermination",
        "claimrewards/proactivechurn", "send-email-form", "promotion-banner",
        "action-fullscreen-dialog", "cvs-payment", "onboarding-opt-in", "rewards-beta",
        "cancel-personal-accident-insurance", "circles-infinite-deactivation-form",
        "dream-plan-details-v3", "2020-rollover", "data-rollover", "manage-unlimited-xp-benefits",
        "discover/dailypack", "discover-orders", "discover-movies", "discover-today",
        "discover-cinema-preferences", "discover-movies-search", "discover-movies-details",
        "voicemail-guide", "5g-dashboard", "family-plan-summary", "family-plan-details",
        "family-plan-add-sims", "family-plan-order-summary"
    )

    /**
     * Maps each lower-case key to its listed action; for example, "help/faq" maps to "help/FAQ".
     * Lowercasing uses the device locale, so a lookup key must be lowercased with the same locale
     * to match. If two actions lowercased to the same key, associateBy would keep the later one.
     */
    @JvmField
    val aliases: Map<String, String>? = actions.associateBy { it.lowercase(Locale.getDefault()) }
}
