package com.alsabex.selfcare.ui.dialog.canceltermination.pager.util

/** What the cancel-termination screen logs: the page view, the cancel button tap or a perk tap. */
enum class InstrumentationMapper {
    LOGGING_FOR_PAGE,
    LOGGING_FOR_CANCEL_BUTTON,
    LOGGING_FOR_PERK
}
