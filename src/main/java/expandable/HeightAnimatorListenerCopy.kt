/*
 * Same per-frame height update as HeightAnimatorListener: each animated value is written to the
 * view's height.
 */
package expandable

import android.animation.ValueAnimator
import com.alsabex.selfcare.ui.custom.ExpandableTextView

class HeightAnimatorListenerCopy(private val view: ExpandableTextView) :
    ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    // Requires integer animated values; anything else fails the cast.
    view.height = valueAnimator.animatedValue as Int
  }
}
