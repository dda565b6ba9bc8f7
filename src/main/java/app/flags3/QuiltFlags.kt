/*
 * Declares the quilt flag category, stored in "use_quilt". It holds four page flags, all on by
 * default, keyed "settings", "profile", "onboarding_v2" and "app_tutorial".
 */
package app.flags3

import app.flags2.FeatureFlag
import featureflags.Category

@Category(name = "Quilt", desc = "Configure pages that use quilt", sharedPrefName = "use_quilt")
interface QuiltFlags {

    @get:FeatureFlag(key = "settings", title = "Settings", defaultVal = true, countries = 0)
    val isSettingsEnabled: Boolean

    @get:FeatureFlag(key = "profile", title = "Profile", defaultVal = true, countries = 0)
    val isProfileEnabled: Boolean

    /**
     * This is the only flag here with a summary and a non-zero countries value.
     */
    @get:FeatureFlag(
        title = "App onboarding",
        summary = "The tutorial screen shown on first login",
        key = "onboarding_v2",
        defaultVal = true,
        countries = 23
    )
    val isOnboardingV2Enabled: Boolean

    @get:FeatureFlag(key = "app_tutorial", title = "App tutorial", defaultVal = true, countries = 0)
    val isAppTutorialEnabled: Boolean
}
