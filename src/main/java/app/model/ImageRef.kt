package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ImageRef is a parcelable model of an image, given by its type and URL.
 */
data class ImageRef(

    /**
     * type is the type of the image
     */
    @SerializedName("type")
    val type: String,

    /**
     * url is the URL of the image resource
     */
    @SerializedName("url")
    val url: String

) : Parcelable {

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order here must match the read order in createFromParcel: type first, then url.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(url)
    }

    override fun toString(): String = "Image(type=$type, url=$url)"

    class ImageCreator : Parcelable.Creator<ImageRef> {
        override fun createFromParcel(parcel: Parcel): ImageRef =
            ImageRef(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ImageRef?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * CREATOR restores [ImageRef] instances from a [Parcel].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageRef> = ImageCreator()
    }
}
