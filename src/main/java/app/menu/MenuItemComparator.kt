/*
 * Sorts bottom menu items by ascending order value using compareValues.
 */
package app.menu

import com.alsabex.selfcare.v2.main.menu.view.BottomNav

class MenuItemComparator<T> : Comparator<BottomNav.BottomMenu>{
    override fun compare(left: BottomNav.BottomMenu, right: BottomNav.BottomMenu): Int = compareValues(left.order, right.order)
}
