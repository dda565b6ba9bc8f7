package com.alsabex.selfcare.v2.ecosystem.pg.view.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.poll.actions.ActionEvent
import com.alsabex.selfcare.discover.polls.model.Poll
import discover.tracking.EventsTracker

/**
 * A poll card of the poll game; its share button tracks the poll's results and hands the card's
 * image to [actionListener].
 */
class PollViewHolder(
    itemView: View,
    @JvmField val eventsTracker: EventsTracker,
    @JvmField val actionListener: ActionListener
) : RecyclerView.ViewHolder(itemView) {

    lateinit var poll: Poll

    fun interface ActionListener {
        fun onAction(event: ActionEvent)
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_VALUE = 0

        /** Share tapped: the poll's results are tracked and the card's image goes to the listener as SHARE_POLL. */
        @JvmStatic
        fun handleClick(holder: PollViewHolder, view: View) {
            holder.eventsTracker.trackPollResultsClick()
            val card = holder.itemView
            val bitmap = android.graphics.Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1),
                android.graphics.Bitmap.Config.ARGB_8888)
            card.draw(android.graphics.Canvas(bitmap))
            holder.actionListener.onAction(app.poll.actions.ActionEvent(
                com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType.SHARE_POLL,
                mapOf("poll" to holder.poll, "bitmap" to bitmap)))
        }
    }
}
