package app.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tiles.TileSectionModel

/**
 * A server-driven tile page (label card, onboarding, loyalty and similar pages): its name and
 * its sections in display order. Parcelable so a screen can hand it on in a Bundle: the parcel keeps
 * the page name only (sections are server-driven views, rebuilt from a fresh load).
 */
class LabelCardResponse(
    @SerializedName("page") val page: String?,
    @SerializedName("sections") val sections: List<TileSectionModel>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(page)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelCardResponse> {
            override fun createFromParcel(source: Parcel) = LabelCardResponse(source.readString(), emptyList())
            override fun newArray(size: Int) = arrayOfNulls<LabelCardResponse>(size)
        }
    }
}
