package com.alsabex.selfcare.noncircles.ui.soltavia.model

/** How seats are offered for a section; [value] is the backend's seat mode text. */
enum class EventSeatMode(val value: String) {
    BEST_AVAILABLE("best_available"),
    SELF_PICKUP("self_pickup")
}
