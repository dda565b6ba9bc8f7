/*
 * Bill row that carries the AU services status from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsAUServiceItem(
    @JvmField val auServices: BillsTimelineResponse.AUServicesStatus
): BillItem {
    /**
     * The ordinal of AU_SERVICE_ITEM; reordering BillsEnum's constants changes this value.
     */
    override val id: Int
        get() = BillsEnum.AU_SERVICE_ITEM.ordinal
}
