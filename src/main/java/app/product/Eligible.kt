/*
 * Gson-mapped eligibility verdict with a message and a nullable Boolean, Parcelable by hand so
 * EligibilityDataResponse can embed it.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Eligible(
        @SerializedName("message") var message: String? = "",
        @SerializedName("value") var value: Boolean? = false

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val value = value
        // The Boolean is written as a presence flag, then 1 or 0, so false becomes 1,0 and null a
        // single 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Eligible> {
        override fun createFromParcel(parcel: Parcel): Eligible {
            // Arguments are evaluated in write order: message, then the flag, and the value is
            // read only when the flag is non-zero.
            return Eligible(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Eligible?> {
            return arrayOfNulls(size)
        }
    }
}
