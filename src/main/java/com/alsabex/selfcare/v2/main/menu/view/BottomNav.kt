/*
 * Extends Material's bottom navigation view with the app's menu entries, per-item error badges
 * that hold deferred actions, and a centre point and radius for each item. setMenuClickListener
 * installs the item-selected listener and supplies the offsets that getMenuItemsCoordinates needs.
 * Before setMenuClickListener is called, the coordinates map stays empty.
 */
package com.alsabex.selfcare.v2.main.menu.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import app.speedtest.LocationFetchTask

import com.google.android.material.badge.BadgeDrawable as BadgeIcon

import com.alsabex.selfcare.tw.R

import androidx.core.content.ContextCompat as ContextPermissions

import com.google.android.material.bottomnavigation.BottomNavigationView as NavBarView

import app.dashboard5.ViewUtils

class BottomNav(
    ctx: Context,
    attrs: AttributeSet
) : NavBarView(ctx, attrs) {
    private val padding = ViewUtils.dpToPx(context, 10F)
    /**
     * Keyed by menu item id; a later showBadge for the same id replaces the stored action.
     */
    val badgeActions = mutableMapOf<Int, Runnable?>()

    var menuItems: MutableList<BottomMenu> = ArrayList()
    private var menuClickListener: MenuClickListener? = null
    var pendingArguments: Bundle? = null

    fun selectMenuItem(itemId: Int?, arguments: Bundle?) {
        menuItems.forEach { item ->
            if (itemId != null && item.itemId == itemId) {
                // Stored before the selection changes so it is already set when selecting fires
                // the item-selected listener; a null itemId selects nothing and leaves it
                // untouched.
                pendingArguments = arguments
                this.selectedItemId = item.itemId
            }
        }
    }

    fun showBadge(itemId: Int, badgeAction: Runnable?) {
        // For the item already selected, no badge is shown and nothing is stored; the action runs
        // at once.
        if (itemId == selectedItemId) {
            badgeAction?.run()
            return
        }

        val menuItem = menuItems.firstOrNull { it.itemId == itemId }
        if (menuItem != null) {
            // An existing badge is reused; a new one is stored so later calls find it, and is set
            // on the item's view.
            val badge: BadgeIcon = getOrCreateBadge(itemId)

            badge.setBackgroundColor(ContextPermissions.getColor(context, R.color.uiErr))

            badgeActions.put(menuItem.itemId, badgeAction)
        }
    }

    fun getMenuItemsCoordinates(): MutableMap<Int, Triple<Int, Int, Float>> {
        val itemCoordinates = mutableMapOf<Int, Triple<Int, Int, Float>>()
        // Items split the width minus padding on both sides evenly, by integer division: width
        // 1000, padding 20 and four items give 240 each, so index 1 centres at 240+20+120=380.
        // Only the second offset is used, plus half the height; the radius is half the height plus
        // padding. With no listener, no offsets or no items the map is empty.
        menuClickListener?.getOffsets()?.let {
            menuItems.forEachIndexed { index, menuItem ->
                val itemWidth = (width - padding * 2) / menuItems.size

                val rawX = itemWidth * index + padding + itemWidth / 2
                val y = it.second + height / 2
                val radius = (height / 2) + padding.toFloat()
                itemCoordinates[menuItem.itemId] = Triple(rawX, y.toInt(), radius)
            }
        }
        return itemCoordinates
    }

    fun setMenuClickListener(listener: MenuClickListener) {
        this.menuClickListener = listener
        setOnNavigationItemSelectedListener(LocationFetchTask(listener, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    data class BottomMenu(
        val order: Int,
        val itemId: Int,
        val title: String,
        @DrawableRes val icon: Int,
        @DrawableRes val iconActiveImage: Int,
        val widgetId: String,
        val menuLayoutRes: Int,
    )

    interface MenuClickListener {
        fun getOffsets(): Pair<Float, Float>
        fun onMenuItemSelected(item: BottomMenu, args: Bundle?)
    }
}
