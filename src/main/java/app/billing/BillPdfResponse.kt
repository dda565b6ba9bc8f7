/*
 * PDF bill response with a status code, a message and an optional billing file.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class BillPdfResponse(
    @SerializedName("billing_file")
    val billingFile: BillingFile? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
)
