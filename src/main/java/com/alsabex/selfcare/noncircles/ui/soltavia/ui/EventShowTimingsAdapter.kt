/*
 * A RecyclerView adapter that puts one header row at position 0 and one row per show timing after
 * it, so adapter position n shows showTimingsList[n - 1]. The header shows the event image and
 * title and forwards back taps. A timing tap records its adapter position in selectedPosition,
 * tells the listener, and rebinds every row so only that row looks selected. Rows whose
 * availability is not AVAILABLE are disabled and show the availability label.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.eventbooking.EventDetails.ShowTiming
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R
import java.time.ZonedDateTime

class EventShowTimingsAdapter(
    private val showTimingsList: List<ShowTiming>,
    @JvmField val listener: OnTimingActionListener?,
    private val title: String?,
    private val imageUrl: String?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds an adapter position, not a list index, and -1 means nothing is selected. For example,
     * tapping the first timing stores 1.
     */
    @JvmField var selectedPosition = -1

    /** The timings in row order (row n shows showTimings[n - 1]), as Java auto-select code reads them. */
    @JvmField val showTimings: List<ShowTiming> = showTimingsList

    interface OnTimingActionListener {
        fun onShowTimingClicked(showTiming: ShowTiming)
        fun onHeaderClicked()
    }

    inner class ShowTimingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val venue: TextView = view.findViewById<TextView>(R.id.showVenue)
        val timing: TextView = view.findViewById<TextView>(R.id.showTiming)
        val container: View = view.findViewById(R.id.parentContainerView)
        val availability: TextView = view.findViewById(R.id.tvAvailability)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val eventImage: ImageView = view.findViewById(R.id.eventImage)
        val eventTitle: TextView = view.findViewById(R.id.eventTitle)
        val eventVenue: TextView = view.findViewById(R.id.eventVenue)
        val backButtonImage: ImageView = view.findViewById(R.id.backButtonImage)
    }

    override fun getItemCount(): Int {
        // Three timings give 4 items, and an empty list still gives 1 item, the header.
        return showTimingsList.size + 1 // header + timings
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShowTimingViewHolder) {
            // Position 1 maps to index 0, because the header takes position 0.
            val showTiming = showTimingsList[position - 1]
            holder.venue.text = showTiming.venue

            // Throws DateTimeParseException for any dateTime that is not ISO-8601 with a zone.
            val dateTime = ZonedDateTime.parse(showTiming.dateTime)

            // Shows month, day and hour with AM/PM but no minutes, so a show at 7:30 PM and one at
            // 7:00 PM read the same.
            holder.timing.text = DateFormatter.format(dateTime, "MMM dd, ha")

            holder.container.setOnClickListener {
                // adapterPosition is read at tap time rather than captured at bind time, so it
                // stays correct if rows have moved. The full rebind clears the old selection.
                selectedPosition = holder.adapterPosition
                listener?.onShowTimingClicked(showTiming)
                notifyDataSetChanged()
            }

            // Both branches set all three views, because recycled holders would otherwise keep a
            // previous row's selected state.
            if (selectedPosition == holder.adapterPosition) {
                holder.venue.isSelected = true
                holder.timing.isSelected = true
                holder.container.isSelected = true
            } else {
                holder.venue.isSelected = false
                holder.timing.isSelected = false
                holder.container.isSelected = false
            }

            // Compares the raw string with the enum name "AVAILABLE". NOT_AVAILABLE, null or any
            // unexpected value all lead to the disabled branch.
            if (showTiming.availability == AvailabilityStatus.AVAILABLE.name) {
                holder.venue.isEnabled = true
                holder.timing.isEnabled = true
                holder.container.isEnabled = true
                holder.availability.visibility = View.GONE
            } else {
                holder.venue.isEnabled = false
                holder.timing.isEnabled = false
                holder.availability.visibility = View.VISIBLE
                // A disabled container does not pass taps to its click listener, so unavailable
                // timings cannot be selected by touch.
                holder.container.isEnabled = false
            }
        } else if (holder is HeaderViewHolder) {
            ImageLoader.with(holder.eventImage).asBitmap().load(imageUrl)
                .placeholder(R.drawable.ic_event_placeholder)
                .into(holder.eventImage)

            holder.eventTitle.text = title
            // The header always hides the venue, since the adapter has only a title and an image.
            holder.eventVenue.visibility = View.GONE

            holder.backButtonImage.setOnClickListener {
                listener?.onHeaderClicked()
                // selectedPosition is left unchanged, so a selected timing stays highlighted after
                // the rebind.
                notifyDataSetChanged()
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is the header layout and every other value is a timing row, matching
        // getItemViewType.
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_timing_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_show_timing, parent, false)
            ShowTimingViewHolder(view)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so every later position maps into showTimingsList.
        return if (position == 0) 1 else 2
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only AVAILABLE's name is compared in onBindViewHolder, so every other status is treated
     * alike.
     */
    enum class AvailabilityStatus {
        AVAILABLE,
        NOT_AVAILABLE
    }
}
