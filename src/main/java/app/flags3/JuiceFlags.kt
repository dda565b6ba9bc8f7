/*
 * Declares the Juice flag category, stored in "juice_prefs", with one flag that is off by default.
 */
package app.flags3

import app.flags2.FeatureFlag
import featureflags.Category

@Category(name = "Juice Flags", sharedPrefName = "juice_prefs")
interface JuiceFlags {

    @get:FeatureFlag(
        key = "juice_full_error",
        defaultVal = false,
        title = "Show full error messages instead of generic ones for JuiceService",
        countries = 16
    ) val isFullErrorEnabled: Boolean
}
