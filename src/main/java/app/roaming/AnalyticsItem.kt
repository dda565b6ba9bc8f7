/*
 * SettingsItem keyed by ANALYTICS_ITEM's ordinal, holding one enabled flag.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

class AnalyticsItem(val enabled:Boolean): SettingsItem {
    override val id: Int =SettingsEnum.ANALYTICS_ITEM.ordinal
}
