package app.result

import com.alsabex.api.model.account.BillHistoryModel
import com.google.gson.annotations.SerializedName

/** The account's unpaid bills, as listed by the pay-outstanding-bills popup. */
data class OutstandingBills(
    @JvmField @SerializedName("items") val items: List<BillHistoryModel> = emptyList()
)
