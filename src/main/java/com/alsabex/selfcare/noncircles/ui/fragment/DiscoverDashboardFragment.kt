package com.alsabex.selfcare.noncircles.ui.fragment

import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * The discover tab. Screens open it with the sub page to show under "sub_page" (a [SubPage] key)
 * and "reload_sub_page".
 */
class DiscoverDashboardFragment : BaseFragment() {

    /** The discover sub pages; [key] is the "sub_page" argument value. */
    enum class SubPage(val key: String) {
        TODAY("today"),
        EVENTS("events"),
        MOVIES("movies")
    }

    override fun getScreenTag(): String = "DiscoverDashboardFragment"

    override fun getInitialMessage(): String = ""
}
