/*
 * Reports three dashboard interactions through Instrumentation.trackResource, each under the uuid
 * view identifier type; the two clicks pass a one-item elements list naming the view they came
 * from, while the carousel event passes no elements.
 */
package app.analytics.dashboard

import analytics.DashboardEvents
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation

class DashboardTracker : DashboardEvents {
    override fun trackGetStartedClick() {
        Instrumentation.trackResource(R.string.click_get_started, ViewIdentifierType.uuid,
                UserAction.click, elements = listOf(R.string.view_dashboard))
    }

    override fun trackProfilePageClick() {
        Instrumentation.trackResource(R.string.click_from_profile_page, ViewIdentifierType.uuid,
                UserAction.click, elements = listOf(R.string.view_profile))
    }

    /**
     * Logged as viewLoaded rather than click, and with no elements list.
     */
    override fun trackCarouselFirstPageView() {
        Instrumentation.trackResource(R.string.view_first_page_of_carousel, ViewIdentifierType.uuid,
                UserAction.viewLoaded)
    }
}
