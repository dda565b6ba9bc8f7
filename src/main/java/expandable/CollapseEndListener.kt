/*
 * When a collapse animation finishes, marks the view collapsed, clears its measuring flag, sets
 * maxLines to 0 and returns its height to WRAP_CONTENT.
 */
package expandable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.alsabex.selfcare.ui.custom.ExpandableTextView

class CollapseEndListener(private val view: ExpandableTextView) :
    AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    view.expanded = false
    view.measuringCollapsed = false
    view.maxLines = 0
    val layoutParams = view.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Reassigning the params makes the view lay out again with the new height.
    view.layoutParams = layoutParams
  }
}
