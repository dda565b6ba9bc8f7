package perks

import com.google.gson.annotations.SerializedName

/** The retention perks offered instead of a termination, with the page's greeting. */
data class CancelPerks(
    @SerializedName("options") val options: List<Perk>? = null,
    @SerializedName("message") val message: String? = null
)

/** One retention perk. */
data class Perk(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null
)
