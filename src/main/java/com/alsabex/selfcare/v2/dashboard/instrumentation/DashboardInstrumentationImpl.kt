/*
 * Sends dashboard interaction events to two analytics sinks: Instrumentation.trackResource, which
 * takes a string-resource event id, an identifier type, a user action and optional elements and
 * tags, and ClevertapUtils, which many methods also call. Each TrackingCallbacks override sends a
 * fixed set of events, whatever its name suggests. An NCL flag picks between paired resource ids,
 * and dashboardUuid supplies the matching dashboard view as the element. The class holds no state,
 * so calls can come in any order, and setDebugMode does nothing.
 */
package com.alsabex.selfcare.v2.dashboard.instrumentation

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import analytics.ReferralEvents
import app.instrumentation.Instrumentation
import app.tracking.TrackingCallbacks

internal class DashboardInstrumentationImpl : TrackingCallbacks {
    // Dashboard view the events belong to, depending on whether the NCL variant is shown
    val dashboardUuid : (Boolean) -> Int = { isNCL -> if (isNCL) {
        R.string.view_dashboard_ncl
    } else {
        R.string.view_dashboard
    } }

    /**
     * Reports a notification click. The NCL flag picks both the event id and the dashboard
     * element. Only the NCL case also sends a Clevertap toolbar-notification click under
     * Marketing.
     */
    override fun setEnabled(isNCL: Boolean) {
        Instrumentation.trackResource(
            if (isNCL) {
                R.string.click_notification_ncl
            } else {
                R.string.click_notification
            },
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(dashboardUuid(isNCL))
        )

        if (isNCL) {
            ClevertapUtils.trackClick(Item.ToolbarNotifs, Owner.Marketing)
        }
    }

    /**
     * Does nothing, and the flag is ignored.
     */
    override fun setDebugMode(enable: Boolean) {

    }

    /**
     * Reports a banner impression as viewLoaded. The incoming position is zero-based and is sent
     * one-based: bannerPosition 0 goes out as the tag string "1" and as the Int 1 in the Clevertap
     * map.
     */
    override fun trackEvent(bannerId: String, title: String, bannerPosition: Int, isNCLLabelVisible: Boolean) {
        Instrumentation.trackResource(
            if (isNCLLabelVisible) {
                R.string.view_banner_ncl
            } else {
                R.string.view_banner
            },
            ViewIdentifierType.banner,
            UserAction.viewLoaded,
            elements = listOf(dashboardUuid(isNCLLabelVisible)),
            tags = mapOf("bannerContentId" to bannerId, "bannerPosition" to (bannerPosition + 1).toString())
        )
        ClevertapUtils.trackItemView(
            Item.Banner,
            Owner.Marketing,
            mapOf("Banner Position" to (bannerPosition + 1), "Banner Title" to title)
        )
    }

    /**
     * Sends the same banner event as trackEvent, but as a click. The deeplink goes into
     * bannerContentId and the A/B parameter is added under ab_test. Clevertap gets a click here
     * instead of an item view.
     */
    override fun trackEventWithLabel(deeplink: String, title: String, bannerPosition: Int, isNCLLabelVisible: Boolean, abTestParam: String) {
        Instrumentation.trackResource(
            if (isNCLLabelVisible) {
                R.string.view_banner_ncl
            } else {
                R.string.view_banner
            },
            ViewIdentifierType.banner,
            UserAction.click,
            elements = listOf(dashboardUuid(isNCLLabelVisible)),
            tags = mapOf("bannerContentId" to deeplink, "bannerPosition" to (bannerPosition + 1).toString(), "ab_test" to abTestParam)
        )
        ClevertapUtils.trackClick(
            Item.Banner,
            Owner.Marketing,
            mapOf("Banner Position" to (bannerPosition + 1), "Banner Title" to title)
        )
    }

    /**
     * Reports a successful boost add-on purchase tagged with productId, with no dashboard element
     * attached.
     */
    override fun trackScreen(productId: String) {
        Instrumentation.trackResource(
            R.string.addon_boost_purchase_success,
            ViewIdentifierType.uuid,
            UserAction.eventSuccess,
            tags = mapOf("productID" to productId)
        )
    }

    /**
     * Reports the opt-in treasure click with no elements or tags.
     */
    override fun reset() {
        Instrumentation.trackResource(
            R.string.opt_in_treasure_click,
            ViewIdentifierType.uuid,
            UserAction.click,
        )
    }

