package com.alsabex.selfcare.v2.ralnenor.services.model

import app.shop.models.EntertainerResponse
import app.sphere.model.ResidentialAddress
import com.google.gson.annotations.SerializedName

/** The secondary SIM offer shown on the order screen: where it is delivered and its order button. */
data class RalneNorProduct(
    @SerializedName("delivery") val delivery: Delivery? = null,
    @SerializedName("order_button") val orderButton: EntertainerResponse.ActionButton? = null
) {
    data class Delivery(@SerializedName("address") val address: ResidentialAddress? = null)
}
