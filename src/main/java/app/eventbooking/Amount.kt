package app.eventbooking

import android.os.Parcel
import android.os.Parcelable
import ew.b_2
import java.math.BigDecimal

/**
 * Amount
 */
data class Amount(
    @b_2("amount")
    private val amount: BigDecimal,
    @b_2("currency")
    private val currency: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is amount, then currency, and createFromParcel must read them back in
        // exactly that order.
        parcel.writeSerializable(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amount> {
        /**
         * The !! throws if currency comes back null from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Amount {
            return Amount(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Amount?> {
            return arrayOfNulls(size)
        }
    }
}
