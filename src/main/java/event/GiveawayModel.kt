package event

import com.google.gson.annotations.SerializedName

/**
 * The giveaway block of an event article ("giveaway_detail"); each text is shown only when
 * non-empty, and a null buttonText falls back to the default save label.
 */
data class GiveawayModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
)
