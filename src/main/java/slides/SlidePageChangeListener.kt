package slides

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import slidemodels.OnboardingSlide

/**
 * Shows the skip label while the selected main slide has a Skip action, with that action's text and
 * the action as its tag (what its click hands on); it is hidden on the skip slides.
 */
class SlidePageChangeListener(private val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = fragment.vpContent.adapter as? SlideAdapter ?: return
        val skip = adapter.items.getOrNull(position)?.actions?.values
            ?.filterIsInstance<OnboardingSlide.Action.Skip>()?.firstOrNull()
        fragment.skipButton.visibility = if (skip == null || adapter.skipMode) View.GONE else View.VISIBLE
        skip?.text?.let { fragment.skipButton.text = it }
        fragment.skipButton.tag = skip
    }
}
