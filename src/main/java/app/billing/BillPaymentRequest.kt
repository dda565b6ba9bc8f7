/*
 * Payment request naming the invoice, the amount as a string, a numeric uuid and a creditCap flag.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class BillPaymentRequest(
    @SerializedName("creditCap")
    val creditCap: Boolean?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("uuid")
    val uuid: Long?,
    @SerializedName("invoiceId")
    val invoiceId: String?,
)
