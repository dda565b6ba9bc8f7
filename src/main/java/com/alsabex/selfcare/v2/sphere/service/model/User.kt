package com.alsabex.selfcare.v2.sphere.service.model

import app.sphere.model.ResidentialAddress
import com.google.gson.annotations.SerializedName

/**
 * The Sphere card holder as the shop and order APIs send it. The card order form fills
 * nationality, gender, contact number and address before the order is placed.
 */
class User {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("profile_id")
    var profileId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("nationality")
    var nationality: String? = null

    @SerializedName("gender")
    var gender: Gender? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null

    @SerializedName("residential_address")
    var address: ResidentialAddress? = null

    @SerializedName("payment_id")
    var paymentId: String? = null

    @SerializedName("status")
    var status: Status? = null

    @SerializedName("detail")
    var detail: Detail? = null

    @SerializedName("identity")
    var identity: Identity? = null

    @SerializedName("details")
    var details: spheremodel.UserDetails? = null

    /** The customer's name and delivery address as the plan checkout sends them. */
    @SerializedName("customer_details")
    var customerDetails: ResidentialAddress? = null

    /** EMPTY is the form's "not chosen" entry; it is never sent. */
    enum class Gender {
        EMPTY,
        @SerializedName("male") MALE,
        @SerializedName("female") FEMALE
    }

    enum class Status {
        @SerializedName("active") ACTIVE,
        @SerializedName("inactive") INACTIVE;

        fun isActive() = this == ACTIVE
    }

    class Detail {
        @SerializedName("id_number")
        var idNumber: String? = null
    }

    class Identity {
        @SerializedName("number")
        var number: String? = null
    }
}
