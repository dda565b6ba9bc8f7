/*
 * Keeps onboarding state in two shared-preference flags and builds guide items for the bottom
 * menu. The show flag defaults to true and only dismissOnboarding clears it. The completed flag is
 * set by markOnboardingCompleted, or by shouldShowOnboarding once it finds the show flag cleared.
 * Guide items take their positions from progressSource.
 */
package app.onboarding

import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.onboarding.data.OnBoardingGuide
import onboarding.OnboardingStorage
import onboarding2.OnBoardingGuideItem

/**
 * Implementation of OnboardingRepository that manages onboarding state
 */
class OnboardingRepositoryImpl(
    val onboardingPreferences: OnboardingStorage,
    val progressSource: OnboardingRepository.MenuProgressSource
) : OnboardingRepository {

    override fun shouldShowOnboarding(): Boolean {
        val shouldShow = onboardingPreferences.sharedPreferences.getBoolean("show_v2_onboarding", true)
        // Side effect of a read: once onboarding is dismissed, the next check records it as
        // completed, and it writes only if the flag is not yet set.
        if (!shouldShow && !onboardingPreferences.sharedPreferences.getBoolean("show_v2_onboarding_completed", false)) {
            onboardingPreferences.putBoolean("show_v2_onboarding_completed", true)
        }
        return shouldShow
    }

    override fun markOnboardingCompleted() {
        onboardingPreferences.putBoolean("show_v2_onboarding_completed", true)
    }

    override fun dismissOnboarding() {
        onboardingPreferences.putBoolean("show_v2_onboarding", false)
    }

    override fun getMenuOnboardingItems(): ArrayList<OnBoardingGuideItem> {
        val onboardingItems = ArrayList<OnBoardingGuideItem>()
        val menuProgress = progressSource.getMenuProgress()

        // Items come out in the menu's order value, not itemId order; a menu item with no progress
        // entry is skipped, so the list may be shorter than the menu or empty.
        MenuItems.values().sortedWith(MenuItemComparator()).forEach { menuItem ->
            menuProgress[menuItem.itemId]?.let { (x, y, padding) ->
                val guideItem = when (menuItem) {
                    MenuItems.HOME_ITEM -> OnBoardingGuide.DASHBOARD
                    MenuItems.SHOP_ITEM -> OnBoardingGuide.SHOP
                    MenuItems.BONUS_ITEM -> OnBoardingGuide.BONUS
                    MenuItems.VOUCHER_ITEM -> OnBoardingGuide.VOUCHERS
                }
                onboardingItems.add(OnBoardingGuideItem(guideItem, x.toFloat(), y.toFloat(), padding))
            }
        }
        return onboardingItems
    }

    private class MenuItemComparator : Comparator<MenuItems> {
        override fun compare(p0: MenuItems?, p1: MenuItems?): Int {
            // The sort is stable, so items with equal order keep their values() order.
            return compareValues(p0!!.order, p1!!.order)
        }

    }
}
