/*
 * Gson-mapped model holding a nullable integer code, which also implements Parcelable by hand so
 * it can be written to and read back from a Parcel.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChildUsage(
        @SerializedName("code") var code: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val code = code
        // A leading 0 or 1 flag marks null versus present, and createFromParcel reads that flag
        // first, so a null code comes back as null rather than 0.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildUsage> {
        override fun createFromParcel(parcel: Parcel): ChildUsage {
            return ChildUsage(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ChildUsage?> {
            return arrayOfNulls(size)
        }
    }
}
