/*
 * Animation listener that starts another scale-up step of a heart-beat view each time an animation
 * ends, for as long as the view's repeating flag is set.
 */
package app.ui.listeners

import android.animation.Animator
import com.alsabex.commonui.views.HeartBeatImageView

class HeartBeatRepeatListener(val view: HeartBeatImageView) : Animator.AnimatorListener {

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    // Once repeating is false, the chain stops after the current step. animate() starts the new
    // step by itself, and view.repeatListener receives its end.
    if (view.repeating) {
      view
        .animate()
        .setStartDelay(view.startDelay)
        .scaleXBy(view.scale)
        .scaleYBy(view.scale)
        .setDuration(view.duration)
        .setListener(view.repeatListener)
    }
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationStart(animation: Animator) {
  }
}
