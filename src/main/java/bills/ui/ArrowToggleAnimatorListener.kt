/*
 * Runs when the toggle animation ends and picks the arrow from the list's final visibility: a
 * visible list gets the show-less icon, any other state the show-more icon.
 */
package bills.ui

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import android.animation.AnimatorListenerAdapter as SimpleAnimatorListener

class ArrowToggleAnimatorListener(val content: RecyclerView, val arrow: ImageView) :
    SimpleAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        if (content.visibility == View.VISIBLE)
            arrow.setImageResource(R.drawable.ic_show_less)
        else
            arrow.setImageResource(R.drawable.ic_show_more)
    }
}
