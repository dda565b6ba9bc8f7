package com.alsabex.selfcare.noncircles.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout

/**
 * The discover tab: one tab per [SubPage] (today's widgets, the events feed, the movies), shown
 * below the tabs. Screens open it with the sub page to show under "sub_page" (a [SubPage] key) and
 * "reload_sub_page", as its arguments or, once it is shown, as its params; the other arguments
 * (such as the movies "path") go to the sub page.
 */
class DiscoverDashboardFragment : BaseFragment() {

    /** The discover sub pages; [key] is the "sub_page" argument value, [title] the tab's text. */
    enum class SubPage(val key: String, val title: Int) {
        TODAY("today", R.string.discover_tab_today),
        EVENTS("events", R.string.discover_tab_events),
        MOVIES("movies", R.string.discover_tab_movies);

        /** The sub page's screen, with the arguments it was opened with. */
        fun newFragment(args: Bundle?): Fragment = when (this) {
            TODAY -> DiscoverTodayFragment()
            EVENTS -> NCLDiscoverLandingFragment()
            MOVIES -> MoviesDiscoverFragment()
        }.apply { arguments = args }
    }

    private lateinit var tabs: TabLayout

    override fun getScreenTag(): String = "DiscoverDashboardFragment"

    override fun getInitialMessage(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_discover_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = view.findViewById(R.id.discover_tabs)
        SubPage.values().forEach { tabs.addTab(tabs.newTab().setText(it.title), false) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showSubPage(SubPage.values()[tab.position], null, false)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        openFrom(arguments ?: Bundle.EMPTY)
    }

    override fun onParamsReady() {
        if (view != null) params?.let { openFrom(it) }
    }

    /** Shows the sub page [args] name (today when none), reloading it when they ask for that. */
    private fun openFrom(args: Bundle) {
        val page = SubPage.values().firstOrNull { it.key == args.getString("sub_page") } ?: SubPage.TODAY
        showSubPage(page, args, args.getBoolean("reload_sub_page", false))
    }

    /** Puts [page] below the tabs, unless it is already there and no reload is asked for. */
    fun showSubPage(page: SubPage, args: Bundle?, reload: Boolean) {
        val shown = childFragmentManager.findFragmentById(R.id.discover_container)
        if (shown == null || shown.tag != page.key || reload) {
            childFragmentManager.beginTransaction()
                .replace(R.id.discover_container, page.newFragment(args), page.key)
                .commitNow()
        }
        if (tabs.selectedTabPosition != page.ordinal) tabs.getTabAt(page.ordinal)?.select()
    }
}
