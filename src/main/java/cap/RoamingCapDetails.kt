package cap

import com.google.gson.annotations.SerializedName

/** The roaming spending cap the user has set, with its amount as shown to the user. */
data class RoamingCapDetails(
    @SerializedName("display_amount") val displayAmount: String? = null
)
