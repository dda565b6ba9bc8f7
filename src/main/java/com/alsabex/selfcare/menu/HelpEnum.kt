package com.alsabex.selfcare.menu

/** The row kinds of the help screen; an item's id is the ordinal of its kind and picks its layout. */
enum class HelpEnum {
    HEADER_ITEM,
    TITLE_ITEM,
    SETTINGS_ITEM,
    FEATURED_ITEM,
    SUPPORT_ITEM,
    SEARCH_ITEM,
    DYNAMIC_FAQS_ITEM,
    CONTACT_US_ITEM,
    PORTIN_STATUS_ITEM
}
