/*
 * Models a quilt tile that tracks progress toward a reward. Gson fills the data field from JSON
 * and decodes statuses with StatusTypeAdapter from their wire keys. Data and PopupButton can be
 * written to an Android Parcel and rebuilt from it, each through a nested Creator that must read
 * the same fields in the same order that writeToParcel wrote them. The outer component's own
 * parcel form carries only a single int and none of its data.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.model.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import model.BaseModel
import quilt.QuiltComponent
import reward.Reward

/**
 * Passes the component key "tile-progress-tracker" to QuiltComponent.
 */
class LoyaltyProgress : QuiltComponent("tile-progress-tracker") {

    /**
     * Filled by Gson from the "data" JSON field. Because it is lateinit, reading it before it is
     * assigned throws. An instance rebuilt by LoyaltyProgressCreator never has it assigned.
     */
    @SerializedName("data")
    lateinit var data: Data

    /**
     * Each constant carries its wire key, which differs from its Kotlin name: Unclaimed is
     * "CLAIMABLE". JSON decoding matches on the key, while parcels store the name.
     */
    enum class Status(val key: String) {
        Claimed("CLAIMED"),
        Unclaimed("CLAIMABLE"),
        InProgress("INPROGRESS"),
        Verifying("VERIFYING"),
        ;

        companion object {
            /** The Gson adapter that reads a status from its wire key. */
            fun newTypeAdpter() = StatusTypeAdapter()
        }
    }

    /**
     * Only description, infoIcon, popupButton and popupButtonAction are read back without a
     * non-null assertion. A null in any other string field makes DataCreator throw at its !! when
     * rebuilding.
     */
    data class Data(
        @SerializedName("id")
        val challengeId: String,
        @SerializedName("tileImage")
        val tileImage: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("rewardImage")
        val rewardImage: String,
        @SerializedName("rewardText")
        val rewardText: String,
        @SerializedName("progressionText")
        val progressionText: String,
        @SerializedName("progressionValue")
        val progressionValue: Int,
        @SerializedName("status")
        val status: Status,
        @SerializedName("reward")
        val reward: Reward,
        @SerializedName("infoIconImageURL")
        val infoIcon: String?,
        @SerializedName("pulse")
        val pulse: Boolean,
        @SerializedName("popupButton")
        val popupButton: PopupButton?,
        @SerializedName("popupButtonAction")
        val popupButtonAction: Action?
    ) : BaseModel(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order of these writes is the parcel layout. DataCreator.createFromParcel must read
         * field by field in exactly this order, so a new field has to go at the same position in
         * both.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(challengeId)
            out.writeString(tileImage)
            out.writeString(title)
            out.writeString(description)
            out.writeString(rewardImage)
            out.writeString(rewardText)
            out.writeString(progressionText)
            out.writeInt(progressionValue)
            // Writes the enum name, not the wire key. Unclaimed goes out as "Unclaimed" and comes
            // back through Status.valueOf.
            out.writeString(status.name)
            out.writeParcelable(reward, flags)
            out.writeString(infoIcon)
            // Stored as 1 or 0 and read back as true for any non-zero int.
            out.writeInt(if (pulse) 1 else 0)
            // A presence flag comes before the button. A 0 means null and nothing more is written.
            // A 1 is followed by the button's own fields written inline, so the reader calls
            // PopupButton.CREATOR directly instead of readParcelable.
            if (popupButton == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                popupButton.writeToParcel(out, flags)
            }
            // Goes through Java serialization. A null action is written and read back as null.
            out.writeSerializable(popupButtonAction)
        }

        class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    Status.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Reward>(Data::class.java.classLoader) as Reward,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) PopupButton.CREATOR.createFromParcel(parcel) else null,
                    parcel.readSerializable() as Action?
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PopupButton(
        @SerializedName("title")
        val title: String,
        @SerializedName("enabled")
        val enabled: Boolean
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PopupButton> = PopupButtonCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes title, then enabled as 1 or 0. PopupButtonCreator reads them back in that same
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeInt(if (enabled) 1 else 0)
        }

        class PopupButtonCreator : Parcelable.Creator<PopupButton> {
            override fun createFromParcel(parcel: Parcel): PopupButton {
                return PopupButton(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PopupButton?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgress> = LoyaltyProgressCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1, so data is not carried across the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class LoyaltyProgressCreator : Parcelable.Creator<LoyaltyProgress> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgress {
            // Consumes the int written by writeToParcel to keep the parcel position aligned. The
            // returned instance has no data assigned.
            parcel.readInt()
            return LoyaltyProgress()
        }

        override fun newArray(size: Int): Array<LoyaltyProgress?> {
            return arrayOfNulls(size)
        }
    }
}
