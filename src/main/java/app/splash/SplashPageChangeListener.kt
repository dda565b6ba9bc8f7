/*
 * Reacts to page changes in a SplashAnimationActivity's pager. Selecting a page shows or hides the
 * activity's swipe hint and reports a view-loaded event for each of the first three pages. The
 * scroll callbacks do nothing.
 */
package app.splash

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity
import com.alsabex.selfcare.ui.widget.PagerController

class SplashPageChangeListener(private var activity: SplashAnimationActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    // Hides the swipe hint on the last page and tracks the shown page
    override fun onPageSelected(position: Int) {
        val pagerController: PagerController? = activity.pagerController
        // Positions are zero-based, so with 4 pages position 3 is the last one (3 + 1 == 4). When
        // pagerController is null, the hint is shown.
        if (pagerController != null && position + 1 == pagerController.getPageCount()) {
            val textView: TextView? = activity.swipeMoreText
            textView?.setVisibility(View.GONE)
        } else {
            activity.swipeMoreText?.setVisibility(View.VISIBLE)
        }
        // Only positions 0 to 2 have an id. Later pages get none, and the isEmpty check below
        // skips tracking them.
        var uuid: String = when (position) {
            0 -> "7f21b259-51de-47b2-b621-51b590705624"
            1 -> "20f2b481-38b9-491e-b812-8ea5625ad8c2"
            2 -> "7c9e6a1d-5f36-491c-a091-670e1eed656c"
            else -> ""
        }
        if (!TextUtils.isEmpty(uuid)) {
            // Sent on every selection, so returning to a page reports it again.
            Instrumentation.track(uuid, ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
