/*
 * A numeric card value with an optional color, visible only when above zero.
 */
package com.alsabex.selfcare.ui.dashboard.base.data

data class BaseCardNumberField(
    val value: Float = -1f,
    val color: String? = null
) {

    val isVisible by lazy {
        value > 0
    }

}
