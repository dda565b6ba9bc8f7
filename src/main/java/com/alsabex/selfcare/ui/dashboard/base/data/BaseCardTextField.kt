/*
 * A card text value with an optional color and labels.
 */
package com.alsabex.selfcare.ui.dashboard.base.data

import android.text.TextUtils

data class BaseCardTextField(
    val value: String? = null,
    val color: String? = null,
    val labels: List<String>? = null
) {

    /**
     * Computed once, on first access. A null or empty value hides the field.
     */
    val isVisible by lazy {
        !TextUtils.isEmpty(value)
    }

}
