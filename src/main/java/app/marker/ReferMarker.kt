package app.marker

import com.google.gson.annotations.SerializedName

/**
 * Body of a refer-a-friend call: the referred contact and the channel it was shared through.
 */
data class ReferMarker(
    @SerializedName("contact_id") val contactId: String,
    @SerializedName("channel") val channel: String
)
