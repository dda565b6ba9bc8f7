package com.alsabex.instrumentation

/**
 * Exception type for calls to instrumentation API.
 */
class InstrumentationAPIException(message: String) : Exception(message) {

    /**
     * Overridden so the message is never null: a null message from the superclass becomes the text
     * "null".
     */
    override val message: String
        get() = super.message.toString()
}
