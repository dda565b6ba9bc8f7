/*
 * Gson model for a pending SIM, made of a phone number and a status. It can be written to and read
 * back from an Android Parcel.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PendingSim (

        @SerializedName("phone_number")
        private var phoneNumber: String? = "",

        @SerializedName("status")
        private var status: String? = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings are written without names, so createFromParcel must read the phone number
        // and then the status in this same order. writeString also accepts null.
        parcel.writeString(phoneNumber)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingSim> {
        override fun createFromParcel(parcel: Parcel): PendingSim {
            return PendingSim(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PendingSim?> {
            return arrayOfNulls(size)
        }
    }
}
