package com.alsabex.api.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One outcome of a request: the error [code] (for a failure) and the [action] to show.
 */
data class ActionSuccessFailure(
    @SerializedName("code") val code: String? = null,
    @SerializedName("action") val action: Action? = null
) : Serializable
