/*
 * Gson and Parcelable model of a payment card, plus small request and response types for CVV,
 * activation and PIN. Only the seven constructor properties go into a Parcel, in one fixed order
 * that writeToParcel and CardCreator share. The body properties, including the nested cards, are
 * lost when a Card is parceled, merged or rebuilt by the secondary constructor.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.gson.Inject
import com.google.gson.annotations.SerializedName
import app.model.ImageRef

data class Card(
    /** The card id. */
    @SerializedName("id") val id: String,
    @SerializedName("banner_images") val bannerImages: ImageRef?,
    @SerializedName("type") val type: Type?,
    @SerializedName("number") val number: String?,
    @SerializedName("status") /** The card availability status. */ var status: Status,
    @SerializedName("expiry") val expiry: String?,
    @SerializedName("user_name") val userName: String?
) : Parcelable {
    /**
     * Declared in the class body, so this field and cvvDetails take no part in equals, hashCode,
     * copy or the parcel.
     */
    @Inject
    var displayNumber: String? = null

    @Inject
    var cvvDetails: CVV? = null

    /** The account's physical and virtual cards, when the dashboard card carries both. */
    @SerializedName("physical_card") var physicalCard: Card? = null

    /**
     * Can hold nested cards of its own; neither nested card is written to the parcel.
     */
    @SerializedName("virtual_card") var virtualCard: Card? = null

    /** [details] shown as a card of [type]. */
    constructor(type: Type, details: Card) : this(
        details.id, details.bannerImages, type, details.number, details.status, details.expiry, details.userName
    )

    /**
     * Builds a new Card in which id and status always come from newCard. Every other constructor
     * field takes newCard's value, or keeps this card's value when newCard's is null. Body
     * properties such as displayNumber and the nested cards start as null on the result.
     */
    fun merge(newCard: Card) = Card(
        id = newCard.id,
        bannerImages = newCard.bannerImages ?: this.bannerImages,
        type = newCard.type ?: this.type,
        number = newCard.number ?: this.number,
        expiry = newCard.expiry ?: this.expiry,
        status = newCard.status,
        userName = newCard.userName ?: this.userName
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(bannerImages, flags)
        // Writes a 0 or 1 flag before the optional type so that createFromParcel knows whether a
        // name string follows.
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(number)
        // Enum names, not their keys, go into the parcel; Status.valueOf and Type.valueOf on the
        // reading side need those exact names.
        out.writeString(status.name)
        out.writeString(expiry)
        out.writeString(userName)
    }

    internal class CardCreator : Parcelable.Creator<Card> {
        /**
         * Reads fields in the exact order that writeToParcel wrote them; changing one side without
         * the other shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Card = Card(
            parcel.readString(),
            parcel.readParcelable(Card::class.java.classLoader),
            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()),
            parcel.readString(),
            Status.valueOf(parcel.readString()),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }

    companion object {

        /** The Parcelable Creator for the Card object. */
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator()
    }

    /**
     * The card CVV.
     */
    data class CVV(
        @SerializedName("cvv") val cvv: String,
        @SerializedName("expires_in_seconds") var expireTime: Long
    )

    /**
     * Request to activate a card.
     */
    data class Activate(
        @SerializedName("activation_code") val activationCode: String
    )

    /**
     * The PIN for a card.
     */
    data class Pin(@SerializedName("pin") val pin: String)

    /** The possible card availability status. */
    enum class Status(val key: String) {
        /**
         * Each constant keeps a lowercase key apart from its name; the parcel code uses only the
         * name.
         */
        ACTIVE("active"), LOCKED("locked"), DELETED("deleted")
    }

    /** The possible card types. */
    enum class Type(val key: String) {
        PHYSICAL("physical"), VIRTUAL("virtual");

        fun isPhysical() = this == PHYSICAL
    }
}
