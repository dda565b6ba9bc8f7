/*
 * Gson-mapped delivery slot: method, slot_id, date, slot label, an integer fee and a date_time
 * string, all required with no defaults.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class DeliverySlot(
        @SerializedName("delivery_method") val deliveryMethod: String,
        @SerializedName("slot_id") val slot_id: Int,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("delivery_slot") val deliverySlot: String,
        @SerializedName("delivery_slot_fee") val deliverySlotFee: Int,
        @SerializedName("date_time") val dateTime: String
)
