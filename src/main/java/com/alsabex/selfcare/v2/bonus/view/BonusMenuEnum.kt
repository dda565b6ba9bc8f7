package com.alsabex.selfcare.v2.bonus.view

/**
 * The row types of the bonus list; the ordinal is the row's id and view type.
 */
enum class BonusMenuEnum {
    BONUS_ITEM_TITLE,
    POLLING_GAME
}
