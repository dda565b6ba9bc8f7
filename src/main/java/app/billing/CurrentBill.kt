package app.billing

import app.sphere.model.MoneyAmount
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import ew.b_2

/**
 * Every field defaults to null; bills reuses the Bill type from BillsTimelineResponse.
 */
data class CurrentBill(
    @b_2("amount")
    val amount: MoneyAmount? = null,
    @b_2("footer")
    val footer: Footer? = null,
    @b_2("header")
    val header: String? = null,
    @b_2("bills")
    val bills: List<BillsTimelineResponse.Bill>? = null
)
