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
        // Marker value, followed by both fields
        out.writeInt(1)
        out.writeString(title)
        out.writeString(htmlTitle)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TitleInfo> = object : Parcelable.Creator<TitleInfo> {
            // Reads the marker int back so the parcel position stays in step, then reads
            // both fields in the order they were written.
            override fun createFromParcel(parcel: Parcel): TitleInfo {
                parcel.readInt()
                val info = TitleInfo()
                info.title = parcel.readString() ?: ""
                info.htmlTitle = parcel.readString() ?: ""
                return info
            }
            override fun newArray(size: Int): Array<TitleInfo?> = arrayOfNulls(size)
        }
    }
}
