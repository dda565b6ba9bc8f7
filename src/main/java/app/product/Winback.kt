package app.product

import com.google.gson.annotations.SerializedName

/**
 * Win-back settings.
 *
 * @param enabled Specifies whether win-back is enabled.
 */
data class Winback(
        @SerializedName("enabled") var enabled: Boolean? = false

)
