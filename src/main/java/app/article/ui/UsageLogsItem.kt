/*
 * Bill row that wraps the usage logs from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class UsageLogsItem(val usageLogs: BillsTimelineResponse.UsageLogs): BillItem{
    /**
     * The USAGE_LOGS_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.USAGE_LOGS_ITEM.ordinal
}
