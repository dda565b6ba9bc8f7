package com.alsabex.selfcare.ui.fragment

/**
 * Screen ids the plan screens open through FragmentFactory.createFragment.
 */
object Types {
    /** The review step of a base plan upgrade or downgrade; takes [UpgradeTermsPayload]. */
    const val FRAGMENT_REVIEW_UPGRADE_PLAN = 1012
}
