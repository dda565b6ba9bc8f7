package com.alsabex.selfcare.v2.ecosystem.pg.view.adapters

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insurance.data.UserPreferences
import app.polls.ui.PollChoiceAdapter
import com.alsabex.selfcare.discover.polls.model.Poll
import com.bumptech.glide.RequestManager
import discover.tracking.EventsTracker
import widget.WidgetHost

/**
 * The polls of the polling game card, one page each: the question over a grid of its choices.
 * Choice rows share [choicePool] across pages; a tapped choice goes to [onVote].
 */
class PollGameRecyclerViewAdapter(
    private val choicePool: RecyclerView.RecycledViewPool,
    @JvmField val actionCallback: WidgetHost,
    preferences: UserPreferences,
    private val onVote: (PollChoiceAdapter.Vote) -> Unit,
    analytics: EventsTracker,
    private val imageLoader: () -> RequestManager
) : RecyclerView.Adapter<PollGameRecyclerViewAdapter.PollHolder>() {

    /** The polls shown; observers refill it and notify the adapter. */
    @JvmField
    val items: MutableList<Poll> = ArrayList()

    /** Position of the poll last updated by a vote, -1 before any. */
    @JvmField
    var updatedPosition = -1

    class PollHolder(page: LinearLayout, val title: TextView, val choices: RecyclerView) :
        RecyclerView.ViewHolder(page)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollHolder {
        val context = parent.context
        val title = TextView(context)
        val choices = RecyclerView(context)
        choices.layoutManager = GridLayoutManager(context, 2)
        choices.setRecycledViewPool(choicePool)
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        page.addView(title)
        page.addView(choices)
        return PollHolder(page, title, choices)
    }

    override fun onBindViewHolder(holder: PollHolder, position: Int) {
        val poll = items[position]
        holder.title.text = poll.title
        val choiceAdapter = PollChoiceAdapter(imageLoader, onVote, null)
        choiceAdapter.parentPoll = poll
        choiceAdapter.pollPosition = position
        holder.choices.adapter = choiceAdapter
    }

    override fun getItemCount() = items.size
}
