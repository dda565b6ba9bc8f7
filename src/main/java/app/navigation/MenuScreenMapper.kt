/*
 * Translates navigation screens to menu item positions and back, and enables the mapping based on
 * the stored guest status. indexOf and screenAt are inverses for the four mapped screens.
 */
package app.navigation

import app.insurance.data.CredentialsPreferences
import app.navigation2.ScreenNavigator
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.navigation.data.Screen

class MenuScreenMapper(
        private val credentialsPreferences: CredentialsPreferences
) : ScreenNavigator {
    /**
     * Any screen outside these four returns -1 to mean it has no menu entry.
     */
    override fun indexOf(screen: Screen) = when (screen) {
        Screen.HOME -> MenuItems.HOME_ITEM.index
        Screen.SHOP -> MenuItems.SHOP_ITEM.index
        Screen.BONUS -> MenuItems.BONUS_ITEM.index
        Screen.VOUCHER -> MenuItems.VOUCHER_ITEM.index
        else -> -1
    }

    override fun screenAt(index: Int) = MenuItems
            .values()
            .find { it.index == index }
            ?.let {
                // This when has no else branch, so the compiler requires a branch for every
                // MenuItems entry. An index matching no item returns null before this point.
                when (it) {
                    MenuItems.HOME_ITEM -> Screen.HOME
                    MenuItems.SHOP_ITEM -> Screen.SHOP
                    MenuItems.BONUS_ITEM -> Screen.BONUS
                    MenuItems.VOUCHER_ITEM -> Screen.VOUCHER
                }
            }

    override fun isEnabled() = credentialsPreferences.isGuest()
}
