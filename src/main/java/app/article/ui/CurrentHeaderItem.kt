/*
 * Header row pairing a label with the current bill's money amount.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum
import app.sphere.model.MoneyAmount

class CurrentHeaderItem(val headerText: String, val headerBill: MoneyAmount): BillItem{
    /**
     * The CURRENT_HEADER_ITEM ordinal from BillsEnum.
     */
    override val id: Int
        get() = BillsEnum.CURRENT_HEADER_ITEM.ordinal
}
