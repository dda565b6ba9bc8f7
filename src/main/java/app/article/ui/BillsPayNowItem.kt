/*
 * Pay-now row data: an optional action, texts, an amount and a credit-cap flag.
 */
package app.article.ui

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.BillsEnum

data class BillsPayNowItem(
    @JvmField val action: Action?,
    val title: String?,
    val message: String?,
    val amount: String?,
    val isCreditCapBill: Boolean,
    val positiveButtonText: String

): BillItem{
    /**
     * The PAY_NOW_ITEM ordinal; every field is nullable except the flag and the button text.
     */
    override val id: Int
        get() = BillsEnum.PAY_NOW_ITEM.ordinal
}
