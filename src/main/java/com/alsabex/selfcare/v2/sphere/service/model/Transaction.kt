/*
 * Describes one account transaction. Gson reads it through the SerializedName keys, and it is
 * passed between screens as a Parcelable written by hand. writeToParcel and CREATOR must keep the
 * same field order: id, type name, amount, status name. Both enums travel by constant name and
 * come back through valueOf.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import android.os.Parcel
import android.os.Parcelable
import app.sphere.model.MoneyAmount
import com.google.gson.annotations.SerializedName

/** One movement on the Sphere account, as the transactions list pages it. */
data class Transaction(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Type,
    @SerializedName("amount") val amount: MoneyAmount,
    @SerializedName("status") val status: Status
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel. If one changes without
     * the other, every field after the change is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes the constant name, e.g. "CREDIT", not the "credit" key Gson reads, because
        // valueOf on the reading side expects exactly this name.
        parcel.writeString(type.name)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            // Each !! throws if a field comes back null, since every property is non-null. valueOf
            // throws on a name that has no matching constant.
            override fun createFromParcel(parcel: Parcel) = Transaction(
                parcel.readString()!!,
                Type.valueOf(parcel.readString()!!),
                parcel.readParcelable<MoneyAmount>(MoneyAmount::class.java.classLoader)!!,
                Status.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
        }
    }

    enum class Type {
        @SerializedName("credit") CREDIT,
        @SerializedName("debit") DEBIT,
        @SerializedName("refund") REFUND,
        @SerializedName("unknown") UNKNOWN
    }

    /** [displayName] is the label shown beside the amount. */
    enum class Status(val displayName: String) {
        @SerializedName("success") SUCCESS("Success"),
        @SerializedName("pending") PENDING("Pending"),
        @SerializedName("failed") FAILED("Failed"),
        @SerializedName("refunded") REFUNDED("Refunded")
    }
}
