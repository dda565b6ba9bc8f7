/*
 * SettingsItem keyed by ROAMING_DISPLAY's ordinal with two flags; isEnabled defaults to false.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

data class SettingRoamingInfoToggleItem(val roamingEnabledOnDashboard: Boolean, val isEnabled: Boolean = false ): SettingsItem {
    override val id: Int = SettingsEnum.ROAMING_DISPLAY.ordinal
}
