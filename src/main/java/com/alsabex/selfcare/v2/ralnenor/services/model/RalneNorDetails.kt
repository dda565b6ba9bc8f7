package com.alsabex.selfcare.v2.ralnenor.services.model

import com.google.gson.annotations.SerializedName

/** A secondary SIM order as the backend returns it; its status is read by DetailsStateTypeAdapter. */
data class RalneNorDetails(
    @SerializedName("status")
    val status: Status?
) {
    /** Order status, carried in JSON as its code. */
    enum class Status(private val code: String) {
        TERMINATED("terminated"),
        CANCELLED("cancelled"),
        DELIVERED("delivered"),
        PENDING_DELIVERY("pending_delivery");

        fun code() = code
    }
}
