/*
 * Refreshes the breakdown toggle label once its animation ends, from the list's final visibility:
 * visible gives the hide-breakdown text with an expand-less icon, hidden gives show-breakdown with
 * expand-more.
 */
package bills.ui

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import android.animation.AnimatorListenerAdapter as SimpleAnimatorListener

class BreakdownToggleAnimatorListener(
    val content: RecyclerView,
    val label: TextView,
    val owner: BillsAdapter
) :
    SimpleAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        if (content.visibility == View.VISIBLE) {
            label.text = owner.context.resources.getString(R.string.bill_hide_breakdown)
            // Only the end slot gets a drawable and the zeros clear the other three; relative
            // placement moves it to the left in right-to-left layouts.
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expand_less_blue_24dp,
                0
            )
        } else {
            label.text = owner.context.resources.getString(R.string.bill_show_breakdown)
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_expand_more_blue_24dp,
                0
            )
        }
    }
}
