package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Payload of the zendesk_chat flag: whether live chat is on, and how long (in seconds) after the
 * last chat its session may still be resumed.
 */
data class ZendeskPayload(
    @SerializedName("live_chat_enabled")
    val liveChatEnabled: Boolean? = null,
    @SerializedName("max_days_since_last_chat")
    val maxDaysSinceLastChat: Long? = null,
)
