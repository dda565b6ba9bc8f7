package app.ui.cards

import android.view.View

/** Click on a feedback link row; id 0 opens the link of the holder's [FeedbackLinkViewHolder.feedbackItem]. */
class FeedbackLinkClickListener(private val holder: FeedbackLinkViewHolder, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 0) holder.feedbackItem.openRemoteLink()
    }
}
