package app.billing

import app.sphere.model.MoneyAmount
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; bills reuses the Bill type from BillsTimelineResponse.
 */
data class CurrentBill(
    @SerializedName("amount")
    val amount: MoneyAmount? = null,
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("bills")
    val bills: List<BillsTimelineResponse.Bill>? = null
)
