/*
 * Carries the card's type, id, texts, image pair and footer buttons between Android components
 * through a Parcel. Each class writes its fields in a fixed order and rebuilds from the same
 * order, and nested objects are written inline by their own writeToParcel and read back through
 * their CREATOR. Reading must follow writing exactly: a shifted order would hand strings to the
 * wrong fields or make the enum lookup fail.
 */
package app.nps.model

import android.os.Parcel
import android.os.Parcelable

import com.alsabex.selfcare.v2.nps.view.component.CardType

class NpsCard(
    val type: CardType,
    val id: String,
    val title: String,
    val description: String,
    val media: ImageDataHolder,
    val footer: PopupFooter
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. Any null string throws at its !!, and a stored name
     * with no matching CardType constant makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        CardType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ImageDataHolder.createFromParcel(parcel),
        PopupFooter.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels as its constant name, so renaming a CardType constant breaks reading
        // parcels written before the rename.
        parcel.writeString(type.name)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // Nested holders are written with no type tag or length, so the reader must call
        // ImageDataHolder and then PopupFooter in this same order.
        media.writeToParcel(parcel, flags)
        footer.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because the parcel holds only strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the dismiss button first, then the action button, and the secondary constructor reads
     * them back in that order.
     */
    data class PopupFooter(val dismissButton: DismissButton, val actionButton: ActionButton) :
        Parcelable {
        constructor(parcel: Parcel) : this(
            DismissButton.createFromParcel(parcel),
            ActionButton.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            dismissButton.writeToParcel(parcel, flags)
            actionButton.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Its parcel form is a single string, so a null title read back throws at the !!.
         */
        data class DismissButton(val title: String) : Parcelable {
            constructor(parcel: Parcel) : this(parcel.readString()!!)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DismissButton> {
                override fun createFromParcel(parcel: Parcel): DismissButton {
                    return DismissButton(parcel)
                }

                override fun newArray(size: Int): Array<DismissButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class ActionButton(val title: String) : Parcelable {
            constructor(parcel: Parcel) : this(parcel.readString()!!)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ActionButton> {
                override fun createFromParcel(parcel: Parcel): ActionButton {
                    return ActionButton(parcel)
                }

                override fun newArray(size: Int): Array<ActionButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Android locates this creator by the name CREATOR, which the named companion object
         * supplies.
         */
        companion object CREATOR : Parcelable.Creator<PopupFooter> {
            override fun createFromParcel(parcel: Parcel): PopupFooter {
                return PopupFooter(parcel)
            }

            override fun newArray(size: Int): Array<PopupFooter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes high and then low, and the constructor reads them back in that order.
     */
    data class ImageDataHolder(val high: String, val low: String) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(high)
            parcel.writeString(low)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImageDataHolder> {
            override fun createFromParcel(parcel: Parcel): ImageDataHolder {
                return ImageDataHolder(parcel)
            }

            override fun newArray(size: Int): Array<ImageDataHolder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets Parcel and Bundle code rebuild an NpsCard, for example when it is passed as an intent
     * extra.
     */
    companion object CREATOR : Parcelable.Creator<NpsCard> {
        override fun createFromParcel(parcel: Parcel): NpsCard {
            return NpsCard(parcel)
        }

        override fun newArray(size: Int): Array<NpsCard?> {
            return arrayOfNulls(size)
        }
    }
}
