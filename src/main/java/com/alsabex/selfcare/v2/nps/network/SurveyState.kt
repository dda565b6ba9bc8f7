package com.alsabex.selfcare.v2.nps.network

/**
 * The survey actions reported to the backend; value is the action type in the request path.
 */
enum class SurveyState(val value: String) {
    VIEW("view"),
    LEAVE("leave"),
    QUIT("quit"),
    SUBMIT("submit")
}
