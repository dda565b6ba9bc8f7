/*
 * Defines the action attached to a dashboard card: a Type plus optional payloads for deep links,
 * Instagram sharing, screen redirection, popups and overlays, all carried between Android
 * components as Parcelables. Each nested payload writes its fields in a fixed order, and its
 * CREATOR reads them back in exactly that order. CardAction itself writes the type name, then each
 * payload behind a presence marker, and its CREATOR reads them in the same sequence. A change to
 * field order on either side must be mirrored on the other, or later reads land on the wrong
 * values.
 */
package com.alsabex.selfcare.ui.dashboard.base.data

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction

data class CardAction(
        @JvmField val type: Type = Type.NONE,
        val deepLinkInfo: DeepLinkInfo? = null,
        val shareOnIG: ShareOnIG? = null,
        val redirectionLinkInfo: RedirectionLinkInfo? = null,
        val popupInfo: PopupInfo? = null,
        val popup: PopupInfo? = null,
        val overlayData: OverlayData? = null
) : Parcelable {
    /**
     * Its parcel form is a single string holding link.
     */
    data class DeepLinkInfo(
            val link: String
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeepLinkInfo> =
                    object : Parcelable.Creator<DeepLinkInfo> {
                        override fun createFromParcel(parcel: Parcel): DeepLinkInfo {
                            // Reads back the one string written by writeToParcel above.
                            return DeepLinkInfo(parcel.readString())
                        }

                        // The Creator contract needs an array of the requested size; every slot
                        // starts null.
                        override fun newArray(size: Int): Array<DeepLinkInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    /**
     * Its parcel form is a single int, the screenItemId.
     */
    data class RedirectionLinkInfo(
            val screenItemId: Int
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(screenItemId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectionLinkInfo> =
                    object : Parcelable.Creator<RedirectionLinkInfo> {
                        override fun createFromParcel(parcel: Parcel): RedirectionLinkInfo {
                            return RedirectionLinkInfo(parcel.readInt())
                        }

                        override fun newArray(size: Int): Array<RedirectionLinkInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    /**
     * Both fields are nullable and are written as two strings, imageUrl first, then format.
     */
    data class ShareOnIG(
            val imageUrl: String?,
            val format: String?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imageUrl)
            out.writeString(format)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShareOnIG> =
                    object : Parcelable.Creator<ShareOnIG> {
                        override fun createFromParcel(parcel: Parcel): ShareOnIG {
                            // Kotlin evaluates arguments left to right, so the first readString
                            // fills imageUrl and the second fills format, matching the write
                            // order.
                            return ShareOnIG(parcel.readString(), parcel.readString())
                        }

                        override fun newArray(size: Int): Array<ShareOnIG?> {
                            return arrayOfNulls(size)
                        }
                    }
        }

    }

    /**
     * Its twelve fields are written as nine strings, a serialized button, one more string and an
     * int flag. BaseAction.Button must be Serializable, since it travels through
     * writeSerializable.
     */
    data class PopupInfo(
            val id: String?,
            val title: String?,
            val subtitle: String?,
            val description: String?,
            val price: String?,
            val image_url: String?,
            val popup_description: String?,
            val popup_subtitle: String?,
            val popup_title: String?,
            val button: BaseAction.Button?,
            val type: String?,
            val enabled: Boolean
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeString(subtitle)
            out.writeString(description)
            out.writeString(price)
            out.writeString(image_url)
            out.writeString(popup_description)
            out.writeString(popup_subtitle)
            out.writeString(popup_title)
            // A null button is written as null and comes back as null from readSerializable, which
            // the cast in createFromParcel accepts.
            out.writeSerializable(button)
            out.writeString(type)
            // Booleans are stored as ints; on reading, any nonzero value becomes true, so true is
            // written as 1 and read back as true.
            out.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PopupInfo> =
                    object : Parcelable.Creator<PopupInfo> {
                        override fun createFromParcel(parcel: Parcel): PopupInfo {
                            // Reads in the same order as writeToParcel; the readSerializable cast
                            // works only because the tenth value written is the button.
                            return PopupInfo(
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readSerializable() as BaseAction.Button?,
                                    parcel.readString(),
                                    parcel.readInt() != 0)
                        }

                        override fun newArray(size: Int): Array<PopupInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
        }

    }

    /**
     * Its parcel form is two strings followed by an int that stores dismissible as 1 or 0.
     */
    data class OverlayData(
            val imageUrl: String,
            val deepLink: String,
            val dismissible: Boolean,
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imageUrl)
            out.writeString(deepLink)
            out.writeInt(if (dismissible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OverlayData> =
                    object : Parcelable.Creator<OverlayData> {
                        override fun createFromParcel(parcel: Parcel): OverlayData {
                            return OverlayData(
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readInt() != 0)
                        }

                        override fun newArray(size: Int): Array<OverlayData?> {
                            return arrayOfNulls(size)
                        }
                    }
        }

    }


    // Each optional part is preceded by an int marker: 0 when absent, 1 when it follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is stored by its enum name and restored with Type.valueOf, which throws
        // IllegalArgumentException if the name is not a current constant. Renaming a constant
        // therefore breaks reading parcels that hold the old name.
        out.writeString(type.name)

        // deepLinkInfo is a val, so after the null check the compiler smart-casts it and the
        // nested writeToParcel can be called directly.
        if (deepLinkInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deepLinkInfo.writeToParcel(out, flags)
        }

        if (shareOnIG == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shareOnIG.writeToParcel(out, flags)
        }

        if (redirectionLinkInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            redirectionLinkInfo.writeToParcel(out, flags)
        }

        if (popupInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            popupInfo.writeToParcel(out, flags)
        }

        // popup is written after popupInfo with the same PopupInfo layout. Swapping these two
        // blocks without also swapping the reads in CREATOR would silently exchange the two
        // fields.
        if (popup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            popup.writeToParcel(out, flags)
        }

        if (overlayData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            overlayData.writeToParcel(out, flags)
        }
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Constant names are written into parcels, so they double as the serialized form.
     */
    enum class Type {
        DEEP_LINK, POPUP, WEB_VIEW, OVERLAY, REDIRECTION, NONE, SHARE_ON_IG
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAction> =
                object : Parcelable.Creator<CardAction> {
                    // Arguments are evaluated left to right, so each marker read is followed at
                    // once by its payload. For example, an action holding only overlayData reads
                    // the type name, five zeros, a 1, then the image URL, the deep link and the
                    // dismissible int.
                    override fun createFromParcel(parcel: Parcel): CardAction {
                        return CardAction(
                                Type.valueOf(parcel.readString()),
                                if (parcel.readInt() == 0) null else DeepLinkInfo.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else ShareOnIG.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else RedirectionLinkInfo.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else PopupInfo.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else PopupInfo.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else OverlayData.CREATOR.createFromParcel(parcel)
                        )
                    }

                    // Returns a null-filled array of the requested size, as the Creator contract
                    // expects.
                    override fun newArray(size: Int): Array<CardAction?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
