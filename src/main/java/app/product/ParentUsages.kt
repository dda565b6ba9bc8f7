/*
 * Gson model holding one nullable integer code, which can also be written to and restored from an
 * Android Parcel.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParentUsages (

        @SerializedName("code")
        private var code: Int? = 0

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the code is present
        val code = code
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

    companion object CREATOR : Parcelable.Creator<ParentUsages> {
        override fun createFromParcel(parcel: Parcel): ParentUsages {
            // The flag is read first, and a code follows it only when the flag is nonzero. This
            // way a null code comes back as null rather than 0.
            return ParentUsages(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ParentUsages?> {
            return arrayOfNulls(size)
        }
    }
}
