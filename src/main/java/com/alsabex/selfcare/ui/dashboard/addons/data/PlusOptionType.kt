package com.alsabex.selfcare.ui.dashboard.addons.data

/** Kind of a plus option (add-on) on offer; UNKNOWN for a type the app does not know. */
enum class PlusOptionType {
    DATA,
    CALLS,
    COMBO,
    UNLIMITED_DATA,
    UNKNOWN
}
