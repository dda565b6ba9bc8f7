/*
 * Animation listener that blanks the text of a loading text view and shows its loading indicator
 * when an animation starts.
 */
package app.ui.listeners

import android.animation.Animator
import android.view.View
import com.alsabex.commonui.views.LoadingTextView

class LoadingTextStartListener(val view: LoadingTextView) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    // The text is cleared, not saved. The end listener restores view.originalText.
    view.textView.text = ""
    view.loadingIndicator.visibility = View.VISIBLE
  }

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
  }

  override fun onAnimationCancel(animation: Animator) {
  }
}
