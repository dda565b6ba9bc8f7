/*
 * Immutable title-and-message pair that can travel in a Parcel, written and read back as two
 * strings in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class ForegroundNotification(
    @JvmField val title: String,
    @JvmField val message: String
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads title first and message second, so this write order must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForegroundNotification> = ForegroundNotificationCreator()
    }

    class ForegroundNotificationCreator : Parcelable.Creator<ForegroundNotification> {
        /**
         * The non-null assertions throw if either string reads back as null.
         */
        override fun createFromParcel(source: Parcel): ForegroundNotification {
            return ForegroundNotification(
                source.readString()!!,
                source.readString()!!
            )
        }

        /**
         * Slots start null, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<ForegroundNotification?> {
            return arrayOfNulls(size)
        }
    }
}
