package price

import com.google.gson.annotations.SerializedName

/** One price option of a roaming setting, its amount as shown to the user. */
data class PriceItem(
    @SerializedName("amount") val amount: String? = null
)
