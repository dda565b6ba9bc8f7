/*
 * Holds one feedback link row and wires its click area to a FeedbackLinkClickListener built with
 * this holder.
 */
package app.ui.cards

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.observer.FeedbackItem
import com.alsabex.selfcare.tw.R

class FeedbackLinkViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Must be assigned on bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackItem: FeedbackItem

    init {
        view.findViewById<ConstraintLayout>(R.id.cl_feedback_link).setOnClickListener(
            FeedbackLinkClickListener(this, 0)
        )
    }
}
