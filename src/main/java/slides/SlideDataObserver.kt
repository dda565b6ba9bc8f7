package slides

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment

/**
 * When the slide list is replaced, the skip slides open on their first page, and once the pager
 * has settled [pageCallback] is told the selected page again so the skip label follows.
 */
class SlideDataObserver(
    private val fragment: OnboardingFragment,
    private val root: View,
    private val pageCallback: ViewPager2.OnPageChangeCallback
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        if ((fragment.vpContent.adapter as? SlideAdapter)?.skipMode == true) {
            fragment.vpContent.setCurrentItem(0, false)
        }
        root.post { pageCallback.onPageSelected(fragment.vpContent.currentItem) }
    }
}
