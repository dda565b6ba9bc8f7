/*
 * Backs a two-page ViewPager2; each page is an OrderHistoryChildFragment that differs only by its
 * position, passed in its arguments under "x-page".
 */
package orderhistory

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alsabex.selfcare.v2.ecosystem.orderhistory.OrderHistoryChildFragment

/** The two order-history pages: 0 upcoming orders, 1 past orders. */
class OrderHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    /**
     * A fresh fragment is built for each requested position, and its page comes only from the
     * "x-page" argument.
     */
    override fun createFragment(position: Int): Fragment =
        OrderHistoryChildFragment().apply { arguments = Bundle().apply { putInt("x-page", position) } }
}
