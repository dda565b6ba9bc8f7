/*
 * Gson-mapped delivery slot for an order, mapping snake_case JSON keys onto Kotlin properties.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class MMSDeliverySlot(
        @SerializedName("delivery_method") val deliveryMethod: String,
        @SerializedName("slot_id") val slot_id: Int,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("delivery_slot") val deliverySlot: String,
        @SerializedName("delivery_slot_fee") val deliverySlotFee: Int,
        @SerializedName("date_time") val dateTime: String
)
