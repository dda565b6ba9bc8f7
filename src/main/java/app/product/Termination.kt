package app.product

import com.google.gson.annotations.SerializedName

/**
 * Termination settings.
 *
 * @param enabled Specifies whether termination is enabled.
 */
data class Termination(
        @SerializedName("enabled") var enabled: Boolean? = false

)
