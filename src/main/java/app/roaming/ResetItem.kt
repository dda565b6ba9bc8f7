/*
 * SettingsItem keyed by RESET_ITEM's ordinal, with no other data.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

class ResetItem : SettingsItem{
    override val id: Int = SettingsEnum.RESET_ITEM.ordinal
}
