/*
 * Copies each animated Int value into the heights of the binding's top and bottom views,
 * requesting a layout after each change so it shows.
 */
package app.ui.banner

import android.animation.ValueAnimator

class HeightAnimatorListener(private val target: PollsPresenter) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val toApply = animation.animatedValue as Int
    target.binding.get().top.layoutParams?.height = toApply
    target.binding.get().top.requestLayout()

    target.binding.get().bottom.layoutParams?.height = toApply
    target.binding.get().bottom.requestLayout()
  }
}
