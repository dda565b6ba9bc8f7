package app.eventbooking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * One ticket type of an event product: its names, price, the quantities that may be picked
 * (comma-separated text) and the fees added per ticket.
 */
@Parcelize
data class TicketType(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("price")
    val price: Price = Price(),
    @SerializedName("quantities")
    val quantities: String? = null,
    @SerializedName("fees")
    val fees: List<Fee> = emptyList()
) : Parcelable {

    /** An amount in a currency, with the text the backend formats for display. */
    @Parcelize
    data class Price(
        @SerializedName("amount")
        val amount: BigDecimal = BigDecimal.ZERO,
        @SerializedName("currency")
        val currency: String = "",
        @SerializedName("formatted")
        val formatted: String? = null
    ) : Parcelable

    /** A fee charged on each ticket of this type. */
    @Parcelize
    data class Fee(
        @SerializedName("price")
        val price: Price = Price()
    ) : Parcelable
}
