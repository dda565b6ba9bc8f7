/*
 * When the first half of a flip animation ends, swaps which layout is visible and plays the
 * flip_out animator on the newly shown one.
 */
package app.observer

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.widget.LinearLayout
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment
import com.alsabex.selfcare.tw.R

class FlipAnimatorListener(private val fragment: MovieDetailsFragment,
                           val showLayout: LinearLayout?,
                           val hideLayout: LinearLayout?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator){}
    override fun onAnimationEnd(animation: Animator) {
        // flip to front
        val activity = fragment.context
        // Skipped when the fragment has no context, because inflating the animator needs one.
        if(activity != null) {
            val anim = AnimatorInflater.loadAnimator(fragment.context, R.anim.flip_out)
            anim.setTarget(showLayout)
            // Visibility is switched before start so the animator runs on the layout now showing,
            // and null layouts are ignored by the safe calls.
            hideLayout?.visibility = View.GONE
            showLayout?.visibility = View.VISIBLE
            anim.start()
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
