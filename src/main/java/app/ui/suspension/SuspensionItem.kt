/*
 * A bill list item holding styled text, whose id is always the SUSPENSION_ITEM ordinal.
 */
package app.ui.suspension

import android.text.SpannableString
import app.article.ui.BillItem
import com.alsabex.selfcare.menu.BillsEnum

class SuspensionItem(val text: SpannableString) : BillItem {
    override val id: Int get() {
        return BillsEnum.SUSPENSION_ITEM.ordinal
    }
}