    /**
     * Reports the birthday-bonus click, always against the standard dashboard view and never the
     * NCL one.
     */
    override fun flush() {
        Instrumentation.trackResource(
            R.string.click_birthday_bonus,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(R.string.view_dashboard)
        )
    }

    /**
     * Expanding (true) sends three events: a referral event, a Clevertap plan-expand click under
     * CX, and the expand resource. Collapsing (false) sends only the collapse resource.
     */
    override fun setOptIn(enable: Boolean) {
        if (enable) {
            ReferralEvents.trackEvent(
                "dashboardBaseExpanded",
                "Dashboard",
                "Base Expanded"
            )
            ClevertapUtils.trackClick(Item.DashboardMyPlanExpand, Owner.CX)
        }
        Instrumentation.trackResource(
            if (enable) {
                R.string.click_manage_plan_expand
            } else {
                R.string.click_manage_plan_collapse
            },
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(R.string.view_dashboard)
        )
    }

    /**
     * The NCL flag picks the help-widget event id and its element, while the Clevertap
     * toolbar-help click is sent in both cases.
     */
    override fun setCrashReporting(isNCLLabel: Boolean) {
        Instrumentation.trackResource(
            if (isNCLLabel) {
                R.string.click_help_menu_widget_ncl
            } else {
                R.string.click_help_menu_widget
            },
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(dashboardUuid(isNCLLabel))
        )

        ClevertapUtils.trackClick(Item.ToolbarHelp, Owner.CX)
    }

    /**
     * Reports a rollover click tagged with the A/B parameter, plus a Clevertap click on the
     * dashboard base info button.
     */
    override fun setUserId(abTestParam: String) {
        Instrumentation.trackResource(
            R.string.rollover_instrumentation_1,
            ViewIdentifierType.unlimitedDataRollover,
            UserAction.click,
            tags = mapOf("ab_test" to abTestParam)
        )

        ClevertapUtils.trackClick(Item.DashboardBaseIButton, Owner.CX)
    }

    /**
     * Reports a guest login, always against the NCL dashboard view.
     */
    override fun clearSession() {
        Instrumentation.trackResource(
            R.string.guest_login_from_dashboard,
            ViewIdentifierType.registration,
            UserAction.click,
            elements = listOf(R.string.view_dashboard_ncl)
        )
    }

    /**
     * Reports a referral promotional-banner click with no elements or tags.
     */
    override fun startSession() {
        Instrumentation.trackResource(
            R.string.promotional_banner_click,
            ViewIdentifierType.referralbanner,
            UserAction.click
        )
    }

    /**
     * Reports the second rollover click, unlike setUserId, which sends the first one with an
     * ab_test tag.
     */
    override fun endSession() {
        Instrumentation.trackResource(
            R.string.rollover_instrumentation_2,
            ViewIdentifierType.unlimitedDataRollover,
            UserAction.click
        )
    }

    /**
     * Reports the SIM dashboard click with no elements or tags.
     */
    override fun pauseTracking() {
        Instrumentation.trackResource(
            R.string.scdr_sim_dshbrd_click,
            ViewIdentifierType.uuid,
            UserAction.click
        )
    }

    /**
     * Reports the dashboard view load, choosing its id only from isNCLLabelVisible. The Clevertap
     * screen view checks NCL first: with both flags true it sends DashboardNonTelco under
     * Ecosystem, and isRevamped matters only when NCL is false.
     */
    override fun trackLogin(abTestParam: String, isNCLLabelVisible: Boolean, isRevamped: Boolean) {
        Instrumentation.trackResource(
            if (isNCLLabelVisible) {
                R.string.view_dashboard_ncl
            } else {
                R.string.view_dashboard
            },
            ViewIdentifierType.uuid,
            UserAction.viewLoaded,
            tags = mapOf("ab_test" to abTestParam)
        )

        when {
            isNCLLabelVisible -> ClevertapUtils.trackScreenView(
                Item.DashboardNonTelco,
                Owner.Ecosystem,
                null
            )
            isRevamped -> ClevertapUtils.trackScreenView(
                Item.RevampDashboardTelco,
                Owner.CX,
                null
            )
            else -> ClevertapUtils.trackScreenView(
                Item.DashboardTelco,
                Owner.Growth,
                null
            )
        }
    }
}
