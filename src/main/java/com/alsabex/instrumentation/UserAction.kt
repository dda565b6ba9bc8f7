package com.alsabex.instrumentation

/**
 * Kind of user action recorded by the instrumentation; the constant name is the value sent.
 */
enum class UserAction {
    click,
    viewLoaded,
    scroll,
    eventSuccess,
    eventFailed,
    searchRequest,
    searchResponse,
    speedTest
}
