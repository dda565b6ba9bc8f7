package com.alsabex.api.http.exception

/**
 * An HTTP call that the backend answered with an error body: its error code, message and
 * optional title.
 */
class TransportLevelException @JvmOverloads constructor(
    @JvmField val errorCode: Int,
    message: String?,
    val title: String? = null
) : Exception(message)
