/*
 * Holds the title, subtitle and card action of a dashboard error, compares them by value and
 * carries them across a Parcel. writeToParcel writes title, subtitle, then the card action, and
 * DashboardErrorDataCreator reads them back in that same order, so the two must change together.
 */
package app.dispatch2

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction

class DashboardErrorData(
    val title: String,
    val subtitle: String,
    val cardAction: CardAction,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardErrorData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (cardAction != other.cardAction) return false

        return true
    }

    /**
     * Combines the three field hashes with the usual multiply-by-31 scheme, so objects that equals
     * treats as equal share a hash code.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + cardAction.hashCode()
        return result
    }

    override fun toString(): String =
        "DashboardErrorData(" +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "cardAction=$cardAction)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(title)
            writeString(subtitle)
            cardAction.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardErrorData> = DashboardErrorDataCreator()
    }

    class DashboardErrorDataCreator : Parcelable.Creator<DashboardErrorData> {
        /**
         * Expects both strings to have been written non-null; a null string read here throws at
         * the !! instead of building a half-filled object.
         */
        override fun createFromParcel(source: Parcel) =
            DashboardErrorData(
                title = source.readString()!!,
                subtitle = source.readString()!!,
                cardAction = CardAction.CREATOR.createFromParcel(source),
            )

        override fun newArray(size: Int): Array<DashboardErrorData?> = arrayOfNulls(size)
    }
}
