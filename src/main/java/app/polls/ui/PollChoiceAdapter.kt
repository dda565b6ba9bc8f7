/*
 * Binds each choice of one poll to a grid cell showing its image, a title tinted with the choice's
 * colour, and optionally its vote percentage and winner badge. The caller sets parentPoll and
 * pollPosition before the list is shown. Each bind attaches a PollChoiceClickListener, which reads
 * the adapter's two nullable callbacks when a cell is tapped.
 */
package app.polls.ui

import androidx.core.content.ContextCompat

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.discover.polls.model.Poll
import com.alsabex.selfcare.tw.R

import androidx.core.graphics.ColorUtils

import com.bumptech.glide.RequestManager as ImageLoader

class PollChoiceAdapter(
    private val imageLoader: () -> ImageLoader,
    val onVoteListener: ((Vote) -> Unit)?,
    val onPollTapped: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Has to be assigned before RecyclerView calls getItemCount; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentPoll: Poll
    /**
     * Copied into each click listener when a cell is bound, so a new value reaches cells only once
     * they are bound again.
     */
    var pollPosition: Int = 0

    inner class ChoiceViewHolder(choiceView: View) : RecyclerView.ViewHolder(choiceView) {
        val choiceImage: ImageView = choiceView.findViewById(R.id.ivPollChoiceImg)
        val choiceTitle: TextView = choiceView.findViewById(R.id.tvPollChoiceTitle)
        val votePercent: TextView = choiceView.findViewById(R.id.tvPollChoiceVotePercent)
        val winnerBadge: ImageView = choiceView.findViewById(R.id.ivPollWinnerBadgeImg)
    }

    override fun getItemViewType(position: Int): Int {
        // Every cell returns the same value, so all cells share one view type and one recycled
        // pool.
        return ChoiceViewHolder::class.java.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChoiceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_poll_grid, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // When choices is null the count is 0, so onBindViewHolder and its !! on choices are never
        // reached.
        return parentPoll.choices?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pollHolder = holder as ChoiceViewHolder
        val positionInParent = pollPosition
        // Indexes by the holder's current adapter position rather than the position argument.
        val choice = parentPoll.choices!![holder.adapterPosition]
        val (title, imageUrl, colorHex, result) = choice
        // A new listener is built on every bind, so it captures the poll and poll position current
        // at bind time.
        holder.itemView.setOnClickListener(
            PollChoiceClickListener(
                parentPoll,
                this,
                positionInParent,
                pollHolder
            )
        )
        imageLoader.invoke()
            .load(imageUrl)
            .into(pollHolder.choiceImage)

        pollHolder.choiceTitle.text = title
        // parseColor throws IllegalArgumentException when colorHex is not a colour string it
        // accepts.
        val bgColor = Color.parseColor(colorHex)
        pollHolder.choiceTitle.setBackgroundColor(bgColor)
        if (parentPoll.showResults && result != null) {
            pollHolder.votePercent.visibility = View.VISIBLE
            pollHolder.votePercent.text = result.percentage
            if (result.winnerLabel != null) {
                // Alpha 190 out of 255 keeps the choice's own colour behind the percentage; for
                // example, 0xFF3366CC becomes 0xBE3366CC.
                pollHolder.votePercent.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, 190))
            } else {
                // The percentage for a choice with no winner label sits on black at alpha 140
                // (0x8C), about 55% opacity.
                pollHolder.votePercent.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 140))
            }
        } else {
            // Recycled cells may still hold another choice's percentage, so the text, visibility
            // and background are all reset.
            pollHolder.votePercent.visibility = View.GONE
            pollHolder.votePercent.text = null
            pollHolder.votePercent.setBackgroundColor(
                ContextCompat.getColor(
                    pollHolder.itemView.context,
                    android.R.color.transparent
                )
            )
        }
        // The badge appears only when the poll shows a winner and this choice's result has
        // isWinner set; every other case hides it.
        if (parentPoll.showWinner) {
            if (result!!.isWinner) {
                pollHolder.winnerBadge.visibility = View.VISIBLE
            } else {
                pollHolder.winnerBadge.visibility = View.GONE
            }
        } else {
            pollHolder.winnerBadge.visibility = View.GONE
        }
    }

    /**
     * Handed to onVoteListener. pollPosition is the poll's position set on the adapter, and
     * choicePosition indexes parentPoll.choices.
     */
    data class Vote(
        val poll: Poll,
        val pollPosition: Int,
        val choice: Poll.PollChoice,
        val choicePosition: Int
    )
}
