/*
 * Update listener that sets a loading text view's width to the animator's current value on each
 * frame.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.alsabex.commonui.views.LoadingTextView

class LoadingTextWidthUpdater(val view: LoadingTextView) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val layoutParams = view.layoutParams
    // Non-Int animated values fail this cast. Setting layoutParams again makes the new width take
    // effect.
    layoutParams.width = animation.animatedValue as Int
    view.layoutParams = layoutParams
  }
}
