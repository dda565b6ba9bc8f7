package basedialog

/**
 * What a caller hands to a SettingsHost dialog before starting it; a null title leaves the
 * dialog's own title.
 */
open class SettingsState {
    var title: String? = null
}
