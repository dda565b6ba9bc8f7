package com.alsabex.cache.exceptions

/**
 * An [Exception] that is thrown when a problem occurs on the underlying cache.
 *
 */
open class GeneralCacheException : Exception {
    /**
     * Constructs an instance of [GeneralCacheException] with the specified detail message.
     *
     * @param message the detail message.
     */
    constructor(message: String) : super(message)

    /**
     * Constructs an instance of [GeneralCacheException] that wraps a cause [Throwable].
     *
     * @param cause Cause of this exception.
     */
    constructor(cause: Throwable) : super(cause)

    /**
     * Constructs an instance of [GeneralCacheException] with no details.
     */
    constructor() : super()
}
