/*
 * Animation listener that hides a loading text view's indicator when an animation starts and
 * restores its saved original text when the animation ends.
 */
package app.ui.listeners

import android.animation.Animator
import android.view.View
import com.alsabex.commonui.views.LoadingTextView

class LoadingTextEndListener(val view: LoadingTextView) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    view.loadingIndicator.visibility = View.GONE
  }

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    // Animator.cancel() also calls onAnimationEnd, so the text comes back after a cancel too.
    view.textView.text = view.originalText
  }

  override fun onAnimationCancel(animation: Animator) {
  }
}
