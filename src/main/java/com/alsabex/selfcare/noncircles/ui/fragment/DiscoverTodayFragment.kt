package com.alsabex.selfcare.noncircles.ui.fragment

import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment

/** The discover tab's "today" sub page: the widgets of the "discover_today" screen. */
class DiscoverTodayFragment : VelriVelFragment() {

    override fun getScreenId() = "discover_today"

    /** No parent page for the widgets' click tracking (0, as on the bonus tab). */
    override fun getSpanCount() = 0

    override fun getScreenTag() = "DiscoverTodayFragment"

    override fun getInitialMessage() = "Discover Today"
}
