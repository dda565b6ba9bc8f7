package com.alsabex.selfcare.noncircles.ui.soltavia.model

/** How a seat section is sold; [type] is the backend's section_type value. */
enum class EventSeatSectionType(val type: String) {
    RESERVED_SEATING("reserved_seating"),
    GENERAL_ADMISSION("general_admission")
}
