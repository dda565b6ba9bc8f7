package com.alsabex.selfcare.ui.fragment

/**
 * Screen ids of the retention screens, opened through FragmentFactory.createFragment.
 */
object Screens {
    /** Taking the retention perk picked on the cancel-termination screen; takes the flow under [PROACTIVE_FLOW]. */
    const val PROACTIVE_ACCEPT = 2051
}

/** Argument key of the retention flow: "CANCEL_TERMINATION" or "PROACTIVE_CHURN". */
const val PROACTIVE_FLOW = "proactive_flow"
