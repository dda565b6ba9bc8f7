/*
 * Turns an incoming link model into navigation inside a host screen. handleDeeplink splits the
 * link into an action and query parameters, and maps the action through the shared alias table.
 * One large when then picks a target fragment name, a numeric id and an argument bundle. The
 * chosen DeeplinkItem goes to openDestination, which does one of three things: it schedules the
 * item on the host's Handler after the given delay, replays its last id when the item opens in
 * sequence, or hands fresh arguments to a fragment that is already open. The host supplies every
 * fragment operation through the DeeplinkContainer interface. Shop tab positions are rebuilt from
 * feature flags into shopTabNames at the start of each handleDeeplink call, so the shop routes
 * index the list built for that call.
 */
package com.alsabex.selfcare.ui.deeplink

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bonus.PromoCodeCardContainer as BonusCardContainer
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.BasePlanUpgradeFragment
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment
import com.alsabex.selfcare.ui.fragment.BonusFragment
import com.alsabex.selfcare.ui.fragment.EarlyUpgradeFragment
import com.alsabex.selfcare.ui.fragment.LeaderboardFragment2
import com.alsabex.selfcare.ui.fragment.PortInFragment
import com.alsabex.selfcare.ui.fragment.ProfileEditFragment
import com.alsabex.selfcare.ui.fragment.ProfileFragment
import com.alsabex.selfcare.ui.fragment.PromoCodeFragment
import com.alsabex.selfcare.ui.fragment.SecuritySettingsFragment
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment
import deeplink.DeeplinkAliases
import deeplink.DeeplinkItem
import app.deeplink.DeeplinkItemRunnable
import app.dashboard5.ErrorDialogs
import featureflags.FeatureFlags
import app.flags.RemoteConfigProxyFactory
import app.flags.ShopFlags
import java.util.Locale
import logging.AppLog
import branch.BranchLinkData as DeeplinkModel
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import runnables.OpenDestinationRunnable

/**
 * Holds no per-link state besides shopTabNames, which each handleDeeplink call rebuilds. appConfig
 * and featureFlags are fetched once, when an instance is built.
 */
class DeeplinkManager {
    /**
     * Read only by the referral routes. "referral", "referral-tab" and "my/referrals" return
     * without opening anything when isOtherCirclesPlan is false, and "referral/leaderboard" then
     * builds no item.
     */
    @JvmField
    val appConfig: CredentialsPreferences = CredentialsPreferences.getInstance()

    companion object {
        // Shared slot for an instance. Nothing in this class assigns it, so callers must set it
        // before reading it through the companion.
        @JvmField
        var instance: DeeplinkManager? = null
    }

    /**
     * Splits a query string on '&' and then each piece on '=', keeping the first two pieces as key
     * and value. Trailing empty pieces are dropped, so "a=1&&b=2&" gives {a=1, b=2} and an empty
     * string gives an empty map. A later duplicate key overwrites the earlier one, and any text
     * after a second '=' is lost, so "a=b=c" maps a to b. Values are stored exactly as written,
     * with no URL decoding.
     */
    fun parseQueryParams(url: String) : Map<String, String> {
        val queryParams = url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val paramMap = HashMap<String, String>()
        for (param in queryParams) {
            // For "a=" the split gives ["a", ""], and dropping the trailing empty piece leaves
            // size 1.
            val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // parameters without a value are skipped
            if (keyValue.size > 1) {
                paramMap[keyValue[0]] = keyValue[1]
            }
        }
        return paramMap
    }

