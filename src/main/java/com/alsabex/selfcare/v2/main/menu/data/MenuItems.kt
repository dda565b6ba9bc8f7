package com.alsabex.selfcare.v2.main.menu.data

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R

/**
 * The bottom-menu entries: [index] is what screens map to and menu clicks navigate by (the menu id, so
 * BottomNav.selectMenuItem finds the item by it), [order] sorts the bar, [itemId]
 * identifies the menu view and [widgetId] names it for tracking.
 */
enum class MenuItems(
    val index: Int,
    val order: Int,
    @IdRes val itemId: Int,
    @StringRes val titleId: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val menuIconActiveImage: Int,
    val widgetId: String
) {
    HOME_ITEM(R.id.home_menu_item, 0, R.id.home_menu_item, R.string.menu_home, R.drawable.ic_menu_home, R.drawable.ic_menu_home_active, "toolbar_home_widget_id"),
    BONUS_ITEM(R.id.bonus_menu_item, 1, R.id.bonus_menu_item, R.string.menu_bonus, R.drawable.ic_menu_bonus, R.drawable.ic_menu_bonus_active, "toolbar_bonus_widget_id"),
    SHOP_ITEM(R.id.shop_menu_item, 2, R.id.shop_menu_item, R.string.menu_shop, R.drawable.ic_menu_shop, R.drawable.ic_menu_shop_active, "toolbar_shop_widget_id"),
    VOUCHER_ITEM(R.id.voucher_menu_item, 3, R.id.voucher_menu_item, R.string.menu_vouchers, R.drawable.ic_menu_vouchers, R.drawable.ic_menu_vouchers_active, "toolbar_voucher_widget_id")
}
