package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Payload of a flag that sends the user elsewhere; redirectUrl is null when no target is set.
 */
data class RedirectPayload(
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
)
