package contacts

import android.os.Parcel
import android.os.Parcelable

data class ContactViewable(
    val id: String,
    var name: String,
    @JvmField var phoneNumber: String,
    var isSelected: Boolean
): ContactItem, Parcelable {

    /** The selection flag under the name the list's click handlers use. */
    var selected: Boolean
        @JvmName("getSelectedValue") get() = isSelected
        @JvmName("setSelectedValue") set(value) { isSelected = value }

    companion object CREATOR : Parcelable.Creator<ContactViewable> {

        fun empty() = ContactViewable("", "", "", false)

        /** A blank contact, as the referral sheet opens with. */
        fun create() = empty()

        // the selection flag is not restored from the parcel
        override fun createFromParcel(parcel: Parcel) = ContactViewable(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte().let { false }
        )
        override fun newArray(size: Int): Array<ContactViewable?> = arrayOfNulls(size)
    }

    /**
     * Writes id, name and phone number in the order createFromParcel reads them, so changing the
     * order swaps fields on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(phoneNumber)
            writeByte(if (isSelected) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents() = 0
}
