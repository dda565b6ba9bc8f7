package app.sphere.model

import com.google.gson.annotations.SerializedName

/** Checkout details of a Sphere order, as the rebuy screen receives them once loaded. */
class CheckoutDetails {
    /** The offer's feature lines the order details list. */
    @SerializedName("features")
    val features: List<String>? = null
}
