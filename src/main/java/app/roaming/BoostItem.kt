/*
 * SettingsItem keyed by BOOST_ITEM's ordinal, holding one enabled flag.
 */
package app.roaming

import com.alsabex.selfcare.menu.SettingsEnum

class BoostItem(val enabled:Boolean) : SettingsItem{
    override val id: Int = SettingsEnum.BOOST_ITEM.ordinal
}
