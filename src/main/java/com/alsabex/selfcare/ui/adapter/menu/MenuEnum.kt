/*
 * Ties each kind of left-menu row to the layout resource id it inflates, held in layoutId; the
 * light and switch variants each have a layout of their own.
 */
package com.alsabex.selfcare.ui.adapter.menu

import com.alsabex.selfcare.tw.R

enum class MenuEnum(val layoutId: Int) {
    USER(R.layout.list_item_left_menu_user),
    EMPTY(R.layout.list_item_left_menu_empty),
    SETTINGS_ITEM_LIGHT(R.layout.list_item_left_menu_item_settings),
    SETTINGS_ITEM(R.layout.list_item_left_menu_item),
    SETTINGS_ITEM_SWITCH_LIGHT(R.layout.list_item_left_menu_item_settings_switch),
    SETTINGS_ITEM_SWITCH(R.layout.list_item_left_menu_item_switch)
}
