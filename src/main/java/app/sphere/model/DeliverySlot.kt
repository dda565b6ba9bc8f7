package app.sphere.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One delivery time slot offered for a card or SIM order, as listed in the order pre-hook.
 */
@Parcelize
data class DeliverySlot(
    @SerializedName("slot_id") val id: Int?,
    @SerializedName("delivery_date") val date: String?,
    @SerializedName("delivery_slot") val time: String?,
    @SerializedName("delivery_slot_fee") val fee: Int,
    @SerializedName("delivery_method") val deliveryMethod: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    val isExpress: Boolean get() = deliveryMethod == "express"

    /** Date and time as shown on the slot selector, e.g. "2025-03-03, 09:00-12:00". */
    val slotLabel: String get() = "$date, $time"

    /** Accessors the family plan order reads. */
    fun slotId(): Int = id ?: 0

    fun deliveryDate(): String? = date

    fun timeSlot(): String? = time

    fun fee(): Int = fee

    fun dateTime(): String? = slotLabel

    /** The slot as order summaries show it: its description, else its date and time. */
    val displayText: String get() = description ?: slotLabel
}
