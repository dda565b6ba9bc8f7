package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Holds one optional zpk string from JSON, null when absent.
 */
data class SphereZpkPayload(
    @SerializedName("zpk")
    val zpk: String? = null,
)
