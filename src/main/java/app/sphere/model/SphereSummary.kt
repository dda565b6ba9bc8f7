package app.sphere.model

import com.google.gson.annotations.SerializedName

/** Summary of the user's Sphere card order; its id is kept once the summary has loaded. */
data class SphereSummary(
    @SerializedName("order_id")
    val orderId: String? = null
)
