package app.helpcenter

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** A row of the contact-us list: its texts and the action a tap runs. */
data class ContactUsItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("action") val action: Action? = null,
    /** The way of contact the row offers: "live_chat", "email" or "voicemail". */
    @SerializedName("type") val type: String? = null,
    /** The row's link: for live chat, the department whose chat opens. */
    @SerializedName("url") val url: String? = null
)
