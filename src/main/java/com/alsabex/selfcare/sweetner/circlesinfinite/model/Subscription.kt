package com.alsabex.selfcare.sweetner.circlesinfinite.model

/** One subscription type of the bill upload form: its [index] among the options and its [name]. */
data class Subscription(val index: Int, val name: String) {
    /** The spinner shows the name. */
    override fun toString() = name
}
