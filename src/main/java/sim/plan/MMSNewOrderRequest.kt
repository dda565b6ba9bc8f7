/*
 * Wraps one MMSOrder under the JSON key order, forming the request's top-level object.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class MMSNewOrderRequest(
        @SerializedName("order") val order: MMSOrder
)
