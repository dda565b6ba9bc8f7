/*
 * Gson-mapped pre-order data holding delivery slots, a user and an optional redelivery order, with
 * orderState reshaping that order for reading.
 */
package app.sphere.model

import com.alsabex.selfcare.v2.sphere.service.model.User
import com.google.gson.annotations.SerializedName

data class SpherePreHook(
    @SerializedName("delivery_slots") var deliverySlots: List<DeliverySlot>? = null,
    @SerializedName("user") var user: User? = null,
    @SerializedName("redelivery_order") var redeliveryOrder: RedeliveryOrder? = null,
) {
    class RedeliveryOrder {
        @SerializedName("amount")
        var amount: MoneyAmount? = null

        /**
         * Fully qualified because the nested OrderState below shadows the package-level OrderState
         * inside this class.
         */
        @SerializedName("reason")
        var reason: List<app.sphere.model.OrderState>? = null
    }

    /** The redelivery order as the card-order form reads it: its charge and the redelivery reasons offered. */
    class OrderState(val amount: MoneyAmount?, val slots: List<app.sphere.model.OrderState>?)

    /**
     * Built anew on each access from redeliveryOrder, and null when no redelivery order was
     * parsed.
     */
    val orderState: OrderState? get() = redeliveryOrder?.let { OrderState(it.amount, it.reason) }

    override fun toString(): String {
        return "SpherePreHook(deliverySlots=$deliverySlots, user=$user, redeliveryOrder=$redeliveryOrder)"
    }


}
