package request

import com.google.gson.annotations.SerializedName

/**
 * A proactive-churn request: whether the user terminates, and the retention perk offered instead.
 */
data class ChurnRequest(
    @SerializedName("terminate") val terminate: Boolean,
    @SerializedName("perk") val perk: String,
    @SerializedName("perk_title") val perkTitle: String
)
