/*
 * Bill row that wraps one banner from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsBannerItem(val bannerItem: BillsTimelineResponse.Banner): BillItem{
    /**
     * The BANNER_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.BANNER_ITEM.ordinal
}
