/*
 * Bill row that holds the full list of past bill entries from the timeline.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsHistoryItem(
    val history: List<BillsTimelineResponse.BillHistoryItem>
): BillItem{
    /**
     * One id for the whole list: the HISTORY_LIST_ITEM ordinal.
     */
    override val id: Int
        get() = BillsEnum.HISTORY_LIST_ITEM.ordinal
}
