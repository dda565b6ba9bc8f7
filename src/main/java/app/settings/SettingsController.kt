package app.settings

/**
 * Owner of a settings screen's switches: each switch change goes to [settingsListener] with the
 * setting's key.
 */
open class SettingsController(@JvmField val settingsListener: SettingsController.OnSettingChangedListener) {

    fun interface OnSettingChangedListener {
        fun onSettingChanged(key: String?, enabled: Boolean)
    }
}

/** The controller of one marketing settings item's option switches. */
class ItemController(settingsListener: SettingsController.OnSettingChangedListener) : SettingsController(settingsListener)
