/*
 * Current bill data: amount, header, logo URL, footer and timeline bills, plus payment options,
 * items and total declared in the class body.
 */
package app.billing

import app.sphere.model.MoneyAmount
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.google.gson.annotations.SerializedName

data class CurrentBill(
    @SerializedName("amount")
    val amount: MoneyAmount? = null,
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("bills")
    val bills: List<BillsTimelineResponse.Bill>? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null
)
{
    /** How the bill can be paid, shown in the bill's footer card. */
    @SerializedName("payment_options")
    val paymentOptions: PaymentOptions? = null

    /**
     * These and paymentOptions sit in the body, so the generated equals, hashCode, toString and
     * copy leave them out.
     */
    @SerializedName("items")
    val items: List<BillsTimelineResponse.BillItem>? = null

    @SerializedName("total")
    val total: MoneyAmount? = null
}
