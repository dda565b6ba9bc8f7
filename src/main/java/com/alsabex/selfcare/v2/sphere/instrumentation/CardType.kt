package com.alsabex.selfcare.v2.sphere.instrumentation

/**
 * The card kind that card events are tracked under.
 */
enum class CardType {
    PHYSICAL,
    VIRTUAL;

    /** The value sent with an event, e.g. "virtual". */
    fun trackingValue(): String = name.lowercase()
}
