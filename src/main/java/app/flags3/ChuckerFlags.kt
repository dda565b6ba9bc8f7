/*
 * Declares the Chucker flag category, stored in "chucker_prefs". It holds two flags, both off by
 * default: one for HTTP notifications and one for the inspector opened by a long press.
 */
package app.flags3

import app.flags2.FeatureFlag
import featureflags.Category

@Category(desc = "Chucker settings", sharedPrefName = "chucker_prefs", name = "Chucker")
interface ChuckerFlags {

    @get:FeatureFlag(
        key = "CHUCKER_NOTIFS",
        defaultVal = false,
        title = "Enable HTTP notifications",
        summary = "Enable notifications to show Chucker, requires app restart"
    )
    val isNotificationsEnabled: Boolean

    @get:FeatureFlag(key = "CHUCKER_SCREEN",
        defaultVal = false,
        title = "Enable HTTP inspector",
        summary = "Enable long press to show Chucker on profile button, does not require restart")
    val isHttpInspectorEnabled: Boolean


}
