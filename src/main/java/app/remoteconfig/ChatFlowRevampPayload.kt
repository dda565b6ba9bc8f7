package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Payload of the help-page contact-us flag; abTest names the A/B variant and is null when none is set.
 */
data class ChatFlowRevampPayload(
    @SerializedName("ab_test")
    val abTest: String? = null,
)
