/*
 * Holds a decimal amount and its currency, named amount and currency in JSON, and carries them
 * between Android components as a Parcelable.
 */
package app.eventbooking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Amount
 */
data class Amount(
    @SerializedName("amount")
    private val amount: BigDecimal,
    @SerializedName("currency")
    private val currency: String) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel): Amount {
            // A null currency string fails the non-null assertion and throws.
            return Amount(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Amount?> {
            return arrayOfNulls(size)
        }
    }
}
