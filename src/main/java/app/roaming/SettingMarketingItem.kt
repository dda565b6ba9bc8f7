/*
 * SettingsItem keyed by MARKETING's ordinal, carrying a settingsId integer.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

data class SettingMarketingItem(val settingsId:Int ): SettingsItem {
    override val id: Int = SettingsEnum.MARKETING.ordinal
}
