/*
 * Gson-mapped eligibility result that is also Parcelable. writeToParcel flattens the nested
 * Eligible, the PendingSim list and totalSimAllowed in a fixed order. createFromParcel reads them
 * back in that same order and hands nested objects to their own CREATOR, so the two methods must
 * change together.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EligibilityDataResponse (
        @SerializedName("eligible") var eligible: Eligible? = Eligible(),
        @SerializedName("pending_sims") var pendingSims: List<PendingSim> = emptyList(),
        @SerializedName("total_sim_allowed") var totalSimAllowed: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val eligible = eligible
        // 0 marks a null eligible; 1 is followed by Eligible's own fields.
        if (eligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eligible.writeToParcel(parcel, flags)
        }
        val pendingSims = pendingSims
        // The length goes first so the reader knows how many PendingSim entries follow; an empty
        // list writes just 0.
        parcel.writeInt(pendingSims.size)
        pendingSims.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalSimAllowed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibilityDataResponse> {
        override fun createFromParcel(parcel: Parcel): EligibilityDataResponse {
            val eligible = if (parcel.readInt() == 0) null else Eligible.CREATOR.createFromParcel(parcel)
            // This count must be read before the entries; for example, 2 means two PendingSim
            // reads, then the final int is totalSimAllowed.
            val count = parcel.readInt()
            val pendingSims = ArrayList<PendingSim>(count)
            repeat(count) {
                pendingSims.add(PendingSim.CREATOR.createFromParcel(parcel))
            }
            return EligibilityDataResponse(eligible, pendingSims, parcel.readInt())
        }

        override fun newArray(size: Int): Array<EligibilityDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
