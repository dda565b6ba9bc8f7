/*
 * Profile settings row storing an id and value as integers, typed by the SETTINGS_ITEM ordinal.
 */
package profile.items

import com.alsabex.selfcare.menu.ProfileMenuEnum

class SettingsItem(val settingId: Int, val settingValue: Int): ProfileItem {

    override fun getLayoutId(): Int {
        return ProfileMenuEnum.SETTINGS_ITEM.ordinal
    }
}
