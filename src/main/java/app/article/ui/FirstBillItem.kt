/*
 * Bill row that wraps the first-bill information from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class FirstBillItem(val firstBill: BillsTimelineResponse.FirstBillInfo): BillItem{
    /**
     * The FIRST_BILL_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.FIRST_BILL_ITEM.ordinal
}
