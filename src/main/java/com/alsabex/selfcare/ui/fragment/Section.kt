package com.alsabex.selfcare.ui.fragment

/** Screen ids the help screens pass to [app.map.FragmentFactory.createFragmentForTab]. */
object Section {
    /** Opens the manual diagnosis screen (report a network problem). */
    const val REPORT_NETWORK_FAILURE = 2058
}
