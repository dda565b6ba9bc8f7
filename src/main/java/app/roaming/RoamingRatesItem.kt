/*
 * SettingsItem keyed by ROAMING_RATES's ordinal, keeping the id1 value.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

class RoamingRatesItem(isChecked : Boolean, val id1: Int) : SettingsItem {
    override val id: Int = SettingsEnum.ROAMING_RATES.ordinal
}
