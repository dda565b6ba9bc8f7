/*
 * Handles a tap on a poll choice cell once DebouncedClickListener has filtered it. For an active
 * poll it calls the adapter's tap callback and then its vote callback with the chosen choice. For
 * any other poll state it only logs.
 */
package app.polls.ui

import android.view.View

import com.alsabex.selfcare.discover.polls.model.Poll
import com.alsabex.selfcare.discover.polls.model.State

import logging.AppLog

import app.ui.DebouncedClickListener

class PollChoiceClickListener(
    private val poll: Poll,
    private val adapter: PollChoiceAdapter,
    private val position: Int,
    private val holder: PollChoiceAdapter.ChoiceViewHolder
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        // Only active polls accept votes
        if (poll.state == State.ACTIVE) {
            // The position is read at tap time, because the position at bind time may have shifted
            // since then. A negative value means the holder is no longer attached to the adapter,
            // so the tap is dropped.
            val choicePosition = holder.adapterPosition
            if (choicePosition < 0) return
            // The tap callback always runs before the vote callback. Either one is skipped if it
            // is null.
            adapter.onPollTapped?.invoke()
            adapter.onVoteListener?.invoke(
                PollChoiceAdapter.Vote(
                    poll,
                    position,
                    poll.choices!![choicePosition],
                    choicePosition,
                )
            )
        } else {
            AppLog.d("Poll inactive or callback is null")
        }
    }
}
