/*
 * Holds a parent-usages block and a list of child usages mapped from JSON by Gson, and can flatten
 * both into an Android Parcel. writeToParcel writes the parent block, then a count, then each
 * child in list order. createFromParcel must read them back in exactly that order, because Parcel
 * values carry no names.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ExistingChildResponse (

        @SerializedName("parentUsages")
        private val parentUsages: ParentUsages = ParentUsages(),

        @SerializedName("childUsages")
        val childUsages: List<ChildUsage> = emptyList()

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parentUsages.writeToParcel(parcel, flags)
        // Child usages are written as a count followed by each entry
        parcel.writeInt(childUsages.size)
        for (childUsage in childUsages) {
            childUsage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExistingChildResponse> {
        override fun createFromParcel(parcel: Parcel): ExistingChildResponse {
            val parentUsages = ParentUsages.CREATOR.createFromParcel(parcel)
            // The count written ahead of the children sizes the list and sets how many entries the
            // loop reads. A count of zero gives an empty list.
            val size = parcel.readInt()
            val childUsages = ArrayList<ChildUsage>(size)
            var i = 0
            while (i != size) {
                childUsages.add(ChildUsage.CREATOR.createFromParcel(parcel))
                i++
            }
            return ExistingChildResponse(parentUsages, childUsages)
        }

        override fun newArray(size: Int): Array<ExistingChildResponse?> {
            return arrayOfNulls(size)
        }
    }
}
