package com.alsabex.selfcare.noncircles.ui.fragment

import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment

/** The discover tab's "today" sub page: the widgets of the "discover_today" screen. */
class DiscoverTodayFragment : VelriVelFragment() {

    override fun getScreenId() = "discover_today"

    /** The widgets are stacked one a row. */
    override fun getSpanCount() = 1

    override fun getScreenTag() = "DiscoverTodayFragment"

    override fun getInitialMessage() = "Discover Today"
}
