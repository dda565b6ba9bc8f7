/*
 * SettingsItem keyed by ABOUT_INFO's ordinal, carrying a settingsId integer.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

data class SettingAboutItem(val settingsId:Int ): SettingsItem {
    override val id: Int = SettingsEnum.ABOUT_INFO.ordinal
}
