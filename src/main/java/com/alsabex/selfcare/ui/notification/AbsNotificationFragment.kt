/*
 * Base for notification screens that logs which route opened the list, maps a notification and an
 * action type to analytics events, and opens deep links through the host activity. onAttach
 * captures the host as deeplinkHandler, which the link callbacks then use. viewedIds is left to
 * subclasses so each notification's viewed event is logged once per fragment instance. The toolbar
 * title switches on the injected credentials preferences.
 */
package com.alsabex.selfcare.ui.notification

import analytics.ReferralEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.f0_2
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.util2.DashboardUtils
import app.dispatch.FullImageDialog
import logging.AppLog
import org.koin.android.ext.android.inject
import app.insurance.data.CredentialsPreferences

abstract class AbsNotificationFragment : BaseFragment(), FullImageDialog.LinkCallback {

    /**
     * Stays null when the host activity does not implement DeeplinkContainer, and is passed along
     * as null in that case.
     */
    var deeplinkHandler: DeeplinkManager.DeeplinkContainer? = null
    val countryHelper: CredentialsPreferences by inject()

    /**
     * Kept only in memory in this instance, so a recreated fragment starts with an empty set and
     * logs views again.
     */
    protected val viewedIds = mutableSetOf<String>()

    final override fun getInitialMessage(): String {
        return if (CredentialsPreferences.getInstance().isNonCircles()) "Non Circles - Notifications" else "Notifications"
    }

    final override fun getToolbarTitle(): String {
        return if (countryHelper.isNonCircles()) {
            getString(R.string.ncl_screen_notification_details)
        } else {
            getString(R.string.screen_notification_details)
        }
    }

    enum class AnalyticsType { BOOST, CLICKED, VIEWED }

    override fun onLinkSelected(link: String?, title: String?) {
        // Null or empty links are ignored, as is any link while the fragment is not added; context
        // is checked again because it is null once the fragment is detached.
        if (isAdded && !link.isNullOrEmpty()) {
            context?.let { f0_2.F.o(it, deeplinkHandler, link, null) }
        }
    }

    /**
     *
     * Tracks the analytics event of the given type for a notification.
     *
     */
    protected fun trackNotificationEvent(notification: NotificationModel2, type: AnalyticsType) {

        // CLICKED can log zero, one or two events: a notification with both an image URL and a
        // link logs the Image Dialog event, labelled with the toolbar title, and then the Deeplink
        // event.
        when (type) {
            AnalyticsType.BOOST -> {
                DashboardUtils.logEvent(
                    "notificationItemTapped", "Notification", "Boost", notification.message, 0)
                ReferralEvents.onBoostOpened(getString(R.string.boost_dialog_title))
            }
            AnalyticsType.VIEWED -> {
                val message = notification.message
                AppLog.tag("AnalyticsManagerCommon")
                    .log("trackNotificationViewedEvent: $message")
                DashboardUtils.logEvent(
                    "notificationEvents", "Notification", "Viewed", message, 0)
            }
            AnalyticsType.CLICKED -> {
                if (notification.imageUrl != null) {
                    DashboardUtils.logEvent(
                        "notificationItemTapped",
                        "Notification",
                        "Image Dialog",
                        getToolbarTitle(), 0)
                }
                val deeplinkUrl = notification.link
                if (deeplinkUrl != null) {
                    DashboardUtils.logEvent(
                        "notificationItemTapped",
                        "Notification",
                        "Deeplink",
                        deeplinkUrl, 0)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deeplinkHandler = context as? DeeplinkManager.DeeplinkContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isAdded) {
            return
        }

        // No arguments log the Default source, while arguments without NAVIGATION_SOURCE, or with
        // a value other than the two handled, log nothing. A Notification Dialog source labels the
        // event with the title argument, or with an empty string if that is absent.
        val bundle = arguments
        if (bundle == null) {
            DashboardUtils.logEvent(
                "notificationListViewed", "Notification", "Default", "", 0)
        } else {
            val nav = bundle.getString("NAVIGATION_SOURCE", null)
            if (nav != null) {
                when (nav) {
                    "Notification Dialog" -> DashboardUtils.logEvent(
                        "notificationListViewed",
                        "Notification",
                        "Notification Dialog",
                        bundle.getString("title", ""), 0)
                    "Deeplink" -> DashboardUtils.logEvent(
                        "notificationListViewed", "Notification", "Deeplink", "", 0)
                }
            }
        }
    }

    /** The inbox's visit tracking. */
    fun getRepository() = NotificationVisits
}
