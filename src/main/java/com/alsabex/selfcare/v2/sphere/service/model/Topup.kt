/*
 * Describes a top-up with an amount as a BigDecimal and a currency string, plus an id, an email id
 * and a status, all nullable. The constructor defaults id, emailId and status to null, so a caller
 * may pass only amount and currency. equals and hashCode compare all five fields, and Status lists
 * the outcomes, each with a key.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Named arguments let callers write Topup(amount = ..., currency = ...) and leave out the
 * parameters that have defaults.
 */
class Topup(

    id: String? = null,

    @SerializedName("amount")
    val amount: BigDecimal?,

    @SerializedName("currency")
    val currency: String?,

    emailId: String? = null,

    status: Status? = null

) {

    // Only amount and currency are taken from the constructor; the rest start out empty.
    @SerializedName("id")
    val id: String? = null

    @SerializedName("email_id")
    val emailId: String? = null

    @SerializedName("status")
    val status: Status? = null

    /**
     * Lists the top-up outcomes; each constant returns its key string through getKey.
     */
    enum class Status(private val key: String) {
        COMPLETED("completed"),
        PENDING("pending"),
        FAILED("failed"),
        UNKNOWN("");

        fun getKey() = key
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Topup -> false
            id != other.id -> false
            // BigDecimal equals depends on scale, so amounts of 10.0 and 10.00 make two top-ups
            // unequal; BigDecimal hashCode also depends on scale, which keeps it consistent with
            // equals.
            amount != other.amount -> false
            currency != other.currency -> false
            emailId != other.emailId -> false
            status != other.status -> false
            else -> true
        }
    }

    /**
     * Uses the same five fields as equals, with each null contributing 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (emailId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Topup(id=$id, amount=$amount, currency=$currency, emailId=$emailId, status=$status)"
    }
}
