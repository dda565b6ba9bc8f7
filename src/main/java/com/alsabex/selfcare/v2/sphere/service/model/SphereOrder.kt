/*
 * Models an order with five nullable fields mapped through Gson names: a delivery slot, a user,
 * order metadata, a numeric reason code and a status. Its two constructors decide which of their
 * arguments are kept, and getStatus is the only accessor. equals, hashCode and toString run over
 * the same five fields and rely on the nested types for their own equality. OrderMetadata carries
 * contact and KYC details plus a residential address, and Status lists the order outcomes, each
 * with a key.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import app.sphere.model.DeliverySlot
import app.sphere.model.ResidentialAddress
import com.google.gson.annotations.SerializedName

class SphereOrder {

    /**
     * The fields are vals with no initializer, so each constructor must assign all five exactly
     * once.
     */
    @SerializedName("delivery_slot")
    private val deliverySlot: DeliverySlot?

    @SerializedName("user")
    private val user: User?

    @SerializedName("metadata")
    private val metadata: OrderMetadata?

    @SerializedName("reason_code")
    private val reasonCode: Int?

    @SerializedName("status")
    private val status: Status?

    // Keeps only the user; the other fields start out empty.
    constructor(
        deliverySlot: DeliverySlot?,
        user: User?,
        metadata: OrderMetadata?,
        reasonCode: Int?,
        status: Status?
    ) {
        this.deliverySlot = null
        this.user = user
        this.metadata = null
        this.reasonCode = null
        this.status = null
    }

    // Keeps everything except the status.
    constructor(
        deliverySlot: DeliverySlot?,
        user: User?,
        metadata: OrderMetadata?,
        reasonCode: Int?,
        status: Status?,
        flags: Int
    ) {
        this.deliverySlot = deliverySlot
        this.user = user
        this.metadata = metadata
        this.reasonCode = reasonCode
        this.status = null
    }

    /**
     * Both constructors store null in status, so this returns null for any instance built through
     * them.
     */
    fun getStatus(): Status? {
        return status
    }

    /**
     * After the identity and type checks, compares the five fields in order; DeliverySlot, User
     * and OrderMetadata decide their own equality.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SphereOrder -> false
            deliverySlot != other.deliverySlot -> false
            user != other.user -> false
            metadata != other.metadata -> false
            reasonCode != other.reasonCode -> false
            status != other.status -> false
            else -> true
        }
    }

    /**
     * Uses the same fields as equals, with each null contributing 0.
     */
    override fun hashCode(): Int {
        var result = deliverySlot?.hashCode() ?: 0
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (reasonCode?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SphereOrder(deliverySlot=$deliverySlot, user=$user, metadata=$metadata, " +
            "reasonCode=$reasonCode, status=$status)"
    }

    /**
     * Holds the verified email, mobile country code, KYC acknowledgement, gender and residential
     * address; only kycAcknowledged is non-nullable.
     */
    class OrderMetadata(

        @SerializedName("verified_email")
        private val verifiedEmail: String?,

        @SerializedName("mobile_country_code")
        private val mobileCountryCode: String?,

        @SerializedName("kyc_acknowledged")
        private val kycAcknowledged: Boolean,

        @SerializedName("gender")
        private val gender: User.Gender?,

        @SerializedName("residential_address")
        private var address: ResidentialAddress?

    ) {

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is OrderMetadata -> false
                verifiedEmail != other.verifiedEmail -> false
                mobileCountryCode != other.mobileCountryCode -> false
                kycAcknowledged != other.kycAcknowledged -> false
                gender != other.gender -> false
                address != other.address -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = verifiedEmail?.hashCode() ?: 0
            result = 31 * result + (mobileCountryCode?.hashCode() ?: 0)
            // The flag adds 1 or 0; with every other field null and kycAcknowledged true, the
            // running result goes 0, 0, 1, 31 and then 961.
            result = 31 * result + (if (kycAcknowledged) 1 else 0)
            result = 31 * result + (gender?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MetaData(verifiedEmail=$verifiedEmail, mobileCountryCode=$mobileCountryCode, " +
                "kycAcknowledged=$kycAcknowledged, gender=$gender, address=$address)"
        }
    }

    /**
     * Lists the order outcomes; each constant returns its key string through getKey.
     */
    enum class Status(private val key: String) {
        SUCCESS("success"),
        PENDING("pending"),
        FAILED("failed"),
        UNKNOWN("");

        fun getKey() = key
    }
}
