package app.sphere.model

import com.google.gson.annotations.SerializedName

/**
 * A postal address as the order pre-hooks send it and the address forms edit it; the first two
 * lines are vars because screens move the second line up when the first is missing.
 */
data class ResidentialAddress(
    @SerializedName("address_line_1") var addressLine1: String?,
    @SerializedName("address_line_2") var addressLine2: String?,
    @SerializedName("unit_number") val unitNumber: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("recipient_name") val recipientName: String?
) {
    /** The name shown for the customer; the checkout falls back to [fullName] when it is unset. */
    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("full_name")
    var fullName: String? = null

    /** Extra key/values the backend attaches; cleared before the details are kept. */
    @SerializedName("extras")
    var extras: Map<String, String>? = null

    /** The street line, as the delivery forms name it. */
    val street: String? get() = addressLine1

    /** The second line, which carries the district. */
    val district: String? get() = addressLine2

    /** The postal code, as the delivery forms name it. */
    val zipCode: String? get() = postalCode

    /** The address on one line: the lines, unit, postal code and country that are set. */
    val fullAddress: String
        get() = listOf(addressLine1, addressLine2, unitNumber, postalCode, country)
            .filter { !it.isNullOrBlank() }.joinToString(", ")
}
