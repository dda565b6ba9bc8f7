/*
 * Decides whether the v2 onboarding guides show, from the "v2_onboarding_shown" flag in storage,
 * and lays out one guide per OnBoardingGuide value along the bottom of the screen. refresh
 * compares the current language tag with the one stored last time and clears the flag on a change.
 * It therefore affects the answer only if it runs before shouldShowOnboarding. markOnboardingShown
 * sets the flag again.
 */
package onboardingcontrol

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import com.alsabex.selfcare.v2.main.onboarding.data.OnBoardingGuide
import mainhandlers.ContextBasedCurrentLocaleProvider
import onboarding.OnboardingStorage
import onboarding2.OnBoardingGuideItem

/**
 * Keeps the shown flag in [storage]. The guides are shown again once the app language changes,
 * and their spots follow the bottom bar's tabs, mirrored for right-to-left languages.
 */
class DefaultOnboardingController(
    private val storage: OnboardingStorage,
    private val localeProvider: ContextBasedCurrentLocaleProvider
) : OnboardingController {

    override fun shouldShowOnboarding() = !storage.getPreferences().getBoolean("v2_onboarding_shown", false)

    override fun markOnboardingShown() = storage.putBoolean("v2_onboarding_shown", true)

    override fun getGuides(): ArrayList<OnBoardingGuideItem> {
        val metrics = Resources.getSystem().displayMetrics
        val guides = OnBoardingGuide.values()
        // In a right-to-left locale the guide order is mirrored, so the first guide sits under the
        // rightmost tab.
        val rtl = TextUtils.getLayoutDirectionFromLocale(localeProvider.getCurrentLocale()) == View.LAYOUT_DIRECTION_RTL
        // Example: width 1080 with 4 guides gives tabWidth 270, so index 0 is centred at x 135, or
        // at 945 (slot 3) when rtl.
        val tabWidth = metrics.widthPixels.toFloat() / guides.size
        // All guides share one y, 28 dp above the screen bottom; at density 3 that is heightPixels
        // minus 84.
        val y = metrics.heightPixels - 28 * metrics.density
        return guides.mapIndexedTo(ArrayList()) { index, guide ->
            val slot = if (rtl) guides.size - 1 - index else index
            OnBoardingGuideItem(guide, tabWidth * (slot + 0.5f), y, 32 * metrics.density)
        }
    }

    override fun refresh() {
        val language = localeProvider.getCurrentLocale().toLanguageTag()
        // The current language is also the fallback, so on a first run with nothing stored the
        // flag is left as it is.
        if (storage.getPreferences().getString("v2_onboarding_language", language) != language) {
            storage.putBoolean("v2_onboarding_shown", false)
        }
        storage.putString("v2_onboarding_language", language, false)
    }
}
