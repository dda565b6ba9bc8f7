/*
 * Update listener that sets a loading text view's width to the animator's current value on every
 * frame.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.alsabex.commonui.views.LoadingTextView

class LoadingTextWidthSyncUpdater(val view: LoadingTextView) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val layoutParams = view.layoutParams
    // The animator must produce Int values, and any other type throws here. Reassigning
    // layoutParams requests a new layout.
    layoutParams.width = animation.animatedValue as Int
    view.layoutParams = layoutParams
  }
}
