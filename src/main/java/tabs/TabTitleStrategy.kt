/*
 * Supplies the tab labels to a TabLayoutMediator and reads the strings through the fragment, so
 * the fragment must be attached to a context when tabs are configured.
 */
package tabs

import androidx.fragment.app.Fragment
import com.alsabex.selfcare.tw.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Titles the order-history tabs: upcoming first, then past. */
class TabTitleStrategy(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only position 0 gets the upcoming label; 1 and any higher position get past.
        tab.text = fragment.getString(if (position == 0) R.string.order_history_tab_upcoming else R.string.order_history_tab_past)
    }
}
