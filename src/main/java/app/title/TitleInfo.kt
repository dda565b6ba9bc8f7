package app.title

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TitleInfo : Parcelable {

    @SerializedName("title") var title : String = ""
    @SerializedName("htmlTitle") private var htmlTitle : String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Marker value only; no fields are written to the parcel
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TitleInfo> = object : Parcelable.Creator<TitleInfo> {
            // Reads the marker int back so the parcel position stays in step. Both fields come
            // back as empty strings.
            override fun createFromParcel(parcel: Parcel): TitleInfo {
                parcel.readInt()
                return TitleInfo()
            }
            override fun newArray(size: Int): Array<TitleInfo?> = arrayOfNulls(size)
        }
    }
}
