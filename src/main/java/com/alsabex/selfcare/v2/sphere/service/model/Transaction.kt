package com.alsabex.selfcare.v2.sphere.service.model

import app.sphere.model.MoneyAmount
import com.google.gson.annotations.SerializedName

/** One movement on the Sphere account, as the transactions list pages it. */
data class Transaction(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Type,
    @SerializedName("amount") val amount: MoneyAmount,
    @SerializedName("status") val status: Status
) {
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
