/*
 * Turns each settings-screen event into one Instrumentation.track call. The screen view is a
 * viewLoaded event with no view path. Every other event is a click under the settings view, and
 * the toggle events carry their new state as tags.
 */
package settings

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType

/**
 * Records the settings screen's events with Instrumentation, each under the settings view.
 */
class SettingsTrackerImpl : SettingsTracker {

    private val view = listOf("settings")

    private fun click(id: String, tags: Any? = null) =
        Instrumentation.track(id, ViewIdentifierType.uuid, null, UserAction.click, view, tags)

    override fun trackScreenView() =
        Instrumentation.track("settings", ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)

    override fun trackFreedomPack() = click("settings_freedom_pack")

    override fun trackReportProblem() = click("settings_report_problem")

    override fun trackIntlPhones() = click("settings_intl_phones")

    /**
     * Tags are a one-entry map; for example, turning the toggle off sends {enabled=false}.
     */
    override fun trackToggle(enabled: Boolean) = click("settings_toggle", mapOf("enabled" to enabled))

    override fun trackRoamingToggle(enabled: Boolean) = click("settings_roaming_toggle", mapOf("enabled" to enabled))
}
