package com.alsabex.api.http.exception

import app.api.ApiError

/**
 * An HTTP error status with the message and the error parsed from the response body.
 */
class HttpStatusDetailedException(
    val statusCode: Int,
    message: String?,
    val apiError: ApiError?
) : Exception(message)
