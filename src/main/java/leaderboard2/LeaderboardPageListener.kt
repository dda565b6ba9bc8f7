/*
 * Moves the leaderboard fragment's tab indicator along with ViewPager swipes, and returns its
 * scroll container to the top whenever a page is selected.
 */
package leaderboard2

import androidx.viewpager.widget.ViewPager
import com.alsabex.selfcare.v2.referral.view.leaderboard.LeaderboardFragment

class LeaderboardPageListener(val fragment: LeaderboardFragment, val pageCount: Int) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Slides the indicator under the tabs along with the swipe
        val width = fragment.binding.tabContainer.width / pageCount
        // Example: a 900 px container with 3 pages gives a width of 300, so halfway from page 0 to
        // page 1 the indicator sits at x = 166.
        fragment.binding.tabIndicator.x = (position + positionOffset) * width + 16
    }

    override fun onPageSelected(position: Int) {
        fragment.binding.scrollContainer.scrollTo(0, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
