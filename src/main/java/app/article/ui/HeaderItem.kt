/*
 * Section header row holding a single text.
 */
package app.article.ui

import com.alsabex.selfcare.menu.BillsEnum

class HeaderItem(val header: String): BillItem{
    /**
     * The HEADER_ITEM ordinal from BillsEnum.
     */
    override val id: Int
        get() = BillsEnum.HEADER_ITEM.ordinal
}
