package app.roaming

import app.roaming.model.RoamingPopupItem
import com.alsabex.selfcare.menu.SettingsEnum

/**
 * Texts and isRoaming may be null; list, text and apiKey are required.
 */
data class SettingRoamingItem(
    val title: String?,
    val subtitle: String?,
    val isRoaming: Boolean?,
    val processingText: String?,
    val isEnabled: Boolean,
    val type: String?,
    val list: List<RoamingPopupItem>,
    val text: String,
    val apiKey: String
): SettingsItem {
    override val id: Int = SettingsEnum.ROAMING_INFO.ordinal

    /** Java readers' names: the popup choices, the current setting and the pending-change text. */
    @JvmField val popupItems: List<RoamingPopupItem> = list
    @JvmField val selectedValue: Boolean? = isRoaming
    @JvmField val statusText: String? = processingText
    /** The current setting as RoamingInfo's selected item. */
    @JvmField val status: String = isRoaming?.toString() ?: ""
}
