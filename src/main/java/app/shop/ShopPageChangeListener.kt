/*
 * Reports each page the shop pager settles on to the shop fragment's tracker, using that page's
 * title from the pager adapter. The scroll callbacks do nothing.
 */
package app.shop

import androidx.viewpager.widget.ViewPager
import com.alsabex.selfcare.v2.shop.view.ShopFragment

internal class ShopPageChangeListener(private val fragment: ShopFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Nothing is tracked while the fragment has no pager adapter.
        fragment.pagerAdapter?.let {
            fragment.tracker.trackShopNavItemClick(it.getPageTitle(position).toString())
        }
    }

    override fun onPageScrollStateChanged(value: Int) {
    }
}
