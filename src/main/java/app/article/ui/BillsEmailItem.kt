/*
 * Bill row that wraps the email section of the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsEmailItem(val email: BillsTimelineResponse.Email): BillItem{
    /**
     * The EMAIL_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.EMAIL_ITEM.ordinal

}
