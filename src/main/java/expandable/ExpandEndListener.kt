/*
 * When an expand animation finishes, removes the view's height limits, returns it to WRAP_CONTENT,
 * and marks it expanded and no longer measuring.
 */
package expandable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.alsabex.selfcare.ui.custom.ExpandableTextView

class ExpandEndListener(private val view: ExpandableTextView) :
    AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    // Drop the height limits and go back to WRAP_CONTENT once fully expanded
    view.maxHeight = Int.MAX_VALUE
    view.minHeight = 0
    val layoutParams = view.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Assigning the params back is what makes the height change take effect.
    view.layoutParams = layoutParams
    view.expanded = true
    view.measuringCollapsed = false
  }
}
