/*
 * Bill row that wraps the instant charges section from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class InstantChargeItem(
    val instantCharge: BillsTimelineResponse.InstantCharges
):BillItem{
    /**
     * The INSTANT_CHARGE_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.INSTANT_CHARGE_ITEM.ordinal

}
