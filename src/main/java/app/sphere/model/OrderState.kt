package app.sphere.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A reason the user can give for a card redelivery; the order sends its id as the reason code, and
 * a reason that is not free adds the redelivery amount.
 */
class OrderState(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("is_free") val isFree: Boolean
) : Parcelable {

    /** A free reason waives the redelivery charge, as the order form's disclaimer tells. */
    val isChargeWaived: Boolean get() = isFree

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(title)
        dest.writeInt(if (isFree) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderState> {
            override fun createFromParcel(source: Parcel) = OrderState(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderState>(size)
        }
    }
}
