/*
 * Bill row that wraps the upcoming bill from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class UpComingBillItem(val upComingBill: BillsTimelineResponse.UpcomingBill): BillItem{
    /**
     * The UP_COMING_BILL_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.UP_COMING_BILL_ITEM.ordinal
}
