package com.alsabex.selfcare.noncircles.ui.velrivel.action

/**
 * What an [app.poll.actions.ActionEvent] asks its host to do; the handlers switch on it.
 */
enum class ActionType {
    SHARE_POLL,
    POLL_SHARE_RATING,
    SUGGEST_QUESTION,
    POLL_RESULTS,
    DO_WIDGET_ACTION,
    OPEN_SCREEN
}
