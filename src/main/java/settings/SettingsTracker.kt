package settings

/**
 * Analytics of the settings screen: its view, the tracked navigation targets and its toggles.
 */
interface SettingsTracker {
    fun trackScreenView()
    fun trackFreedomPack()
    fun trackReportProblem()
    fun trackIntlPhones()
    fun trackToggle(enabled: Boolean)
    fun trackRoamingToggle(enabled: Boolean)
}
