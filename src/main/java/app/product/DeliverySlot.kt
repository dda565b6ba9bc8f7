package app.product

import ew.b_2

/**
 * No defaults here, so every field must be supplied when constructed.
 */
data class DeliverySlot(
        @b_2("delivery_method") val deliveryMethod: String,
        @b_2("slot_id") val slot_id: Int,
        @b_2("delivery_date") val deliveryDate: String,
        @b_2("delivery_slot") val deliverySlot: String,
        @b_2("delivery_slot_fee") val deliverySlotFee: Int,
        @b_2("date_time") val dateTime: String
)
