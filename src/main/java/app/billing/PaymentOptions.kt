/*
 * Gson fills these nested classes by their serialized names; every field defaults to null, so a
 * missing key leaves its part null.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/** The ways to pay the current bill, with the texts of its footer card. */
data class PaymentOptions(
    @SerializedName("title") val title: String? = null,
    @SerializedName("methods") val methods: Methods? = null,
    @SerializedName("fallback_text") val fallbackText: String? = null,
    @SerializedName("note") val note: String? = null,
) {
    /**
     * Each payment way is a separate nullable object that holds only its display text.
     */
    data class Methods(
        @SerializedName("add_credit_card") val addCreditCard: AddCreditCard? = null,
        @SerializedName("credit_card") val creditCard: CreditCard? = null,
        @SerializedName("cvs") val cvs: Cvs? = null,
    )

    data class AddCreditCard(@SerializedName("text") val text: String? = null)

    data class CreditCard(@SerializedName("text") val text: String? = null)

    data class Cvs(@SerializedName("text") val text: String? = null)
}
