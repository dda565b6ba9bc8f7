/*
 * Declares the tab controller the main screen drives: it maps screens to bottom-menu items, list
 * indices and fragments, and handles tab switches, back presses, refresh and reset.
 */
package navigation

import android.content.Context
import android.os.Bundle
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.data.Screen

/** Switches the main screen's tabs: the bottom menu, its fragments and back navigation. */
interface NavigationControl {
    fun indexOf(screen: Screen): Int
    fun getMenuItemsList(context: Context): List<BottomNav.BottomMenu>
    fun fragmentFor(screen: Screen): BaseFragment?
    fun trimBackStack()
    fun isScreenTag(tag: String?): Boolean
    /**
     * Index is a tab position, the kind indexOf returns for a Screen; args may be null.
     */
    fun navigate(index: Int, clearStack: Boolean, args: Bundle?): Boolean
    fun isCurrentlyShowing(tag: String?): Boolean
    fun onBackPressed(): Boolean
    fun refresh()
    fun onReset()
    fun screenFor(menuItemId: Int): Screen?
}