    /**
     * Entry point for one link. It builds the argument bundle and resolves the action. Unless the
     * action is unknown or a guard returns early, it passes the chosen DeeplinkItem to
     * openDestination with delay. A few actions act on deeplinkContainer directly instead and
     * never reach openDestination. rBundle, when given, is the object written into, so the
     * caller's bundle receives the added keys.
     */
    fun handleDeeplink(model: DeeplinkModel?, deeplinkContainer: DeeplinkContainer, delay: Long, rBundle: Bundle?) {

        // Runs before anything else, even for a null model, so shopTabNames matches the current
        // flags when the shop routes below look up tab positions.
        populateShopTabs()

        // Taken before the null check. Only the "settings/portin" fallback uses it, to build its
        // error dialog.
        val context = deeplinkContainer.getHostContext()

        // A null model ends here without navigation, though the shop tab list has already been
        // rebuilt.
        if (model == null) return

        // From here on every route writes into this bundle, unless it builds its own (as "bonus"
        // does) or passes no bundle.
        var bundle = rBundle
        if (bundle == null) {
            bundle = Bundle()
        }

        val link = model.link
        var action = link
        // Only the text before the first '?' becomes the action, and only the text between the
        // first and any second '?' is parsed as parameters. For "shop/phone?source=push&x=1" the
        // action is "shop/phone" and the bundle gains source="push" and x="1"; that route then
        // overwrites source with model.source.
        if (link != null && link.contains("?")) {
            action = link.split("\\?".toRegex()).toTypedArray()[0]
            val deeplinkData = parseQueryParams(link.split("\\?".toRegex()).toTypedArray()[1])
            // Query values go in as strings before the route's own puts, so a route key with the
            // same name replaces them.
            for (key in deeplinkData.keys) {
                bundle.putString(key, deeplinkData[key])
            }
        }
        // The alias table is matched on the lowercased action, and a hit replaces the action with
        // the alias value. Without a hit the action keeps its original case and the when below
        // matches it case-sensitively, so "help/FAQ" and "profile-App-Tutorial" are reached only
        // with those exact capitals or through an alias.
        val aliases = DeeplinkAliases.aliases
        if (action != null && aliases != null && aliases.containsKey(action.lowercase(
                Locale.getDefault()))) {
            action = aliases[action.lowercase(Locale.getDefault())]
        }

        // Stays null for unknown actions, for routes that navigate directly and for routes whose
        // check fails; in those cases nothing is posted.
        var deeplinkItem: DeeplinkItem? = null

        // Each branch names the target fragment by string or TAG and passes a numeric id to
        // DeeplinkItem. Routes that set clear_all_fragments_from_stack to true make
        // openDestination clear the back stack before the target opens, provided the target is not
        // already on the stack.
        when (action) {
            "dashboard" -> {
                // Copies the link's display fields into the bundle; null model fields are stored
                // as null values.
                bundle.putString("show", model.show)
                bundle.putString("utm_source", model.utmSource)
                bundle.putString("link_type", model.linkType)
                bundle.putString("product_id", model.productId)
                bundle.putString("tab", model.tab)
                deeplinkItem = DeeplinkItem(BonusFragment.TAG, bundle, false, 1001)
            }
            "plan-upgrade-details" -> {
                bundle.putString("plan_id", model.planId)
                bundle.putString("promotion_id", model.promotionId)
                // Writing false acts in openDestination the same as leaving the key out, since the
                // flag is read with a false default. It still replaces a true value that came in
                // through rBundle.
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("PlanDetailsFragment", bundle, 65011)
            }
            "bills" -> {
                deeplinkItem = DeeplinkItem("IntlBillFragment", 1004)
            }
            "bonus" -> {
                // Uses a fresh bundle, so query parameters and rBundle do not reach this screen. A
                // section containing "polling-game" (any case) scrolls to the GAME card and
                // carries the poll id. One containing "referral" scrolls to the REFERRAL card. Any
                // other section, including null, uses 0.
                val bonusBundle = Bundle()
                val autoScroll: Int
                if (model.section.orEmpty().contains("polling-game", true)) {
                    autoScroll = BonusCardContainer.CardIds.GAME.getOrdering()
                    bonusBundle.putString("x-poll-id", model.id)
                } else {
                    autoScroll = if (model.section.orEmpty().contains("referral", true))
                        BonusCardContainer.CardIds.REFERRAL.getOrdering() else 0
                }
                bonusBundle.putInt("auto_scroll", autoScroll)
                deeplinkItem = DeeplinkItem(BonusFragment.TAG, bonusBundle, 2007)
            }
            "bonus/promocode/use" -> {
                bundle.putString("promo_code_input", model.code)
                deeplinkItem = DeeplinkItem(PromoCodeFragment.TAG, bundle, false, 1017)
            }
            "multi-sim-dashboard" -> {
                bundle.putString("show", model.show)
                bundle.putString("tab", "multisim")
                deeplinkItem = DeeplinkItem(BonusFragment.TAG, bundle, false, 1001)
            }
            "multi-sim-account-details" -> {
                bundle.putString("SIN", model.sin)
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("MultiSimDetailsFragment", bundle, 8550)
            }
            "secondary-sim-label" -> {
                bundle.putString("SECONDARY_SIM_SIN", model.ralneNorSin)
                bundle.putString("ID", model.id)
                // Setting true here makes openDestination clear the back stack first, unless
                // RalneNorLabelFragment is already on it.
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem("RalneNorLabelFragment", bundle, 60002)
            }
            "customize" -> {
                deeplinkItem = DeeplinkItem("CustomizePlanFragment", 1003)
            }

            "customize/base" -> {
                // "customize/base" and "customize/plus" open the same screen and differ only in
                // customize_tab_key, 0 or 1, while plain "customize" passes no bundle at all.
                bundle.putInt("customize_tab_key", 0)
                deeplinkItem = DeeplinkItem("CustomizePlanFragment", bundle, 1003)
            }

            "customize/plus" -> {
                bundle.putString("addonId", model.addonId)
                bundle.putInt("customize_tab_key", 1)
                deeplinkItem = DeeplinkItem("CustomizePlanFragment", bundle, 1003)
            }

            "profile" -> {
                // Passes no bundle, so query parameters are dropped and openDestination's
                // stack-clearing checks are skipped.
                deeplinkItem = DeeplinkItem(ProfileFragment.TAG, null, 1002)
            }
            "shop-insurance" -> {
                // Stores the insurance tab's position in shopTabNames. When its flags are off the
                // tab is absent and indexOf yields -1.
                bundle.putInt("shop_deeplink_path", shopTabNames.indexOf(SHOP_TABS.SELECT_INSURANCE_TAB.name))
                bundle.putString("source", model.source)
                deeplinkItem = DeeplinkItem("ShopFragment", bundle, 1014)
            }
            "shop-insurance-details" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("InsuranceHomeFragment", bundle, 50001)
            }
            "insurance-details" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("InsuranceV2Fragment", bundle, 50010)
            }
            "goldencircle" -> {
                deeplinkItem = DeeplinkItem(CirclesFirstFragment.TAG, null, 2038)
            }

