/*
 * SettingsItem keyed by HEADER_ITEM's ordinal, carrying the header text.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

data class SettingsHeaderItem(val header: String): SettingsItem{
    override val id: Int = SettingsEnum.HEADER_ITEM.ordinal
}
