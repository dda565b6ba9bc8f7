package onboardingcontrol

import onboarding2.OnBoardingGuideItem

/** Decides when the v2 onboarding guides are shown and builds them. */
interface OnboardingController {
    fun shouldShowOnboarding(): Boolean

    fun markOnboardingShown()

    /** The guides, one per bottom navigation tab, in the order they are shown. */
    fun getGuides(): ArrayList<OnBoardingGuideItem>

    /** Re-checks the shown state, e.g. after the app language changed. */
    fun refresh()
}