            "wfh-special" -> {
                bundle.putInt("shop_deeplink_path", shopTabNames.indexOf(SHOP_TABS.SELECT_WFH_TAB.name))
                bundle.putString("source", model.source)
                deeplinkItem = DeeplinkItem("ShopFragment", bundle, 1014)
            }

            "shop" -> {
                deeplinkItem = DeeplinkItem("ShopFragment", 1014)
            }
            "shop/phone" -> {
                bundle.putInt("shop_deeplink_path", shopTabNames.indexOf(SHOP_TABS.SELECT_PHONE_TAB.name))
                bundle.putString("source", model.source)
                deeplinkItem = DeeplinkItem("ShopFragment", bundle, 1014)
            }
            "shop/telco" -> {
                bundle.putInt("shop_deeplink_path", shopTabNames.indexOf(SHOP_TABS.SELECT_TELCO_TAB.name))
                deeplinkItem = DeeplinkItem("ShopFragment", bundle, 1014)
            }
            "shop/offers", "subscription/offer" -> {
                // Checks the same two flags that decide whether populateShopTabs lists the offers
                // tab. If either is off, no item is built and the link opens nothing.
                if (FeatureFlags.FeatureFlagsProvider.create().isOffersTabEnabled() &&
                    featureFlags.isObveNexTabV2Enabled()) {
                    bundle.putInt("shop_deeplink_path", shopTabNames.indexOf(SHOP_TABS.SELECT_OFFERS_TAB.name))
                    deeplinkItem = DeeplinkItem("ShopFragment", bundle, 1014)
                }
            }
            "shop/productdetails" -> {
                bundle.putString("x-code", model.xCode)
                bundle.putString("x-sku", model.xSku)
                deeplinkItem = DeeplinkItem("EntertainerFragment", bundle, 1015)
            }
            "sphere" -> {
                deeplinkItem = DeeplinkItem("SphereFragment", 12000)
            }
            "settings-about" -> {
                deeplinkItem = DeeplinkItem("AboutFrag", bundle, 3002)
            }
            "plan-usage" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("PlanUsageBottomSheetFragment", bundle, 3201)
            }
            "usage-logs" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("UsageLogsFragment", bundle, 30003)
            }
            "categories-page" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("CategoriesFragmentV2", bundle, 20002)
            }
            "order-history" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("OrderHistoryFrag", bundle, 2061)
            }
            "portin-status" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem(PortInFragment.TAG, bundle, 2062)
            }
            "multi-sim-delivery-status" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem("MultiSimsOrderSummaryFragment", bundle, 80000)
            }
            "multi-sim-purchase" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem("AddMultiSimsFragment", bundle, 80001)
            }
            "multi-sim-label" -> {
                bundle.putString("SECONDARY_SIM_SIN", model.ralneNorSin)
                bundle.putString("SECONDARY_SIM_SIN", model.sin)
                bundle.putString("ID", model.id)
                deeplinkItem = DeeplinkItem("RalneNorLabelFragment", bundle, 60003)
            }
            "secondary-sim-home" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                bundle.putString("x-code", model.xCode)
                deeplinkItem = DeeplinkItem("RalneNorHomeFragment", bundle, 60000)
            }
            "referral-tab" -> {
                // Returns from handleDeeplink entirely, so no destination is posted.
                if (!appConfig.isOtherCirclesPlan) {
                    return
                }
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("IntlReferralsFragment", bundle, 15003)
            }

            "referral" -> {
                if (!appConfig.isOtherCirclesPlan) {
                    return
                }
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("ReferralsFragment", bundle, 15003)
            }

            "referral/leaderboard" -> {
                if (appConfig.isOtherCirclesPlan) {
                    bundle.putBoolean("clear_all_fragments_from_stack", false)
                    deeplinkItem = DeeplinkItem("LeaderboardFragment", bundle, 15005)
                } else if (appConfig.isOtherCirclesPlan) {
                    bundle.putBoolean("clear_all_fragments_from_stack", false)
                    deeplinkItem = DeeplinkItem("MyReferralsFragment", bundle, 15004)
                }
            }

            "my/referrals" -> {
                if (!appConfig.isOtherCirclesPlan) {
                    return
                }
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("MyReferralsFragment", bundle, 15004)
            }

            "leaderboard" -> {
                deeplinkItem = DeeplinkItem(LeaderboardFragment2.TAG, 2007, 2008)
            }

            "secondary-sim-delivery-details" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("RalneNorOrderFragment", bundle, 60001)
            }

            "vouchers/list" -> {
                deeplinkItem = DeeplinkItem("VouchersFragment", 19000)
            }

            "voucher/detail" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                bundle.putString("promo_id", model.promoId)
                deeplinkItem = DeeplinkItem("VoucherDetailFragment", bundle, 19001)
            }

            "profile-App-Tutorial"-> {
                deeplinkItem = DeeplinkItem("OnboardingFragment", null, 3024)
            }

            "help" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem(SupportHelpFragment.TAG, bundle, 1005)
            }

            "help/email" -> {
                deeplinkItem = DeeplinkItem(
                    SupportHelpFragment.TAG,
                    true,
                    1005,
                    2010
                )
            }
            "help/livechat" -> {
                deeplinkItem = DeeplinkItem(
                    SupportHelpFragment.TAG,
                    1000,
                    true,
                    1005,
                    13001
                )
            }
            "help/dataissuereporting" -> {
                deeplinkItem = DeeplinkItem(
                    "NetworkDiagnosisFragment",
                    1005,
                    2023
                )
            }
            "help/diagnostics" -> {
                deeplinkItem = DeeplinkItem(
                    "SpeedTestFragment",
                    1005,
                    5005
                )
            }
            "help/FAQ" -> {
                // TextUtils.isEmpty treats null and "" alike, so only non-empty category, section
                // and article values are added. A query parameter of the same name stays in the
                // bundle when the model field is empty.
                val category = model.category
                val section = model.section
                val article = model.article
                if (!TextUtils.isEmpty(category)) {
                    bundle.putString("category", category)
                }
                if (!TextUtils.isEmpty(section)) {
                    bundle.putString("section", section)
                }
                if (!TextUtils.isEmpty(article)) {
                    bundle.putString("article", article)
                }
                deeplinkItem = DeeplinkItem(
                    SupportHelpFragment.TAG, bundle, true,
                    1005, 2011
                )
            }

            "payment/boost/status" -> {
                bundle.putString("addon", model.addonId)
                bundle.putString("code", model.code)
                // Opens id 1001 straight through the container with clear-top and this bundle,
                // skipping openDestination, so the delay and the on-stack check do not apply.
                deeplinkContainer.openFragmentWithArgs(1001, true, bundle)
            }

            "plan-prepaid-buy" -> {
                bundle.putString("item", model.item)
                bundle.putString("product_name", model.productName)
                bundle.putString("segmentation_id", model.segmentationId)
                bundle.putString("amt", model.amount)
                bundle.putBoolean("loader_only", true)
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem("PlanRenewalOrderFragment", bundle, 40004)
            }

            "plan-order-summary" -> {
                val items = model.items
                // items is added only when present and non-empty; otherwise any query value of
                // that name is left as it was.
                if (items != null && items.isNotEmpty()) {
                    bundle.putString("items", items)
                }
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("PlanRenewalOrderFragment", bundle, 40003)
            }
            "plan-pre-checkout" -> {
                bundle.putString("customer_plan", model.customerPlan)
                bundle.putBoolean("product_purchase", model.productPurchase)
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("PlanRenewalSummaryFragment", bundle, 40001)
            }

            "plan-upgrade" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("PlanListFragment", bundle, 65010)
            }

            "circlesswitch/upgrade" -> {
                deeplinkItem = DeeplinkItem(EarlyUpgradeFragment.TAG, 2014)
            }

            "upgrade/baseplan", "downgrade-base-plan" -> {
                // Reads the plan name from planNameData, or from deeplinkPath when planNameData is
                // null or empty. It splits on "plan_name=" and takes what follows the first
                // occurrence, up to any second one. For "upgrade?plan_name= Gold " the parts are
                // ["upgrade?", " Gold "] and the trimmed name is "Gold".
                val planNameData = model.planNameData
                val planNameParts: Array<String> =
                    if ((planNameData != null) && planNameData.isNotEmpty()) {
                        planNameData.split("plan_name=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        model.deeplinkPath.split("plan_name=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    }
                // Without "plan_name=", or with nothing after it, the split leaves one part, so
                // only a log line is written and nothing opens.
                if (planNameParts.size > 1) {
                    val planName = planNameParts[1].trim { it <= ' ' }
                    val flow_type = BasePlanUpgradeFragment.FLAG_NONE
                    bundle.putString("PLAN_NAME", planName)
                    // True for "upgrade/baseplan" (ignoring case) and false for
                    // "downgrade-base-plan", the other action sharing this branch.
                    bundle.putBoolean("UPGRADE", action.orEmpty().contains("upgrade/baseplan", true))
                    deeplinkItem = DeeplinkItem("BasePlanUpgradeFrag", bundle, 1011)
                } else {
                    AppLog.d("upgrade/baseplan error in deeplink data " + model.planNameData)
                }
            }
            "settings" -> {
                deeplinkItem = DeeplinkItem("IntlSettingsFragment", 1007)
            }
            "settings/rates" -> {
                deeplinkItem = DeeplinkItem("CountryFragment2", bundle, 5003)
            }
            "settings/securityoptions" -> {
                deeplinkItem = DeeplinkItem(SecuritySettingsFragment.TAG, 1007, 3010)
            }
            "settings/communications" -> {
                deeplinkItem = DeeplinkItem("MarketingSettingsFragment", 3023)
            }

            "deals" -> {
                bundle.putString("deal_id", model.dealId)
                deeplinkItem = DeeplinkItem("DealsFragment", bundle, 11001)
            }
            "deals/shared" -> {
                bundle.putString("deal_id", model.dealId)
                bundle.putBoolean("shared", true)
                deeplinkItem = DeeplinkItem("DealsFragment", bundle, 11002)
            }

            "article" -> {
                bundle.putString("feed_deeplink_path", model.deeplinkPath)
                // feed_article_id is set only for a non-empty id. openDestination clears the back
                // stack when the bundle holds this key with an empty value.
                if (model.feedArticleId.isNotEmpty())
                    bundle.putString("feed_article_id", model.feedArticleId)
                deeplinkItem = DeeplinkItem("NCLEventArticleFrag", bundle, 10009)
            }

            "event" -> {
                deeplinkItem = DeeplinkItem("CampaignEventsFragment", bundle, 2060)
            }

            "event/categories" -> {
                // Only the exact lowercase value "soltavia" opens the all-events screen. Any other
                // category, including null, opens the discover landing page on its events sub
                // page.
                if ("soltavia" == model.eventCategory) {
                    deeplinkItem = DeeplinkItem("SoltaviaAllEventsFrag", bundle, 10014)
                } else {
                    bundle.putString("sub_page", DiscoverDashboardFragment.SubPage.EVENTS.key)
                    deeplinkItem = DeeplinkItem("NCLDiscoverLandingFragment", bundle, 10004)
                }
            }

            "event/discover" -> {
                bundle.putString("feed_filter_category", model.feedFilterCategory)
                bundle.putString("feed_filter_id", model.feedFilterId)
                deeplinkItem = DeeplinkItem("NCLEventDiscoverFrag", bundle, 10008)
            }

            "event/curated" -> {
                deeplinkItem = DeeplinkItem("NCLCuratedEventsFrag", 10028)
            }

            "event/liked" -> {
                deeplinkItem = DeeplinkItem("NCLEventLikedFrag", 10012)
            }

            "webview" -> {
                bundle.putString("url", model.url)
                bundle.putBoolean("addAuth", model.isAddAuth())
                deeplinkItem = DeeplinkItem("", bundle, 18001)
            }

            "settings/updatecreditcard" -> {
                bundle.putBoolean("IS_FROM_SETTINGS", false)
                deeplinkItem = DeeplinkItem(UpdateCreditCardFragment.TAG, bundle, 2004)
            }
            "settings/updatebillingaddress" -> {
                deeplinkItem = DeeplinkItem(BillingAddressFragment.TAG, 2005)
            }
            "settings/updatepersonal" -> {
                deeplinkItem = DeeplinkItem(ProfileEditFragment.TAG, 2006)
            }
            "settings/portin" -> {
                // Reads port-in state through the application context, not the host. When it is
                // false, the user lands on id 1001 and sees a not-available dialog built with the
                // host context, and no item is built.
                val ctx: Context = AmApplication.getAppContext()
                if (UserPreferences(ctx).isPortIn) {
                    deeplinkItem = DeeplinkItem(PortInFragment.TAG, 2009)
                } else {
                    deeplinkContainer.openFragmentById(1001, true)
                    ErrorDialogs.createDialog(context, context.getString(R.string.deeplink_not_available_title), context.getString(R.string.deeplink_not_available_message)).show()
                }
            }
            "settings-roaming-status", "settings-roaming-spending-alert", "settings-roaming-cap" -> {
                // If bundle is the shared Bundle.EMPTY instance, a new Bundle replaces it before
                // x-path is written. x-path carries the action itself, so the roaming screen can
                // tell the three routes apart.
                if (bundle === Bundle.EMPTY) bundle = Bundle()
                bundle.putString("x-path", action)
                deeplinkItem = DeeplinkItem("RoamingUpdateFragment", bundle, 3017)
            }
            "settings/roamingalerts" -> {
                // the roaming alert is the spending alert (its alert item's key), as its settings row opens it
                bundle.putString("x-path", "settings-roaming-spending-alert")
                deeplinkItem = DeeplinkItem(
                    "RoamingUpdateFragment",
                    bundle, true,
                    1007,
                    3015
                )
            }
            "dashboard-roaming" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("RoamingFragment", bundle, 9000)
            }
            "notifications" -> {
                bundle.putString("NAVIGATION_SOURCE", "Deeplink")
                deeplinkItem = DeeplinkItem("NotificationFragment2", bundle, 2002)
            }
            "contact-us" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("ContactUsFragment", bundle, 20001)
            }
            "subscriptions" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("ManageSubscriptionsFrag", bundle, 1018)
            }

            "claim-subscription-bill-waiver" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("SubscriptionBillFragment", bundle, 17002)
            }

            "canceltermination" ->
                deeplinkItem = DeeplinkItem("CancelTerminationFragment", null, 2050)

            "claimrewards/proactivechurn" ->
                deeplinkItem = DeeplinkItem("CancelTerminationFragment", null, 2052)

            "send-email-form" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("SendEmailTicketFragment", bundle, 13002)
            }
            "promotion-banner" -> {
                deeplinkItem = DeeplinkItem("PromotionalBannerDialogFrag", bundle, 8000)
            }
            "action-fullscreen-dialog" -> {
                // Like "payment/boost/status", this opens id 1001 directly with the current bundle
                // and bypasses openDestination and delay.
                deeplinkContainer.openFragmentWithArgs(1001, true, bundle)
            }

            "cvs-payment" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("CvsWebViewFragment", bundle, 2063)
            }

            "onboarding-opt-in" ->
                deeplinkItem = DeeplinkItem("BadgesFragment", bundle, 40000)
            "rewards-beta" ->
                deeplinkItem = DeeplinkItem("BadgesFragment", bundle, 30002)

            "cancel-personal-accident-insurance" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("BadgesFragment", bundle, 50007)
            }
            "circles-infinite-deactivation-form" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                bundle.putString("combo_id", model.comboId)
                bundle.putString("premium_product_id", model.premiumProductId)
                deeplinkItem = DeeplinkItem("CirclesInfiniteDeactivateFragment", bundle, 17001)
            }

            "dream-plan-details-v3" -> {
                deeplinkItem = DeeplinkItem("TelleLinFragment", 17007)
            }

            "2020-rollover", "data-rollover" -> {
                deeplinkItem = DeeplinkItem("UnlimitedRolloverFragment", 17005)
            }
            "manage-unlimited-xp-benefits" -> {
                deeplinkItem = DeeplinkItem("CirclesInfiniteManageFragment", 17000)
            }
            "discover/dailypack" -> deeplinkItem = DeeplinkItem("DailyPackFragment", 10030)

            "discover-orders" -> deeplinkItem = DeeplinkItem("DiscoverOrderHistFrag", bundle, 16007)
            "discover-movies" -> {
                bundle.putString("path",model.path)
                bundle.putString("sub_page",DiscoverDashboardFragment.SubPage.MOVIES.key)
                deeplinkItem = DeeplinkItem("MoviesDiscoverFragment", bundle, 10004)
            }
            "discover-today" -> {
                bundle.putString("sub_page",DiscoverDashboardFragment.SubPage.TODAY.key)
                bundle.putBoolean("reload_sub_page",true)
                deeplinkItem = DeeplinkItem("DiscoverDashboardFragment",bundle ,10004)
            }
            "discover-cinema-preferences" -> {
                deeplinkItem = DeeplinkItem("MoviesOnboardingFragment",  10039)
            }
            "discover-movies-search" -> {
                // The same model.path feeds "path" for "discover-movies" but "query" here.
                bundle.putString("query",model.path)
                deeplinkItem = DeeplinkItem("MoviesSearchFragment", bundle, 10038)
            }
            "discover-movies-details" -> {
                bundle.putString("movie_id", model.movieId)
                deeplinkItem = DeeplinkItem("MovieDetailsFragment", bundle, 10037)
            }

            "voicemail-guide" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem("VoicemailGuideFragment", bundle, 9100)
            }

            "5g-dashboard" -> {
                bundle.putBoolean("clear_all_fragments_from_stack",false)
                deeplinkItem= DeeplinkItem("_5gDashboardFragment",bundle,8500)
            }

            "family-plan-summary" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("FamilyPlanHomeFragment", bundle, 65000)
            }

            "family-plan-details" -> {
                bundle.putString("MEMBERS_SIN", model.sin)
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("FamilyPlanDetailsFragment", bundle, 65001)
            }

            "family-plan-add-sims" -> {
                bundle.putString("PARENT_SIN",model.parentSin)
                bundle.putString("CHILD_SIN",model.childSin)
                bundle.putBoolean("clear_all_fragments_from_stack", false)
                deeplinkItem = DeeplinkItem("FamilyPlanAddSimsFragment", bundle, 65002)
            }

            "family-plan-order-summary" -> {
                bundle.putBoolean("clear_all_fragments_from_stack", true)
                deeplinkItem = DeeplinkItem("FamilyPlanOrderSummaryFragment", bundle, 65003)
            }
        }
        // Reached with an item only when a branch built one and did not return early.
        if(deeplinkItem != null){
            openDestination(deeplinkItem, deeplinkContainer, delay)
        }

    }
    /**
     * Decides how to show an item, given what the host's stack already holds. When the fragment is
     * absent, it may clear the back stack and then posts an OpenDestinationRunnable after delay.
     * When the fragment is present and the item opens in sequence, it posts a DeeplinkItemRunnable
     * for the last id in fragmentIds after the item's own delayMillis, ignoring delay. Otherwise
     * it passes the new bundle to the open fragment.
     */
    fun openDestination(deeplinkItem:DeeplinkItem, deeplinkContainer: DeeplinkContainer, delay:Long){
        if (!deeplinkContainer.isFragmentOnStack(deeplinkItem.fragmentName)) {
            val args = deeplinkItem.bundle
            if (args != null) {
                val articleId = args.getString("feed_article_id")
                // Clears the stack when clear_all_fragments_from_stack is true, or when
                // feed_article_id exists but is empty. A null args bundle skips both checks.
                if (args.getBoolean("clear_all_fragments_from_stack", false)
                    || articleId != null && articleId.isEmpty()) deeplinkContainer.clearBackStack(true)
            }
            // The runnable is posted rather than run, so it executes on the handler's thread after
            // delay milliseconds, once the stack clearing above has happened.
            deeplinkContainer.getHandler().postDelayed(
                OpenDestinationRunnable(
                    deeplinkItem,
                    deeplinkContainer,
                    1
                ), delay
            )
        } else if(deeplinkItem.isOpenInSequence){
            // An empty fragmentIds gives lastIndex -1, and nothing is posted.
            val lastIndex = deeplinkItem.fragmentIds.size - 1
            if (lastIndex >= 0) {
                deeplinkContainer.getHandler().postDelayed(DeeplinkItemRunnable(deeplinkContainer, deeplinkItem, lastIndex), deeplinkItem.delayMillis)
            }
        } else {
            if(deeplinkItem.bundle != null) {
                // Looked up by the same fragmentName used for the on-stack check. The nullable
                // cast turns a missing fragment into null, and then nothing is changed.
                val openFragment = deeplinkContainer.getHostFragmentManager().findFragmentByTag(deeplinkItem.fragmentName) as BaseFragment?
                val params = deeplinkItem.bundle
                if (openFragment != null && params != null) {
                    openFragment.params = params
                    // lets the fragment that is already on the stack act on the new arguments
                    openFragment.onParamsReady()
                }
            }
        }
    }

    /**
     * Positions in this list are the tab indexes handed to ShopFragment as shop_deeplink_path.
     * Only populateShopTabs fills it.
     */
    @JvmField
    val shopTabNames: ArrayList<String> = ArrayList()
    /**
     * Rebuilds the list in a fixed order (offers, insurance, phone, telco, WFH), adding each tab
     * only when its flags are on. Clearing first keeps repeated calls from adding duplicates. With
     * only phone and telco on, phone is 0 and telco is 1.
     */
    fun populateShopTabs() {
        shopTabNames.clear()

        // Offers and insurance each need both a FeatureFlags provider flag and a ShopFlags flag,
        // and a new provider is created for each check.
        if (FeatureFlags.FeatureFlagsProvider.create().isOffersTabEnabled() && featureFlags.isObveNexTabV2Enabled())
            shopTabNames.add(SHOP_TABS.SELECT_OFFERS_TAB.name)
        if (FeatureFlags.FeatureFlagsProvider.create().isInsuranceTabEnabled() && featureFlags.isShopInsuranceTabV2Enabled())
            shopTabNames.add(SHOP_TABS.SELECT_INSURANCE_TAB.name)
        if (featureFlags.isShopPhoneTabEnabled())
            shopTabNames.add(SHOP_TABS.SELECT_PHONE_TAB.name)
        if (featureFlags.isShopRoamingTabEnabled())
            shopTabNames.add(SHOP_TABS.SELECT_TELCO_TAB.name)
        if (featureFlags.isShopWfhSpecialTabEnabled())
            shopTabNames.add(SHOP_TABS.SELECT_WFH_TAB.name)
    }

    /**
     * Remote-config proxy for ShopFlags. Its flags are read on each populateShopTabs call and by
     * the offers route.
     */
    @JvmField
    val featureFlags: ShopFlags = RemoteConfigProxyFactory.createProxy(ShopFlags::class.java)

    /**
     * Only the names matter. populateShopTabs stores them as strings and routes find a tab's
     * position by name, so the enum order does not set the tab order.
     */
    enum class SHOP_TABS {
        SELECT_OFFERS_TAB,
        SELECT_INSURANCE_TAB,
        SELECT_PHONE_TAB,
        SELECT_TELCO_TAB,
        SELECT_WFH_TAB
    }

    /**
     * Host-side operations the manager needs. The host owns the fragment stack, handler and
     * context, and the manager only calls into them.
     */
    interface DeeplinkContainer{
        /**
         * Used directly by "payment/boost/status" and "action-fullscreen-dialog"; the returned
         * fragment is ignored here.
         */
        fun openFragmentWithArgs(fragmentId: Int, clearTop: Boolean, argsBundle: Bundle?): BaseFragment?
        fun getHostFragmentManager(): FragmentManager
        /**
         * Called with true from openDestination, before the target is posted.
         */
        fun clearBackStack(b: Boolean)
        fun getHostContext(): Context
        /**
         * Used only by the port-in fallback, which ignores the result.
         */
        fun openFragmentById(actionFragId: Int, clearTop: Boolean): BaseFragment?
        fun getHandler(): Handler
        /**
         * Checked against DeeplinkItem.fragmentName to choose between opening a new fragment and
         * updating an open one.
         */
        fun isFragmentOnStack(fragmentTag: String): Boolean
    }
}
