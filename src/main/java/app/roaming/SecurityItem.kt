/*
 * SettingsItem keyed by SECURITY_ITEM's ordinal, carrying one integer value.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

class SecurityItem(val value: Int): SettingsItem{
    override val id: Int = SettingsEnum.SECURITY_ITEM.ordinal
}
