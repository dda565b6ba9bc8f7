package sim.plan

import ew.SerializedName

/**
 * Outer request body that nests one MMSOrder under the key order.
 */
data class MMSNewOrderRequest(
        @SerializedName("order") val order: MMSOrder
)
