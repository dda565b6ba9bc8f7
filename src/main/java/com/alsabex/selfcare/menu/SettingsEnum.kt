package com.alsabex.selfcare.menu

/**
 * The row types of the settings list; each settings item's id and view type is its constant's ordinal.
 */
enum class SettingsEnum {
    HEADER_ITEM,
    ROAMING_INFO,
    ROAMING_DISPLAY,
    ROAMING_RATES,
    MARKETING,
    ABOUT_INFO,
    PARENTAL_CONTROL_ITEM,
    SECURITY_ITEM,
    ANALYTICS_ITEM,
    BOOST_ITEM,
    RESET_ITEM,
    DEBUG_ITEM
}
