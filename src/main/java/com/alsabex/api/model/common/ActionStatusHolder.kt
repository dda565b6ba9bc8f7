package com.alsabex.api.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What to show after a request, for the success and the failure outcome.
 */
data class ActionStatusHolder(
    @SerializedName("success") val success: ActionSuccessFailure? = null,
    @SerializedName("failure") val failure: ActionSuccessFailure? = null
) : Serializable
