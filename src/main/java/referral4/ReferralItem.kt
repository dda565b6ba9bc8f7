/*
 * A referral entry that Gson reads from JSON by the annotated field names and that is passed
 * between Android components as a Parcelable.
 */
package referral4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralItem(

        @field:SerializedName("image")
        private val image: String?,

        @field:SerializedName("subtitle")
        val subtitle: String?,

        @field:SerializedName("title")
        val title: String?) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes image, then subtitle, then title. createFromParcel reads them back by position in
     * that order, so both sides and the constructor's parameter order must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(subtitle)
        dest.writeString(title)
    }


    override fun toString(): String {
        return "ReferralItems(image=$image, subtitle=$subtitle, title=$title)"
    }

    class ReferralItemCreator : Parcelable.Creator<ReferralItem> {
        override fun createFromParcel(source: Parcel): ReferralItem {
            return ReferralItem(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ReferralItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralItem> = ReferralItemCreator()
    }
}
