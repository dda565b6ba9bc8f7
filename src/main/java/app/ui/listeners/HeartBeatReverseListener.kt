/*
 * Animation listener that answers the end of an animation by scaling the heart-beat view back down
 * by its scale amount.
 */
package app.ui.listeners

import android.animation.Animator
import com.alsabex.commonui.views.HeartBeatImageView

class HeartBeatReverseListener(val view: HeartBeatImageView) : Animator.AnimatorListener {

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    // There is no repeating check here. Negating scale undoes a +scale step, so +0.2 followed by
    // -0.2 returns to the start size.
    view
      .animate()
      .scaleXBy(-view.scale)
      .scaleYBy(-view.scale)
      .setDuration(view.duration)
      .setListener(view.reverseListener)
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationStart(animation: Animator) {
  }
}
