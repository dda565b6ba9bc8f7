/*
 * Bill row that wraps one payment method from the bills timeline response.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class PaymentItem(@JvmField val paymentType: BillsTimelineResponse.PaymentMethod): BillItem{
    /**
     * The PAYMENT_ITEM ordinal, which shifts if BillsEnum's constants are reordered.
     */
    override val id: Int
        get() = BillsEnum.PAYMENT_ITEM.ordinal

}
