package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

/**
 * value is mutable and starts at 0; id stays DEBUG_ITEM's ordinal.
 */
class DebugItem: SettingsItem {
    var value: Int = 0
    override val id:Int =  SettingsEnum.DEBUG_ITEM.ordinal
    /** The setting's key, as the row's click passes it to the view model. */
    @JvmField val key: String = SettingsEnum.DEBUG_ITEM.name
}
