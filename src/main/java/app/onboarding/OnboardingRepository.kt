package app.onboarding

import onboarding2.OnBoardingGuideItem

/**
 * Repository to manage onboarding flow state
 */
interface OnboardingRepository {
    /**
     * Check if onboarding should be shown
     */
    fun shouldShowOnboarding(): Boolean

    /**
     * Mark onboarding as completed
     */
    fun markOnboardingCompleted()

    /**
     * Stop showing onboarding
     */
    fun dismissOnboarding()

    /**
     * Get menu items for onboarding with their positions
     */
    fun getMenuOnboardingItems(): ArrayList<OnBoardingGuideItem>

    /**
     * Interface to get menu progress data
     */
    interface MenuProgressSource {
        // Keyed by menu id. Each triple is x, y and padding for that item's guide, in that order.
        fun getMenuProgress(): Map<Int, Triple<Int, Int, Float>>
    }
}
