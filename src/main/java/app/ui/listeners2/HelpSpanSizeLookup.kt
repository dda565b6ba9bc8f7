/*
 * Tells a GridLayoutManager how many spans each help list row takes, by reading that row's item
 * from the fragment's adapter.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.GridLayoutManager
import com.alsabex.selfcare.help.IntlHelpFragment
import com.alsabex.selfcare.menu.HelpEnum
import com.alsabex.selfcare.model.HelpSectionItems

/**
 * HelpSpanSizeLookup
 */
class HelpSpanSizeLookup(val helpFragment: IntlHelpFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val listHelpItems = helpFragment.twHelpAdapter.items
        // Every item must be a HelpSectionItems or the cast throws; featured items take one span,
        // and all others take two.
        val sectionItems = listHelpItems[position] as HelpSectionItems
        if (sectionItems.id == HelpEnum.FEATURED_ITEM.ordinal) {
            return 1
        } else {
            return 2
        }
    }
}
